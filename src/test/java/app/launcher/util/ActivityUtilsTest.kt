/*
 * Robolectric tests for the activity extension functions that show themed dialogs, pick a theme
 * resource and launch another app's activity. Each test runs against a freshly set-up
 * SetDefaultLauncherGuideActivity and writes the launcher's colour preferences through store. It
 * then reads the outcome from the shown views, from the returned theme id or from the shadow's
 * queue of started intents. Every store call writes all four keys, so no block inherits colours
 * from the block before it.
 */
package app.launcher.util

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.resources2.ResourceIdBlockSeven
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.soltetix.textsms.messaging.feature.launcher.activities.SetDefaultLauncherGuideActivity
import com.soltetix.textsms.messaging.feature.launcher.views.MyTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R

@RunWith(RobolectricTestRunner::class)
class ActivityUtilsTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so dialogs can be shown on
        // its window and isFinishing stays false until the last block of the first test finishes
        // it.
        activity = Robolectric.buildActivity(SetDefaultLauncherGuideActivity::class.java).setup().get()
    }

    /** The launcher's stored colours and its system-theme switch. */
    private fun store(text: Int, primary: Int, background: Int, systemTheme: Boolean = false) {
        // systemTheme defaults to false, so only the blocks that pass true reach the
        // dynamic-colour path; the four keys are always written together.
        activity.getPreferences().edit()
            .putInt("text_color", text).putInt("primary_color_2", primary)
            .putInt("background_color", background).putBoolean("is_using_system_theme", systemTheme)
            .commit()
    }

    /**
     * Flattens the view tree depth-first with the view itself first, so the dialog's title view
     * can be found anywhere under the decor view; a leaf view yields a one-element list.
     */
    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    @Test
    fun showDialogColoursItFromTheStoredOrDynamicTheme() {
        val purple = 0xFF6200EE.toInt()
        val grey = 0xFF444444.toInt()
        // Each call builds a fresh label and dialog, so every block measures the colours applied
        // under the preferences stored just before it; if showDialog never calls back, shown stays
        // null and the !! fails the test.
        fun show(): Pair<AlertDialog, MyTextView> {
            val label = MyTextView(activity)
            var shown: AlertDialog? = null
            activity.showDialog(
                LinearLayout(activity).apply { addView(label) },
                activity.createDialogBuilder().setPositiveButton("OK", null),
                titleText = "Rename"
            ) { shown = it }
            assertTrue(shown!!.isShowing)
            return shown!! to label
        }
        // Reads the colour actually applied to the positive button, which exists only once the
        // dialog is showing.
        fun AlertDialog.button() = getButton(AlertDialog.BUTTON_POSITIVE).currentTextColor

        // Stored custom colours: text in the stored text colour under a custom title, buttons in
        // the primary colour.
        store(grey, purple, Color.WHITE)
        var (dialog, label) = show()
        // With the system-theme switch off, createDialogBuilder returns a non-Material builder
        // even on Android 12+, so the stored custom colours are what get measured.
        assertFalse(activity.createDialogBuilder() is MaterialAlertDialogBuilder)
        assertEquals(grey, label.currentTextColor)
        // single fails if the title view is missing or appears twice, so exactly one custom title
        // view carrying titleText must be present.
        val title = dialog.window!!.decorView.all().filterIsInstance<MyTextView>().single { it.text == "Rename" }
        assertEquals(grey, title.currentTextColor)
        assertEquals(purple, dialog.button())

        // A primary colour equal to the background would hide the buttons: they keep the text colour.
        store(grey, 0xFFF5F5F5.toInt(), 0xFFF5F5F5.toInt())
        // Primary and background are both 0xFFF5F5F5 here, so the button falls back to grey, the
        // stored text colour.
        assertEquals(grey, show().first.button())

        // Android 12+ with the system theme: the dynamic builder and the dynamic colours.
        store(grey, purple, Color.WHITE, systemTheme = true)
        assertTrue(activity.createDialogBuilder() is MaterialAlertDialogBuilder)
        val dynamic = show()
        // The expected values come from the dynamic colour resources rather than the stored purple
        // and grey, so under the system theme the stored colours are ignored.
        assertEquals(activity.getColor(R.color.dynamic_primary_color), dynamic.first.button())
        assertEquals(activity.getColor(R.color.dynamic_text_color), dynamic.second.currentTextColor)

        // Nothing is shown over a finishing activity.
        activity.finish()
        // After finish() the callback never running is the only sign that showDialog returned
        // early.
        var shown = false
        activity.showDialog(View(activity), activity.createDialogBuilder()) { shown = true }
        assertFalse(shown)
    }

    @Test
    fun themeFollowsDynamicWhiteDefaultOrCustomColours() {
        // Called with an argument: with none, android-all's own ContextThemeWrapper.getThemeResId()
        // would be picked.

        // Nothing stored on Android 12+: the system theme.
        assertEquals(ResourceIdBlockSeven.dynamic_light_theme, activity.getThemeResId(isSheet = false))

        // Dark text on a white primary and background selects the default theme, with a separate
        // id for sheets.
        store(0xFF333333.toInt(), Color.WHITE, Color.WHITE)
        assertEquals(ResourceIdBlockSeven.default_colors_theme, activity.getThemeResId(isSheet = false))
        assertEquals(ResourceIdBlockSeven.defaultSheetTheme, activity.getThemeResId(isSheet = true))
        // A dark colour's contrast colour is white.
        assertEquals(ResourceIdBlockSeven.defaultWhiteContrastTheme, activity.getThemeResId(color = Color.BLACK))

        // White text on a black primary and background selects the white theme pair, again with a
        // separate sheet id.
        store(Color.WHITE, Color.BLACK, Color.BLACK)
        assertEquals(ResourceIdBlockSeven.whiteTheme, activity.getThemeResId(isSheet = false))
        assertEquals(ResourceIdBlockSeven.whiteSheetTheme, activity.getThemeResId(isSheet = true))
        // A light colour's contrast colour is the dark default.
        assertEquals(ResourceIdBlockSeven.whiteContrastTheme, activity.getThemeResId(color = Color.YELLOW))

        // Black text with a non-white primary matches neither pairing, so even a sheet request
        // gets the single custom theme.
        store(Color.BLACK, 0xFF6200EE.toInt(), Color.WHITE)
        assertEquals(ResourceIdBlockSeven.custom_colors_theme, activity.getThemeResId(isSheet = true))
    }

    @Test
    fun launchActivityOpensTheAppOrFallsBackToItsLaunchIntent() {
        // Registering the component with a MAIN/LAUNCHER filter is what lets the package's launch
        // intent resolve to it in the fallback case below.
        val main = ComponentName("com.example.notes", "com.example.notes.MainActivity")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // checkActivities(true) makes startActivity throw for an intent no registered activity
        // handles, so a recorded start proves the component resolved.
        shadowOf(activity.application).checkActivities(true)

        activity.launchActivity("com.example.notes", "com.example.notes.MainActivity")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(main, started.component)
        // Masking with the flag and comparing to zero checks only that bit, so any other flags
        // launchActivity adds do not matter.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // An activity the app no longer has: the package's own launch intent opens it.
        activity.launchActivity("com.example.notes", "com.example.notes.OldActivity")
        assertEquals(main, shadowOf(activity).nextStartedActivity.component)

        // A package that is gone opens nothing and does not crash.
        activity.launchActivity("com.example.gone", "com.example.gone.MainActivity")
        // Each earlier start was consumed by nextStartedActivity, so null here means this call
        // started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
