/*
 * Feeds a RecyclerView from lists submitted to ListAdapter, which diffs the old and new lists with
 * ReminderDiff. Binding a row tints the icon, shows the title and a relative-date-plus-time
 * subtitle, and wires the two callbacks.
 */
package feature.aftercall.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.aftercall.formatRelativeDate
import app.ui.binding.ImageTextItemBinding
import com.soltetix.textsms.messaging.feature.aftercall.database.Reminder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One row per reminder: its colour, title and when it is due; the row edits, its label deletes. */
class ReminderAdapter(
    private val context: Context,
    private val onItemClick: (Reminder) -> Unit,
    private val onDeleteClick: (Reminder) -> Unit,
) : ListAdapter<Reminder, ReminderAdapter.ReminderViewHolder>(ReminderDiff) {

    class ReminderViewHolder(val binding: ImageTextItemBinding) : RecyclerView.ViewHolder(binding.root)

    object ReminderDiff : DiffUtil.ItemCallback<Reminder>() {
        /**
         * Matching ids mean the same row; unequal contents with the same id are redrawn as a
         * change.
         */
        override fun areItemsTheSame(oldItem: Reminder, newItem: Reminder) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Reminder, newItem: Reminder) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReminderViewHolder(ImageTextItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        val reminder = getItem(position)
        with(holder.binding) {
            icon.setColorFilter(reminder.color)
            title.text = reminder.title
            // A reminder due at 9:05 shows "09:05" after its relative date; HH is 24-hour.
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(reminder.time))
            subtitle.text = "${formatRelativeDate(context, reminder.time)} $time"
            // The listeners capture this reminder, and a rebind of a changed item replaces them.
            root.setOnClickListener { onItemClick(reminder) }
            detail.setOnClickListener { onDeleteClick(reminder) }
        }
    }
}
