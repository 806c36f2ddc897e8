/*
 * Loads more feed items whenever the list is scrolled to its bottom, handing the work to
 * PulseLoadMoreTask on the main thread.
 */
package com.miretix

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EndlessScrollListener(
    private val feed: PulseHandler,
    private val progressBar: ProgressBar?,
    private val adConfig: ConfigBundle
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The list can no longer scroll down: load the next items
        if (!recyclerView.canScrollVertically(1)) {
            feed.scope.launch(Dispatchers.IO) {
                // Nothing loads when no progress bar was given.
                progressBar?.let {
                    val context = feed.context
                    val adUnitId = adConfig.events.adUnitID
                    withContext(Dispatchers.Main) {
                        PulseLoadMoreTask(context, adUnitId, it, feed).loadMoreData()
                    }
                }
            }
        }
    }
}
