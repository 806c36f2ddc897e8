/*
 * Base class for launcher settings. It opens the app preferences once per instance and exposes
 * colour and theme getters whose defaults come from colour resources, read fresh on each access.
 */
package app.launcher

import android.content.Context
import app.launcher.util.getPreferences
import resources.R

open class LauncherPrefs(val context: Context) {

    val prefs = context.getPreferences()
    val accentColor get() = prefs.getInt("accent_color", context.getColor(R.color.accentColor))
    val backgroundColor get() = prefs.getInt("background_color", context.getColor(R.color.backgroundColor))
    val primaryColor get() = prefs.getInt("primary_color_2", context.getColor(R.color.primaryColor))
    val textColor get() = prefs.getInt("text_color", context.getColor(R.color.textColor))
    /**
     * The default is true on Android 12 and later.
     */
    val isUsingSystemTheme get() = prefs.getBoolean("is_using_system_theme", isAndroidS())

    companion object {
        fun create(context: Context): LauncherPrefs = LauncherPrefs(context)
    }
}
