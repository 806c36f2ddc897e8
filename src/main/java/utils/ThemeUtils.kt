/*
 * Rebinds every row of a RecyclerView; it does nothing when no adapter is set.
 */
package utils

import androidx.recyclerview.widget.RecyclerView

object ThemeUtils {

    /** Rebinds every row, so rows take the current theme's colours. */
    fun refreshViews(recyclerView: RecyclerView) {
        recyclerView.adapter?.notifyDataSetChanged()
    }

}
