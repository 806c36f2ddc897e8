/*
 * Wraps the private "messaging_prefs" SharedPreferences file so that each setting is a Preference
 * that can be read, written and observed. Per-conversation settings build their key from threadId:
 * "wake_42" belongs to thread 42, and "wake_0" holds the app-wide value used when no threadId is
 * passed. Every call for the same key reads and writes the same stored value, so a write through
 * one Preference reaches observers of another.
 */
package preferences

import android.content.Context
import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

/** The messaging settings, each one an observable preference. */
class AppPreferences(context: Context) {

    private val rxPrefs = RxSharedPreferences.create(
        context.getSharedPreferences("messaging_prefs", Context.MODE_PRIVATE)
    )

    /** The intro's row index: 0 = system, 1 = light, 2 = dark. */
    fun nightMode(): Preference<Int> = rxPrefs.getInteger("nightMode", 0)

    /**
     * Unlike the others, this is a property, built once with the object. It reads false until
     * something writes it.
     */
    val overlayPermissionGranted: Preference<Boolean> = rxPrefs.getBoolean("overlayPermissionGranted", false)

    // Notification settings: per conversation (threadId), or app-wide for threadId 0
    fun notifications(threadId: Long = 0): Preference<Boolean> = rxPrefs.getBoolean("notifications_$threadId", true)
    /** 0 = name and message, 1 = name only, 2 = hidden, as in the previews array. */
    fun notificationPreviews(threadId: Long = 0): Preference<Int> = rxPrefs.getInteger("notificationPreviews_$threadId", 0)
    fun wakeScreen(threadId: Long = 0): Preference<Boolean> = rxPrefs.getBoolean("wake_$threadId", false)
    fun vibration(threadId: Long = 0): Preference<Boolean> = rxPrefs.getBoolean("vibration_$threadId", true)
    /**
     * A ringtone that was never set falls back to the system default notification sound's URI
     * string. An empty string stays distinct and stands for silence.
     */
    fun ringtone(threadId: Long = 0): Preference<String> =
        rxPrefs.getString("ringtone_$threadId", android.provider.Settings.System.DEFAULT_NOTIFICATION_URI.toString())
    /** Indexes into the notification actions array: 0 = none, 4 = mark read, 5 = reply. */
    fun notifAction1(): Preference<Int> = rxPrefs.getInteger("notifAction1", 4)
    fun notifAction2(): Preference<Int> = rxPrefs.getInteger("notifAction2", 5)
    fun notifAction3(): Preference<Int> = rxPrefs.getInteger("notifAction3", 0)
    /**
     * This uses one key for all conversations and has no threadId.
     */
    fun qkreply(): Preference<Boolean> = rxPrefs.getBoolean("qkreply", false)
}
