/*
 * Binds a replaceable list of contacts to two-line rows, with the name above the numbers. It
 * publishes the contact behind a tapped or long-pressed row on two subjects that callers subscribe
 * to.
 */
package com.soltetix.textsms.messaging.feature.compose.editing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.textsms.messaging.feature.contacts.Contact
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** The contact rows: name and numbers; a tap or long press reports the row's contact. */
class ComposeItemAdapter : RecyclerView.Adapter<ComposeItemAdapter.ContactHolder>() {

    /**
     * Typed Any, but only Contact values are emitted on either subject.
     */
    val clicks: Subject<Any> = PublishSubject.create()
    val longClicks: Subject<Any> = PublishSubject.create()
    private var data: List<Contact> = emptyList()

    class ContactHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setData(contacts: List<Contact>) {
        // Replaces the whole list and rebinds every row, with no diffing.
        data = contacts
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContactHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        val contact = data[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = contact.name
        // Numbers are joined with ", ", so 111 and 222 show as "111, 222"; a contact with no
        // numbers shows an empty line.
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = contact.numbers.joinToString { it.address }
        // Listeners are set again on every bind, so a reused row always reports the contact it now
        // shows.
        holder.itemView.setOnClickListener { clicks.onNext(contact) }
        // Returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener { longClicks.onNext(contact); true }
    }

    override fun getItemCount() = data.size
}
