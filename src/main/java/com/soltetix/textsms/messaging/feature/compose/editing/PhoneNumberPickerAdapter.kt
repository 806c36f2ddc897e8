/*
 * Shows a contact's numbers as single-choice rows and keeps the checked row's index in selected.
 * On each tap it moves the check and publishes the tapped PhoneNumber on selectedItemChanges.
 */
package com.soltetix.textsms.messaging.feature.compose.editing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.textsms.messaging.feature.contacts.PhoneNumber
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** One contact's numbers as single-choice rows; the first is checked until another is tapped. */
class PhoneNumberPickerAdapter : RecyclerView.Adapter<PhoneNumberPickerAdapter.NumberHolder>() {

    val selectedItemChanges: Subject<Any> = PublishSubject.create()
    private var numbers: List<PhoneNumber> = emptyList()
    /**
     * Index of the checked row. setData resets it to 0, so a new list always starts on its first
     * number.
     */
    private var selected = 0

    class NumberHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setData(numbers: List<PhoneNumber>) {
        this.numbers = numbers
        selected = 0
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NumberHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)
    )

    override fun onBindViewHolder(holder: NumberHolder, position: Int) {
        val number = numbers[position]
        (holder.itemView as CheckedTextView).apply {
            // Type, then address, for example "Mobile: 111".
            text = "${number.type}: ${number.address}"
            isChecked = position == selected
        }
        holder.itemView.setOnClickListener {
            // Read at click time rather than taken from the bind position, so it follows the row
            // if rows have moved since binding.
            selected = holder.bindingAdapterPosition
            // Every row rebinds, so the old row loses its check and the new one gains it.
            notifyDataSetChanged()
            selectedItemChanges.onNext(number)
        }
    }

    override fun getItemCount() = numbers.size
}
