/*
 * Extension helpers for a launcher: they look up app icons and labels through the package manager,
 * reach the database's DAOs, show toasts from any thread, resolve theme colors and compute widget
 * grid spans. The color helpers form one chain: themeResId, highlightColor, textColor and
 * updateTextColors all check isDynamicTheme first and use the system's dynamic color resources
 * when it is true. Otherwise they read colors from config, which calls LauncherPrefs.create on
 * every access. The recent-apps DAO write runs on its own thread, and showToast moves its work to
 * the main looper when called from elsewhere.
 */
package app.launcher.util

import android.app.Activity
import android.app.role.RoleManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Telephony
import android.telecom.TelecomManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Size
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import resources.R

import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils

import app.launcher.HomeSettings
import app.launcher.LauncherPrefs
import app.launcher.getDefaultColor
import app.launcher.isAndroidS
import app.launcher.isMainThread

import app.resources2.ResourceIdBlockSeven
import app.resources2.ResourceIdBlockSix

import com.soltetix.textsms.messaging.feature.launcher.databases.AppsDatabase
import com.soltetix.textsms.messaging.feature.launcher.models.GoogleAppsModel
import com.soltetix.textsms.messaging.feature.launcher.models.RecentApps
import com.soltetix.textsms.messaging.feature.launcher.views.MyTextInputLayout
import com.soltetix.textsms.messaging.feature.launcher.views.MyTextView

import launcher.AppLauncherDao

import kotlin.concurrent.thread
import kotlin.math.ceil
import kotlin.math.max

/**
 * googleAppsList walks this list in order, so its order sets the order of that result.
 */
val googleAppPackages =
    mutableListOf(
        "com.google.android.youtube",
        "com.google.android.gm",
        "com.google.android.calendar",
        "com.google.android.apps.docs",
        "com.google.android.googlequicksearchbox",
        "com.android.chrome",
        "com.google.android.apps.maps",
        "com.google.android.apps.photos",
        "com.google.android.apps.messaging",
        "com.google.android.dialer"
    )

/**
 * Tries the current user's first launcher activity of the package for a badged icon, then falls
 * back to the plain application icon; returns null if both lookups throw.
 */
fun Context.getBadgedAppIcon(appPackage: String): Drawable? {
    // An empty activity list makes the [0] access throw; catching Throwable turns that into null
    // so the fallback runs.
    val badgedIcon = try {
        (getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps).getActivityList(
            appPackage,
            Process.myUserHandle()
        )[0].getBadgedIcon(0)
    } catch (e: Throwable) {
        null
    }

    return badgedIcon ?: try {
        // Throws for a package that is not installed, which gives the final null.
        packageManager.getApplicationIcon(appPackage)
    } catch (e: Exception) {
        null
    }
}

val Context.homeScreenGridDao get() = AppsDatabase.getDatabase(applicationContext).getHomeScreenGridDao()

val Context.realScreenSize: Point
    get() {
        val size = Point()
        // getRealSize reports the whole display in pixels, including the areas under the system
        // bars.
        windowManager.defaultDisplay.getRealSize(size)
        return size
    }
val Context.windowManager get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

val Context.recentAppsDao get() = AppsDatabase.getDatabase(applicationContext).getRecentAppsDao()

// Records an opened app as the newest of the side page's recent apps, off the main thread.
fun Context.addRecentApp(packageName: String, activityName: String) {
    // The label falls back to the package name when the activity cannot be found or its label
    // cannot be loaded.
    val title = runCatching {
        packageManager.getActivityInfo(ComponentName(packageName, activityName), 0).loadLabel(packageManager).toString()
    }.getOrDefault(packageName)
    // A new thread is started on each call, and nothing is reported back to the caller, whether
    // the insert succeeds or fails.
    thread { recentAppsDao.addRecentApp(RecentApps(title = title, packageName = packageName, activityName = activityName, order = 0, thumbnailColor = getDefaultColor())) }
}


/**
 * Every caller of this helper shares the same private preferences file.
 */
fun Context.getPreferences() = getSharedPreferences("PrefsV1.0", Context.MODE_PRIVATE)

/**
 * Scales the color's existing alpha and keeps its RGB; for example, alpha 128 with a factor of 0.5
 * gives round(64.0) = 64.
 */
fun Int.applyAlpha(alpha: Float): Int {
    val alphaInt = Math.round(Color.alpha(this) * alpha)
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    return Color.argb(alphaInt, red, green, blue)
}

