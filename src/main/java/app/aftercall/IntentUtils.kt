/*
 * Top-level Android helpers: a shared slot for the current activity, dp conversion, a touch
 * listener that filters out drags and long presses, relative date text, a home-role check, and
 * Context extensions that open contacts, calendar, dialer, email, SMS, maps and web screens. Each
 * launcher builds an Intent, calls startActivity and catches the failure itself, mostly by showing
 * a toast whose text comes from ResourceIdBlockSix. Some catch blocks swallow other exceptions
 * without any feedback.
 */
@file:JvmName("IntentUtils")

package app.aftercall

import android.app.Activity
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.ContactsContract
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.resources2.ResourceIdBlockSix
import java.util.Calendar
import kotlin.math.abs

@JvmField
var currentActivity: Activity? = null

fun setCurrentActivity(activity: Activity?) {
    currentActivity = activity
}

fun getCurrentActivity(): Activity? {
    return currentActivity
}

/**
 * Multiplies by screen density and truncates toward zero: 10 dp at density 2.625 gives 26.25,
 * returned as 26.
 */
fun dpToPx(dp: Int, context: Context): Int {
    val displayMetrics = context.resources.displayMetrics
    return (dp * displayMetrics.density).toInt()
}

/**
 * Calls [onPerfectClick] only for a touch released within [timeOut] ms
 * that never moved more than [touchSlop] pixels and was not cancelled.
 */
fun View.setOnSafeClickListener(
    timeOut: Long = 500,
    touchSlop: Int = 20,
    onPerfectClick: () -> Unit
) {
    // This state belongs to one listener and is shared by every event of a gesture. ACTION_DOWN
    // resets it, so one gesture never affects the next.
    var startTime = 0L
    var startX = 0f
    var startY = 0f
    var isCancelled = false

    // This replaces any touch listener already on the view. Returning true consumes the event, so
    // the view's own click handling does not run and only onPerfectClick fires.
    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startTime = System.currentTimeMillis()
                startX = event.rawX
                startY = event.rawY
                isCancelled = false
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Each axis is checked separately against the down point. With a slop of 20, a
                // move of 15 in x and 15 in y does not cancel, although the diagonal is about 21.
                // Once cancelled, the gesture stays cancelled even if the finger returns.
                val deltaX = abs(event.rawX - startX)
                val deltaY = abs(event.rawY - startY)

                if (deltaX > touchSlop || deltaY > touchSlop) {
                    isCancelled = true
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                // With the default 500 ms, a down at 1000 and an up at 1600 gives 600, so no click
                // fires.
                val duration = System.currentTimeMillis() - startTime
                if (!isCancelled && duration <= timeOut) {
                    onPerfectClick()
                }
                true
            }

            MotionEvent.ACTION_CANCEL -> {
                isCancelled = true
                true
            }

            else -> false
        }
    }
}

/**
 * Dates are compared by year and day-of-year in the default time zone. Tomorrow is derived by
 * adding one day, so on Dec 31 a Jan 1 target still matches. Yesterday and other past days fall
 * through to the full date format. "Today" and "Tomorrow" are literal strings.
 */
fun formatRelativeDate(context: Context, timeInMillis: Long): String {
    val now = Calendar.getInstance()
    val target = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
    val tomorrow = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }

    return when {
        target.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                target.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) -> "Today"
        target.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) &&
                target.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR) -> "Tomorrow"
        else -> {
            DateUtils.formatDateTime(
                context,
                timeInMillis,
                DateUtils.FORMAT_ABBREV_MONTH or
                        DateUtils.FORMAT_SHOW_YEAR or
                        DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_SHOW_WEEKDAY
            )
        }
    }
}

/**
 * Looks up RoleManager by class through getSystemService. RoleManager exists only from API 29.
 */
val Context.roleManager: RoleManager
    get() = getSystemService(RoleManager::class.java)


/**
 * Constant true, so isDefaultHomeApp takes the RoleManager branch.
 */
val isRoleManagerSupported: Boolean
    get() = true

val Context.isDefaultHomeApp: Boolean
    get() {
        return if (isRoleManagerSupported) {
            // True only when the device offers the home role and this app holds it.
            with(roleManager) { isRoleAvailable(RoleManager.ROLE_HOME) && isRoleHeld(RoleManager.ROLE_HOME) }
        } else {
            // Looks for a preferred HOME activity that belongs to this package.
            val filters = mutableListOf<IntentFilter>()
            val activities = mutableListOf<ComponentName>()

            // getPreferredActivities fills both lists in parallel, so filters[i] describes
            // activities[i].
            packageManager.getPreferredActivities(filters, activities, null)
            activities.indices.any {
                activities[it].packageName == packageName &&
                        filters[it].hasAction(Intent.ACTION_MAIN) &&
                        filters[it].hasCategory(Intent.CATEGORY_HOME)
            }
        }
    }
