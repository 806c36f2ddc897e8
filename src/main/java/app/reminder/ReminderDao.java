package app.reminder;

import kotlin.coroutines.Continuation;

import com.soltetix.textsms.messaging.feature.aftercall.database.Reminder;

import kotlinx.coroutines.flow.Flow;

public interface ReminderDao {
    Object deleteReminder(Reminder reminder, Continuation continuation);
    Object getAllReminders(Continuation continuation);
    /**
     * Only a reminder with time strictly after currentTime qualifies, and the earliest such one is
     * chosen.
     */
    Object getNextReminder(long currentTime, Continuation continuation);
    Object insertReminder(Reminder reminder, Continuation continuation);
    Flow observeReminders();
    Object updateReminder(Reminder reminder, Continuation continuation);
}
