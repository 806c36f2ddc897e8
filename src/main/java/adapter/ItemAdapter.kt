/*
 * Feeds a RecyclerView from a Realm list of MMS parts, leaving views and binding to subclasses.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import com.soltetix.textsms.messaging.model.MmsPart
import io.realm.RealmResults

/**
 * Pages over a Realm result of MMS parts; an index outside the data has no item.
 */
abstract class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    var data: RealmResults<MmsPart>? = null
        private set

    fun updateData(parts: RealmResults<MmsPart>?) {
        // Passing the same instance again skips the full refresh, and null after null also returns
        // here. Any other value replaces data and redraws every row.
        if (data === parts) return
        data = parts
        notifyDataSetChanged()
    }

    fun getItem(position: Int): MmsPart? = data?.getOrNull(position)

    override fun getItemCount() = data?.size ?: 0

}
