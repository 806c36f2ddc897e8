/*
 * Reads messages from the SMS provider through one private query helper, newest first.
 * Conversations come from keeping each thread's first row. The sort that puts pinned conversations
 * first is stable, so each group stays newest first. Pins live only in a private SharedPreferences
 * file keyed by thread id, so a delete has to clear both the provider rows and the pin.
 */
package com.soltetix.textsms.messaging.repository

import android.content.Context
import android.provider.Telephony.Sms
import com.soltetix.textsms.messaging.model.Conversation
import com.soltetix.textsms.messaging.model.Message
import javax.inject.Inject

/**
 * Conversations and messages from the device's SMS store; pins are kept in the app's preferences.
 */
open class ConversationRepository @Inject constructor(private val context: Context) {

    /**
     * Keys are thread ids as strings with true as the value, and a missing key means not pinned.
     */
    private val pins = context.getSharedPreferences("pinned_conversations", Context.MODE_PRIVATE)

    /** One conversation per thread, from its newest message; pinned ones first, then newest first. */
    fun getConversations(): List<Conversation> = query(null, null)
        .distinctBy { it.threadId }
        .map { Conversation(it.threadId, it.address, it.body, it.date, pins.getBoolean("${it.threadId}", false)) }
        .sortedByDescending { it.pinned }

    /** Messages whose text or address holds the query, newest first. */
    fun searchMessages(query: String): List<Message> =
        query("${Sms.BODY} LIKE ? OR ${Sms.ADDRESS} LIKE ?", arrayOf("%$query%", "%$query%"))

    /**
     * Deletes every SMS in each given thread, then drops that thread's pin; called with no ids, it
     * changes nothing.
     */
    open fun deleteConversations(vararg threadIds: Long) {
        threadIds.forEach { context.contentResolver.delete(Sms.CONTENT_URI, "${Sms.THREAD_ID} = ?", arrayOf("$it")) }
        pins.edit().apply { threadIds.forEach { remove("$it") } }.apply()
    }

    open fun markPinned(vararg threadIds: Long) {
        // Only adds pins; the one place that removes them is deleteConversations.
        pins.edit().apply { threadIds.forEach { putBoolean("$it", true) } }.apply()
    }

    /**
     * Rows are sorted by date descending, which lets distinctBy in getConversations keep each
     * thread's newest message. A null cursor gives an empty list, and a null address or body
     * becomes an empty string.
     */
    private fun query(selection: String?, args: Array<String>?): List<Message> = context.contentResolver
        .query(Sms.CONTENT_URI, arrayOf(Sms._ID, Sms.THREAD_ID, Sms.ADDRESS, Sms.BODY, Sms.DATE), selection, args, "${Sms.DATE} DESC")
        ?.use { c ->
            generateSequence { if (c.moveToNext()) c else null }
                .map { Message(it.getLong(0), it.getLong(1), it.getString(2) ?: "", it.getString(3) ?: "", it.getLong(4)) }
                .toList()
        } ?: emptyList()

}
