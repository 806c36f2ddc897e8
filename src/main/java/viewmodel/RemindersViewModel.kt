/*
 * Reminder data for the screen. Each write runs in viewModelScope, and then armNext reads all
 * reminders and the next one due after now and gives both to the scheduler. deleteReminder cancels
 * the reminder's own alarm before its row goes. getAllReminders passes the DAO's flow through
 * unchanged.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.aftercall.ReminderScheduler
import app.reminder.ReminderDao
import com.soltetix.textsms.messaging.feature.aftercall.database.Reminder
import com.soltetix.textsms.messaging.feature.aftercall.database.ReminderDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The reminders tab's data: every change is written through the DAO, then the alarm is re-armed. */
class RemindersViewModel(
    private val database: ReminderDatabase,
    private val reminderScheduler: ReminderScheduler,
) : ViewModel() {

    /**
     * A getter, so each use asks the database for its DAO.
     */
    private val dao: ReminderDao get() = database.getReminderDao()

    fun getAllReminders(): Flow<List<Reminder>> = dao.observeReminders()

    fun insertReminder(reminder: Reminder) = write { dao.insertReminder(reminder) }

    fun updateReminder(reminder: Reminder) = write { dao.updateReminder(reminder) }

    fun deleteReminder(reminder: Reminder) {
        reminderScheduler.cancelReminder(reminder)
        write { dao.deleteReminder(reminder) }
    }

    /**
     * Both steps run in order in one coroutine, so the re-arm sees the completed write. Clearing
     * the view model cancels pending writes.
     */
    private fun write(change: suspend () -> Any?) = viewModelScope.launch {
        change()
        armNext(dao, reminderScheduler)
    }

    companion object {
        /** Only the earliest reminder still ahead keeps an alarm; all others are cancelled. */
        suspend fun armNext(dao: ReminderDao, scheduler: ReminderScheduler) {
            val all = dao.getAllReminders()
            // The current time is read once, so "next" means the first reminder due after this
            // call.
            val next = dao.getNextReminder(System.currentTimeMillis())
            scheduler.rescheduleAll(all, next)
        }
    }
}
