/*
 * Fetches the next page of pulse data on the IO dispatcher and appends it to the handler's items.
 * Loading state and the progress bar are set before the fetch and cleared in finally, whatever the
 * outcome. Non-empty pages become rows per the configured display mode, the adapter is refreshed
 * and cached sponsored items are shown. Exceptions are logged, not rethrown.
 */
package com.miretix

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PulseLoadMoreTask(
    private val context: Context?,
    private val pulseKey: String?,
    private val progressBar: ProgressBar?,
    private val pulseHandler: PulseHandler
) {
    /**
     * Returns with no UI change when context is null or the key is null or empty.
     */
    public suspend fun loadMoreData() {
        // Start load more process
        if (context == null || pulseKey?.isEmpty() != false) return
        try {
            progressBar?.visibility = View.VISIBLE
            this.pulseHandler.setLoading(true)
            val page = withContext(
                Dispatchers.IO,
                DeviceTokenForceCoroutine(
                    context,
                    pulseKey,
                    null
                ) as suspend CoroutineScope.() -> Any?
            )
            (page as List<AdData?>?)?.takeIf {
                it.isNotEmpty()
            }?.let {
                // Needs the handler's config set; a null config throws into the catch below.
                val rows = pulseHandler.prepareItems(it, pulseHandler.config!!.settings.displayMode)
                pulseHandler.items.addAll(rows)
                val adapter = pulseHandler.adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                    SponsoredItemsCache.items?.let {
                        pulseHandler.showSponsoredItems(it)
                    } ?: run {
                        Log.i("mireTix", "No sponsored items to display!")
                    }
                } else {
                    // A missing adapter is reported through the catch, after the rows were already
                    // appended.
                    throw UninitializedPropertyAccessException("pulseViewAdapter")
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(
                context,
                "Error loading more data: ${e.message}",
                "PulseHandler",
                "loadMoreData"
            )
        } finally {
            progressBar?.visibility = View.GONE
            pulseHandler.setLoading(false)
        }
    }
}
