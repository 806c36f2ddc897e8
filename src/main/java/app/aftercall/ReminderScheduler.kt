package app.aftercall

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.soltetix.textsms.messaging.feature.aftercall.database.Reminder
import com.soltetix.textsms.messaging.feature.aftercall.receivers.ReminderReceiver

/**
 * Sets and cancels wall-clock alarms that deliver a reminder's id, title and number to
 * ReminderReceiver. Each alarm's pending intent uses the reminder id as its request code, so
 * cancelling must rebuild the same target and code to find it. One shared instance comes from
 * getInstance and holds the application context.
 */
class ReminderScheduler(private val context: Context) {

    val alarmManager: AlarmManager by lazy { createAlarmManager() }

    fun scheduleReminder(reminder: Reminder) {
        try {
            val intent = Intent(context, ReminderReceiver::class.java).apply {
                putExtra("reminder_id", reminder.id)
                putExtra("reminder_title", reminder.title)
                putExtra("mobile_number", reminder.mobileNumber)
            }
            // The same id yields the same pending intent, so scheduling a reminder again replaces
            // its earlier alarm instead of adding a second one. RTC_WAKEUP reads time as epoch
            // milliseconds and wakes the device, and set is inexact, so delivery may come late.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                reminder.id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.set(AlarmManager.RTC_WAKEUP, reminder.time, pendingIntent)
        } catch (e: Exception) {
        }
    }

    fun cancelReminder(reminder: Reminder) {
        try {
            val intent = Intent(context, ReminderReceiver::class.java).apply {
                putExtra("reminder_id", reminder.id)
                putExtra("reminder_title", reminder.title)
                putExtra("mobile_number", reminder.mobileNumber)
            }
            // Intent matching ignores extras, so only the receiver class and request code need to
            // equal those used when scheduling.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                reminder.id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
        }
    }

    /**
     * Cancels every listed reminder, then schedules only addOrUpdate. Given three listed reminders
     * and one new one, only the new one stays armed; with null, nothing is scheduled.
     */
    fun rescheduleAll(reminders: List<Reminder>, addOrUpdate: Reminder?) {
        reminders.forEach { cancelReminder(it) }
        addOrUpdate?.let { scheduleReminder(it) }
    }

    companion object {
        @Volatile private var instance: ReminderScheduler? = null

        fun getInstance(context: Context): ReminderScheduler {
            return instance ?: synchronized(this) {
                ReminderScheduler(context.applicationContext).also { instance = it }
            }
        }
    }

    private fun createAlarmManager(): AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
