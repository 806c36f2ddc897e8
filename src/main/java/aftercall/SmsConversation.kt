/*
 * Carries one thread's newest inbox message: thread id, sender label, body, date.
 */
package aftercall

data class SmsConversation(
    val threadId: Long,
    val address: String,
    val body: String,
    val date: Long
)
