/*
 * Fills a date-time picker layout from an existing reminder or from defaults. On save it builds a
 * Reminder from the trimmed title, the picker time, a colour and the number. The views are bound
 * in onCreate, so binding exists only once the dialog has been created.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import app.aftercall.AfterCallPrefManager
import app.ui.binding.DateTimePickerLayoutBinding
import com.soltetix.textsms.messaging.feature.aftercall.activity.AfterCallActivity
import com.soltetix.textsms.messaging.feature.aftercall.database.Reminder

/**
 * Adds a reminder (reminder null) for the number of the call just ended, or edits one. Save hands
 * the result and whether it is new to onSave.
 */
class ReminderEditDialog(
    context: Context,
    private val reminder: Reminder?,
    private val onSave: (Reminder, Boolean) -> Unit,
) : Dialog(context) {

    lateinit var binding: DateTimePickerLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DateTimePickerLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The number falls back from the reminder, to the last call's number, to an empty string.
        val number = reminder?.mobileNumber ?: AfterCallActivity.callInfo?.phoneNumber ?: ""
        binding.title.text = if (reminder == null) "New reminder" else "Edit reminder"
        binding.subtitle.text = number
        binding.input.setText(reminder?.title ?: "")
        // A new reminder starts one hour ahead: a dialog opened at 10:00 shows 11:00.
        binding.picker.timeInMillis = reminder?.time ?: (System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS)
        binding.icon.setOnClickListener { dismiss() }
        binding.summary.setOnClickListener {
            // Color.parseColor throws IllegalArgumentException if the accent string is not a
            // colour it can parse.
            val color = reminder?.color ?: Color.parseColor(AfterCallPrefManager.getAccentColor())
            // id 0 marks a new reminder. "  Call back " saves as "Call back", and a blank title
            // saves as empty.
            val saved = Reminder(reminder?.id ?: 0, binding.input.text.toString().trim(), binding.picker.timeInMillis, color, number)
            onSave(saved, reminder == null)
            dismiss()
        }
    }
}
