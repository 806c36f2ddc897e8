package notificationprefs

/**
 * A snapshot that the notification settings screen renders: the raw switch values plus ready-made
 * summary strings. The view model fills every field, so the defaults matter only when it is built
 * without arguments.
 */
data class NotificationPrefsState(
    val threadId: Long = 0,
    val conversationTitle: String = "",
    val notificationsEnabled: Boolean = true,
    val previewSummary: String = "",
    val previewId: Int = 0,
    val wakeEnabled: Boolean = false,
    val vibrationEnabled: Boolean = true,
    val ringtoneName: String = "",
    val action1Summary: String = "",
    val action2Summary: String = "",
    val action3Summary: String = "",
    val qkReplyEnabled: Boolean = false
)
