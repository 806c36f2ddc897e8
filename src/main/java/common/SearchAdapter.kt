/*
 * Shows a replaceable list of messages in the platform's two-line list item, with the address
 * above the body.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.textsms.messaging.model.Message
import javax.inject.Inject

/** Messages found by a search: sender and text. */
class SearchAdapter @Inject constructor() : RecyclerView.Adapter<SearchAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var messages = emptyList<Message>()

    fun setData(data: List<Message>) {
        messages = data
        /**
         * The adapter holds the given list by reference, and notifyDataSetChanged rebinds every
         * row because no diff is computed.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    /**
     * Holder keeps no view references, so both TextViews are looked up again on every bind.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = messages[position].address
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = messages[position].body
    }

    override fun getItemCount() = messages.size

}
