/*
 * Lists conversations and tracks a selection by conversation id. Every selection change publishes
 * a snapshot list on selectionChanges and rebinds all rows, so each row's activated state follows
 * the set. A tap goes out on clicks only while nothing is selected. A long press always toggles
 * the row.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.textsms.messaging.model.Conversation
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * Conversations; a long press starts the selection, and while rows are selected a tap selects or
 * unselects. Outside selection a tap is a click on the conversation.
 */
class SearchConversationsAdapter @Inject constructor() : RecyclerView.Adapter<SearchConversationsAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var conversations = emptyList<Conversation>()
    /**
     * A linked set keeps ids in the order they were selected and never holds one twice.
     */
    val selection = linkedSetOf<Long>()
    val selectionChanges: Subject<Any> = PublishSubject.create()
    val clicks: Subject<Any> = PublishSubject.create()

    fun updateData(data: List<Conversation>) {
        conversations = data
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selection.clear()
        // toList sends a copy, so later changes to the set don't alter what subscribers already
        // received.
        selectionChanges.onNext(selection.toList())
        notifyDataSetChanged()
    }

    fun selectAll() {
        // Ids that are already selected stay, and the set ignores duplicates.
        selection.addAll(conversations.map { it.id })
        selectionChanges.onNext(selection.toList())
        notifyDataSetChanged()
    }

    private fun toggle(id: Long) {
        // remove returns false when the id is absent, so one call flips it: with {3}, toggle(7)
        // gives {3, 7}, and toggle(3) then gives {7}.
        if (!selection.remove(id)) selection.add(id)
        selectionChanges.onNext(selection.toList())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_activated_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val conversation = conversations[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = conversation.address
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = conversation.snippet
        // The activated flag drives the selected look of simple_list_item_activated_2.
        holder.itemView.isActivated = conversation.id in selection
        holder.itemView.setOnClickListener {
            if (selection.isEmpty()) clicks.onNext(conversation) else toggle(conversation.id)
        }
        // Returning true consumes the long press, so no tap follows it.
        holder.itemView.setOnLongClickListener { toggle(conversation.id); true }
    }

    override fun getItemCount() = conversations.size

}
