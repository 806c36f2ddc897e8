/*
 * Lists trending search queries as tappable labels, and each row reports its query string to the
 * click callback. The item list can be swapped through updateQueries, which redraws every row.
 */
package app.launcher

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearLabelBinding

class TrendingSearchAdapter(
    private var items: List<String>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<TrendingSearchAdapter.QueryViewHolder>() {

    inner class QueryViewHolder(val binding: LinearLabelBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = QueryViewHolder(LinearLabelBinding.inflate(LayoutInflater.from(parent.context),
        parent,
        false))

    override fun onBindViewHolder(holder: QueryViewHolder, position: Int) {

        val query = items[position]
        holder.binding.labelView.text = query

        /**
         * The lambda captures this row's query, so a recycled holder reports the text of its
         * latest bind.
         */
        holder.itemView.setOnClickListener {
            onClick(query)
        }
        // The last row has no divider below it
        holder.binding.dividerView.isInvisible = position == items.size - 1

    }

    override fun getItemCount() = items.size

    /**
     * notifyDataSetChanged rebinds all rows, which also resets which row hides its divider.
     */
    fun updateQueries(list: List<String>) {
        items = list
        notifyDataSetChanged()
    }
}
