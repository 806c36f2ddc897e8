/*
 * Returns a new RemindersViewModel built from the given database and scheduler, whatever class is
 * asked for. Because of erasure, the cast holds only when modelClass is RemindersViewModel.
 */
package storage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.aftercall.ReminderScheduler
import com.soltetix.textsms.messaging.feature.aftercall.database.ReminderDatabase
import viewmodel.RemindersViewModel

class ReminderViewModelFactory(
    private val database: ReminderDatabase,
    private val reminderScheduler: ReminderScheduler,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RemindersViewModel(database, reminderScheduler) as T
}
