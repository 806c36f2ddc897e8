/*
 * Shows stored reminders in a list and lets the user add, edit or delete them through
 * RemindersViewModel. onViewCreated builds the view model from the database and scheduler
 * singletons and creates the adapter. It then wires the add button and starts collecting the
 * reminders flow into the adapter. Adding and editing both open ReminderEditDialog, whose save
 * callback chooses between insert and update.
 */
package messaging.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.aftercall.AfterCallPrefManager
import app.aftercall.ReminderScheduler
import app.ui.binding.RecyclerListItemBinding
import com.soltetix.textsms.messaging.feature.aftercall.database.Reminder
import feature.aftercall.ui.ReminderAdapter
import com.soltetix.textsms.messaging.feature.aftercall.database.ReminderDatabase
import storage.ReminderViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import dialog.ReminderEditDialog
import viewmodel.RemindersViewModel

class RemindersFragment : Fragment() {

    private var _binding: RecyclerListItemBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in setupViewModel; collectReminders reads it, so setupViewModel must run first.
     */
    private lateinit var viewModel: RemindersViewModel

    /**
     * Assigned in setupRecyclerView. RemindersListCollector reads it on every emission, so the
     * adapter must exist before collectReminders starts.
     */
    private lateinit var remindersAdapter : ReminderAdapter

    private fun setupViewModel() {
        val database = ReminderDatabase.getInstance(requireContext())
        val reminderScheduler = ReminderScheduler.getInstance(requireContext())

        val factory = ReminderViewModelFactory(database, reminderScheduler)
        // Keyed to this fragment, so a recreated view gets the same view model; the factory is
        // used only when none exists yet.
        viewModel = ViewModelProvider(this, factory)[RemindersViewModel::class.java]
    }

    private fun collectReminders(): Job {
        // Every emitted list replaces the adapter contents through submitList. Collection runs as
        // long as the fragment's view does, so a new view starts the only collector.
        return viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAllReminders().collect(
                RemindersListCollector(this@RemindersFragment)
            )
        }
    }

    /**
     * Reads the fragment's adapter at each emission rather than holding an adapter of its own.
     */
    class RemindersListCollector(private val fragment: RemindersFragment) : FlowCollector<List<Reminder>> {
        suspend fun submitReminders(reminders: List<Reminder>) {
            fragment.remindersAdapter.submitList(reminders)
        }

        override suspend fun emit(value: List<Reminder>) {
            submitReminders(value)
        }
    }

    /**
     * openEditor passes a reminder, while onAddClick passes none, so the default null is used.
     */
    private fun showReminderDialog(reminder: Reminder? = null) {
        val dialog = ReminderEditDialog(
            context = requireContext(),
            reminder = reminder,
            onSave = { updatedReminder, isNew -> handleSave(updatedReminder, isNew) }
        )
        dialog.show()
    }

    private fun handleSave(reminder: Reminder, isNew: Boolean) {
        if (isNew) {
            viewModel.insertReminder(reminder)
        } else {
            viewModel.updateReminder(reminder)
        }
    }

    private fun setupAddButton() {
        // The emptyText view serves as the add button.
        binding.emptyText.setOnClickListener { onAddClick(it) }
    }

    private fun setupRecyclerView() {
        // parseColor throws IllegalArgumentException on a malformed color string. Catching it here
        // lets the adapter setup below still run, and the background keeps its default look.
        try {
            // Apply accent color to the add button background
            val accentColor = Color.parseColor(AfterCallPrefManager.getAccentColor())
            // A view with no background is left untinted.
            binding.emptyText.background?.let {
                val wrapped = DrawableCompat.wrap(it)
                DrawableCompat.setTint(wrapped, accentColor)
                binding.emptyText.background = wrapped
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        remindersAdapter = ReminderAdapter(
            requireContext(),
            onItemClick = { reminder ->
                openEditor(reminder)
            },
            onDeleteClick = { reminder ->
                deleteReminder(reminder)
            },
        )
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = remindersAdapter
    }

    private fun onAddClick(view: View) {
        showReminderDialog()
    }

    private fun openEditor(reminder: Reminder) {
        showReminderDialog(reminder)
    }

    private fun deleteReminder(reminder: Reminder) {
        viewModel.deleteReminder(reminder)
        // The toast is shown right after the view model call, without checking any result from it.
        Toast.makeText(requireContext(), "Reminder deleted", Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RecyclerListItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the view model and adapter must both be set before collectReminders reads
        // them.
        setupViewModel()
        setupRecyclerView()
        setupAddButton()
        collectReminders()
    }
}
