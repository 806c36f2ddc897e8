/*
 * Stores the flag under a single key in the app's shared preferences, reached through the
 * AdsApplication instance. It reads false until set, and apply writes to disk asynchronously.
 */
package prefs

import app.launcher.util.getPreferences
import com.soltetix.textsms.messaging.feature.launcher.ads.AdsApplication

// The charging monitor's on/off flag, written by its settings screens and read by PowerConnectionReceiver.
object ChargingMonitorPrefs {
    private const val KEY = "charging_monitor_enabled"

    fun isEnabled(): Boolean = AdsApplication.instance.getPreferences().getBoolean(KEY, false)

    fun setEnabled(enabled: Boolean) {
        AdsApplication.instance.getPreferences().edit().putBoolean(KEY, enabled).apply()
    }
}
