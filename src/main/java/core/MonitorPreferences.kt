/*
 * Stores two boolean keys in the app's shared preferences and exposes them as properties; both
 * read false until first set.
 */
package core

import app.launcher.util.getPreferences
import com.soltetix.textsms.messaging.feature.launcher.ads.AdsApplication

// The package monitors' on/off flags (primary = type 1, installs; secondary = type 2, uninstalls),
// written by the package-monitor screens and read by PackageChangeReceiver.
object MonitorPreferences {
    /**
     * The preferences are fetched through the application instance on every access, so this must
     * not be read before that instance exists.
     */
    private val prefs get() = AdsApplication.instance.getPreferences()

    var primaryEnabled: Boolean
        get() = prefs.getBoolean("install_monitor_enabled", false)
        set(value) = prefs.edit().putBoolean("install_monitor_enabled", value).apply()

    var secondaryEnabled: Boolean
        get() = prefs.getBoolean("uninstall_monitor_enabled", false)
        set(value) = prefs.edit().putBoolean("uninstall_monitor_enabled", value).apply()

    val accentColor = "#1E88E5"
}