fun EditText.addTextChangedAction(onTextChangedAction: (newText: String) -> (Unit)) {
    // Only afterTextChanged calls the action, once per edit, with the whole current text.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            onTextChangedAction(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Tries Chrome first; if that start throws (for example, Chrome is missing), it sends a plain VIEW
 * intent that any browser can handle. NEW_TASK is set because the context may not be an Activity.
 */
fun Context.openInChrome(url: String) {
    val uri = Uri.parse(url)
    val chromeIntent = Intent(Intent.ACTION_VIEW, uri).apply {
        setPackage("com.android.chrome")
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        startActivity(chromeIntent)
    } catch (e: Exception) {
        try {
            val webIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(webIntent)
        } catch (e2: Exception) {
            // If no app can open the URI, the failure is only printed.
            e2.printStackTrace()
        }
    }
}

fun Context.showErrorToast(exception: Exception, length: Int = Toast.LENGTH_LONG) {
    showErrorToast(exception.toString(), length)
}

fun Context.showErrorToast(msg: String, length: Int = Toast.LENGTH_LONG) {
    // The message is put into the an_error_occurred string resource with String.format.
    showToast(String.format(getString(ResourceIdBlockSix.an_error_occurred), msg), length)
}

fun AlertDialog.setupShowKeyboard(editText: EditText) {
    // The window!! access throws unless the dialog already has a window, so this must run once the
    // dialog has been created.
    window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    editText.requestFocus()
    // The selection is set after layout so that the cursor ends up after the last character of the
    // existing text.
    editText.doOnLayout {
        editText.setSelection(editText.text.toString().length)
    }
}

fun Context.showToast(id: Int, length: Int = Toast.LENGTH_SHORT) {
    showToast(getString(id), length)
}

fun Context.showToast(msg: String, length: Int) {
    try {
        // Toasts are shown on the main thread, so calls from other threads are posted to the main
        // looper; any exception is swallowed.
        if (isMainThread()) {
            doToast(msg, length)
        } else {
            Handler(Looper.getMainLooper()).post {
                doToast(msg, length)
            }
        }
    } catch (ignored: Exception) {
    }
}

fun Context.doToast(msg: String, length: Int) {
    val act = this as? Activity
    if (act == null) {
        Toast.makeText(this, msg, length).show()
        return
    }

    // A finishing or destroyed Activity gets no toast; contexts that are not Activities always
    // show it.
    if (!act.isFinishing && !act.isDestroyed) {
        Toast.makeText(this, msg, length).show()
    }
}

fun Context.updateTextColors(viewGroup: ViewGroup) {
    val currentTextColor = if (isDynamicTheme) textColor else config.textColor
    val currentBackgroundColor = config.backgroundColor
    // With custom colors the accent is the primary-based highlightColor; with the default or white
    // theme it is config.accentColor.
    val currentAccentColor = if (!isDefaultThemeColors() && !isWhiteTheme) highlightColor else config.accentColor

    (0 until viewGroup.childCount).map { viewGroup.getChildAt(it) }.forEach {
        // A child is colored if it is a MyTextView or MyTextInputLayout and is not searched
        // further; any other ViewGroup is walked recursively.
        when (it) {
            is MyTextView -> it.setColors(currentTextColor, currentAccentColor, currentBackgroundColor)
            is MyTextInputLayout -> it.setColors(currentTextColor, currentAccentColor, currentBackgroundColor)
            is ViewGroup -> updateTextColors(it)
        }
    }
}


/**
 * True only for white text on a black primary color and a black background.
 */
val Context.isWhiteTheme get() = (config.textColor == Color.WHITE && config.primaryColor == Color.BLACK && config.backgroundColor == Color.BLACK)

fun Context.isDefaultDialer(packageName: String): Boolean {
    val telecomManager = getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
    // A missing TelecomManager gives a null package, so the result is false.
    return telecomManager?.defaultDialerPackage == packageName
}

val Context.roleManager: RoleManager get() = getSystemService(RoleManager::class.java)

val Context.isDefaultHomeApp
    get() = roleManager.run {
        // A device may lack the home role, so it is checked for availability before asking whether
        // this app holds it.
        isRoleAvailable(RoleManager.ROLE_HOME) && isRoleHeld(RoleManager.ROLE_HOME)
    }

fun Context.isDefaultSmsApp(packageName: String): Boolean {
    return Telephony.Sms.getDefaultSmsPackage(this) == packageName
}

val Context.isDynamicTheme get() = isAndroidS() && config.isUsingSystemTheme

val Context.isSystemInDarkMode: Boolean
    get() {
        // Masking uiMode with the night-yes bit leaves a non-zero value only when night mode is
        // on.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES
        return currentNightMode != 0
    }

val Context.textColor: Int
    get() {
        return if (isDynamicTheme) {
            resources.getColor(R.color.dynamic_text_color, theme)
        } else {
            config.textColor
        }
    }

val Context.backgroundColor: Int
    get() {
        return if (isDynamicTheme) {
            resources.getColor(R.color.dynamic_background_color, theme)
        } else {
            config.backgroundColor
        }
    }


/**
 * A new LauncherPrefs is created on every access, so callers that read several colors make several
 * create calls.
 */
val Context.config: LauncherPrefs get() = LauncherPrefs.create(this)

fun Context.getAppSettings() = HomeSettings.create(applicationContext)
/**
 * Converts pixels to dp, takes off a 30dp margin, divides by a 70dp column and rounds up, with at
 * least one span. For example, 400px at density 2 is 200dp, and (200-30)/70 ≈ 2.43 rounds up to 3
 * spans.
 */
fun Context.getWidgetSpan(size: Int): Int {
    val sizeDp = (size / resources.displayMetrics.density)

    val columnSize = 70
    val margin = 30

    val span: Int = ceil((sizeDp - margin) / columnSize.toDouble()).toInt()

    // Sizes below about 30dp give zero or a negative span, which is raised to 1.
    return max(span, 1)
}

fun Context.getRealWidgetSpan(
    appWidgetProviderInfo: AppWidgetProviderInfo,
    width: Int,
    height: Int
): Size {
    // On Android S and later, the provider's declared target cells are used when both are
    // non-zero; otherwise both spans are computed from the pixel sizes.
    return if (isAndroidS() && appWidgetProviderInfo.targetCellWidth != 0 && appWidgetProviderInfo.targetCellHeight != 0) {
        Size(appWidgetProviderInfo.targetCellWidth, appWidgetProviderInfo.targetCellHeight)
    } else {
        val widthSpan = getWidgetSpan(width)
        val heightSpan = getWidgetSpan(height)
        Size(widthSpan, heightSpan)
    }
}

val Context.appIcon: Drawable?
    get() {
        return try {
            // This looks up this context's own package.
            packageManager.getApplicationIcon(packageName)

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

val Context.appName: String?
    get() {
        return try {
            packageManager.getApplicationLabel(
                packageManager.getApplicationInfo(
                    packageName,
                    0
                )
            ).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

val Context.appsDao: AppLauncherDao get() = AppsDatabase.getDatabase(applicationContext).getAppDao()

val Context.themeResId: Int
    get() {
        // A dynamic theme wins first and follows the system's dark or light mode; then the default
        // colors; anything else uses the custom-colors theme.
        return when {
            isDynamicTheme -> if (isSystemInDarkMode) ResourceIdBlockSeven.dynamic_dark_theme else ResourceIdBlockSeven.dynamic_light_theme
            isDefaultThemeColors() -> ResourceIdBlockSeven.default_colors_theme
            else -> {
                ResourceIdBlockSeven.custom_colors_theme
            }
        }
    }
/**
 * The default colors are the default text color on a white primary color and a white background.
 */
fun Context.isDefaultThemeColors() = config.textColor == getDefaultColor() && config.primaryColor == Color.WHITE && config.backgroundColor == Color.WHITE
val Context.highlightColor: Int
    get() {
        return if (isDynamicTheme) {
            resources.getColor(R.color.dynamic_primary_color, theme)
        } else {
            // The default and white themes use the accent color, because their primary color is
            // plain white or black.
            if (isDefaultThemeColors() || isWhiteTheme) config.accentColor else config.primaryColor
        }
    }

// Light colors get the dark default color, dark ones get white
fun Int.getContrastColor(): Int {
    // A luminance above 0.5 counts as light; exactly 0.5 gets white.
    return if (ColorUtils.calculateLuminance(this) > 0.5) getDefaultColor() else Color.WHITE
}

val EditText.textContent: String
    get() = text.toString().trim()

/**
 * The list is rebuilt on every access; a package that is not installed or has no launcher activity
 * is left out.
 */
val Context.googleAppsList: List<GoogleAppsModel>
    get() {
        val list = mutableListOf<GoogleAppsModel>()
        val pm = packageManager

        for (pkg in googleAppPackages) {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                setPackage(pkg)
            }

            val resolveInfo = pm.queryIntentActivities(intent, 0).firstOrNull()
            if (resolveInfo != null) {
                // The first matching launcher activity's class name is stored together with the
                // package.
                val appComponentName = resolveInfo.activityInfo.name

                list.add(GoogleAppsModel(pkg, appComponentName))
            }
        }
        return list
    }
