/*
 * Declares the suspending reminder storage operations: insert, update, delete, a next-due lookup
 * and a full listing. It also declares a Flow that re-emits the whole list of reminders.
 */
package app.reminder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.soltetix.textsms.messaging.feature.aftercall.database.Reminder;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ReminderDao {
    Object deleteReminder(Reminder reminder, Continuation<? super Unit> continuation);
    Object getAllReminders(Continuation<? super List<Reminder>> continuation);
    /**
     * Results arrive through the continuation. The implementation yields the earliest reminder
     * whose time is strictly after currentTime, or null when there is none.
     */
    Object getNextReminder(long currentTime, Continuation<? super Reminder> continuation);
    Object insertReminder(Reminder reminder, Continuation<? super Long> continuation);
    Flow<List<Reminder>> observeReminders();
    Object updateReminder(Reminder reminder, Continuation<? super Unit> continuation);
}
