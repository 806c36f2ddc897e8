/*
 * Gives a RecyclerView a new vertical LinearLayoutManager and the adapter, replacing any layout
 * manager it had before.
 */
package utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewBinder {

    /** A vertical list showing the adapter. */
    fun attach(adapter: RecyclerView.Adapter<*>, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

}
