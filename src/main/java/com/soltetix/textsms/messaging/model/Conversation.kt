package com.soltetix.textsms.messaging.model

/**
 * A thread of messages, shown by its newest message.
 */
data class Conversation(
    val id: Long,
    val address: String,
    val snippet: String,
    val date: Long,
    val pinned: Boolean
)