/**
 * Opens the contact editor with the number prefilled as a phone-type data row in column data1. The
 * finishActivityOnSaveCompleted extra asks the editor to close after saving. A SecurityException
 * is ignored silently.
 */
fun Context.insertContact(phoneNumber: String, finishOnSave: Boolean = true) {
    try {
        val intent = Intent(Intent.ACTION_INSERT).apply {
            setData(ContactsContract.Contacts.CONTENT_URI)
            putExtra("finishActivityOnSaveCompleted", finishOnSave)
            val data = ArrayList<ContentValues>().apply {
                add(ContentValues().apply {
                    put("mimetype", "vnd.android.cursor.item/phone_v2")
                    put("data1", phoneNumber)
                })
            }
            putParcelableArrayListExtra("data", data)
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this,
            getString(ResourceIdBlockSix.activityNotFoundMessage),
            Toast.LENGTH_SHORT
        ).show()
    } catch (e: SecurityException) {
    }
}


/**
 * ACTION_EDIT with the event MIME type opens an empty event editor. NEW_TASK lets a non-activity
 * Context launch it, and NO_HISTORY drops the editor from the back stack once the user leaves it.
 */
fun Context.createCalendarEvent() {
    try {
        val intent = Intent(Intent.ACTION_EDIT).apply {
            setType("vnd.android.cursor.item/event")
            setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this,
            getString(ResourceIdBlockSix.calendarNotFoundMessage),
            Toast.LENGTH_SHORT
        ).show()
    } catch (e: Exception) {
    }
}

/**
 * ACTION_DIAL only fills in the dialer and does not place the call, so no call permission is
 * involved.
 */
fun Context.dialPhone(phoneNumber: String) {
    try {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this,
            getString(ResourceIdBlockSix.activityNotFoundMessage),
            Toast.LENGTH_SHORT
        ).show()
    } catch (e: SecurityException) {
    }
}

/**
 * The mailto: URI with no address limits the choice to email apps. The recipient goes in
 * EXTRA_EMAIL as a one-element array, which holds an empty string when the default is used. Every
 * failure is ignored, with no toast.
 */
fun Context.sendEmail(email: String = "", subject: String = "", body: String = "") {
    try {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    } catch (e: Exception) {
    }
}

/**
 * Opens a messaging app with no recipient and an empty body. No NEW_TASK flag is set, so from a
 * non-activity Context startActivity throws, and the generic catch swallows that.
 */
fun Context.openSmsApp() {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.fromParts("sms", "", null)
            putExtra("sms_body", "")
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this,
            getString(ResourceIdBlockSix.activityNotFoundMessage),
            Toast.LENGTH_SHORT
        ).show()
    } catch (e: Exception) {
    }
}

/**
 * geo:0,0 with an empty query opens a maps app at its own default view. Only
 * ActivityNotFoundException is caught here; any other exception reaches the caller.
 */
fun Context.openMaps() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this,
            getString(ResourceIdBlockSix.activityNotFoundMessage),
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * First targets Chrome by package. If Chrome is missing, the same URL is retried with any browser.
 * A failure on that second try is ignored.
 */
fun Context.launchWebSearch(){
    try {
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/"))
                .setPackage("com.android.chrome")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/"))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
        }
    } catch (e: Exception) {
    }
}

/**
 * Both intents are built up front, and each prefills sms_body without sending anything. SENDTO is
 * tried first. Any exception is logged, then the VIEW fallback is tried. Only if that also fails
 * does the user see a toast.
 */
fun Context.sendSmsMessage(phoneNumber: String, message: String) {

    val uri = Uri.parse("sms:$phoneNumber")

    val sendIntent = Intent(Intent.ACTION_SENDTO, uri)
    sendIntent.putExtra("sms_body", message)
    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    val fallbackIntent = Intent(Intent.ACTION_VIEW)
    fallbackIntent.setData(uri)
    fallbackIntent.putExtra("sms_body", message)
    fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    try {
        startActivity(sendIntent)
        return
    } catch (e: Exception) {
        e.printStackTrace()
    }

    try {
        startActivity(fallbackIntent)
        return
    } catch (e: Exception) {
        Toast.makeText(
            this,
            getString(ResourceIdBlockSix.activityNotFoundMessage),
            Toast.LENGTH_SHORT
        ).show()

        e.printStackTrace()
    }

}

/**
 * Every time insets are dispatched, this overwrites the view's padding with the system-bar insets,
 * discarding any padding set in the layout. The insets are returned unconsumed, so child views
 * still receive them.
 */
fun applyEdgeToEdgeInsets(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            statusBarInsets.left,
            statusBarInsets.top,
            statusBarInsets.right,
            statusBarInsets.bottom
        )
        insets
    }
}
