/*
 * Appends prepared items to the feed, refreshes its adapter, then shows any cached sponsored
 * items; an empty or null list only logs.
 */
package com.miretix

import android.util.Log

internal fun loadSponsoredItems(items: List<*>?, feed: PulseHandler) {
    if (!items.isNullOrEmpty()) {
        // Throws if config is null; only reached when items are present.
        val settings = feed.config!!.settings

        val sponsoredItems = feed.prepareItems(items, settings.displayMode)

        // Items are added before the refresh so the adapter sees them.
        feed.items.addAll(sponsoredItems)
        feed.adapter!!.notifyDataSetChanged()

        SponsoredItemsCache.items?.let {
           feed.showSponsoredItems(it)
        } ?: Log.i("mireTix", "No sponsored items to display!")

    } else {
        Log.d("mireTix", "No new items to display.")
    }
}
