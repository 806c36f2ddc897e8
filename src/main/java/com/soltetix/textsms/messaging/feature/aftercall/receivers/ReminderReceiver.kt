/*
 * Turns a fired reminder alarm into a high-importance notification keyed by the reminder's id.
 * Tapping it opens the dialer with the reminder's number. Then, off the main thread, it has
 * RemindersViewModel arm the next pending reminder through the shared ReminderScheduler.
 */
package com.soltetix.textsms.messaging.feature.aftercall.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.aftercall.ReminderScheduler
import com.soltetix.textsms.messaging.feature.aftercall.database.ReminderDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.R
import viewmodel.RemindersViewModel

/**
 * Fired by ReminderScheduler's alarm: shows the reminder (a tap dials its number), then arms the
 * next reminder still ahead.
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing id falls back to 0, and a missing number to "", which leaves the dial URI a
        // bare "tel:".
        val id = intent.getIntExtra("reminder_id", 0)
        val number = intent.getStringExtra("mobile_number") ?: ""
        val manager = context.getSystemService(NotificationManager::class.java)
        // This runs on every alarm; creating a channel that already exists does not add a second
        // one.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_HIGH))
        // The reminder id is the request code, so each reminder keeps its own dial intent.
        // UPDATE_CURRENT refreshes the number if the same id fires again.
        val dial = PendingIntent.getActivity(
            context, id,
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.defaultIcon)
            .setContentTitle(intent.getStringExtra("reminder_title"))
            .setContentText(number)
            .setContentIntent(dial)
            .setAutoCancel(true)
            .build()
        // This uses the same id as the pending intent, so a reminder that fires again replaces its
        // own notification.
        manager.notify(id, notification)

        // goAsync keeps the broadcast alive past onReceive. finish sits in finally, so it is
        // released even if arming throws.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                RemindersViewModel.armNext(ReminderDatabase.getInstance(context).getReminderDao(), ReminderScheduler.getInstance(context))
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        const val CHANNEL_ID = "reminder_channel"
    }
}
