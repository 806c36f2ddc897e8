/*
 * Cancels a conversation's notification through NotificationManagerCompat.
 */
package com.soltetix.textsms.messaging.manager

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

/**
 * A conversation's notification is posted under its thread id.
 */
open class NotificationManager @Inject constructor(private val context: Context) {

    open fun cancel(threadId: Long) {
        // Notification ids are Int, so the thread id is converted with toInt, which keeps its low
        // 32 bits.
        NotificationManagerCompat.from(context).cancel(threadId.toInt())
    }

}
