/*
 * Holds the feed's rows, adapter and loading flag, and loads the first page. loadAds shows the
 * progress bar, runs AdLoader on the IO dispatcher and passes the result to loadSponsoredItems. It
 * hides the bar in every case, including failure and cancellation. showSponsoredItems appends rows
 * and reports only the inserted range, so existing rows keep their positions.
 */
package com.miretix

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The content feed: the rows its adapter shows, the feed's config, and the first page's load.
 * Later pages come through EndlessScrollListener and PulseLoadMoreTask.
 */
class PulseHandler(val context: Context, val scope: CoroutineScope) {
    var config: ConfigBundle? = null
    val items = mutableListOf<AdData>()
    var adapter: RecyclerView.Adapter<*>? = null
    var isLoading = false
        private set

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /** The rows of one page: its items, as many as displayMode allows (0 for all). */
    fun prepareItems(list: List<*>, displayMode: Int): List<AdData> {
        val rows = list.filterIsInstance<AdData>()
        // Entries that are not AdData are dropped first. Then displayMode 3 on ten rows keeps the
        // first three, while 0 or a negative value keeps all.
        return if (displayMode > 0) rows.take(displayMode) else rows
    }

    fun showSponsoredItems(list: List<AdData>) {
        // The start index is read before adding, so with 5 rows and 2 new ones the adapter is told
        // of positions 5 and 6.
        val start = items.size
        items.addAll(list)
        adapter?.notifyItemRangeInserted(start, list.size)
    }

    /** Loads the first page of the feed for the ad unit [adUnitId]; call on the main thread. */
    suspend fun loadAds(context: Context, progressBar: ProgressBar, adUnitId: String) {
        progressBar.visibility = View.VISIBLE
        try {
            val list = withContext(Dispatchers.IO, AdLoader(context, adUnitId, null) as suspend CoroutineScope.() -> Any?)
            loadSponsoredItems(list as List<*>?, this)
        } finally {
            progressBar.visibility = View.GONE
        }
    }
}
