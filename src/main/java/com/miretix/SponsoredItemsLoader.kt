package com.miretix

import android.util.Log

internal fun loadSponsoredItems(items: List<*>?, feed: PulseHandler) {
    if (!items.isNullOrEmpty()) {
        // Throws if pulseData is null; only reached when items are present.
        val settings = feed.pulseData!!.config

        val sponsoredItems = PulseHandler.prepareItems(feed, items, settings.itemOption)

        feed.pulseItems.addAll(sponsoredItems)
        feed.pulseViewAdapter.notifyDataSetChanged()

        // Cached sponsored items are shown after every non-empty batch.
        SponsoredItemsCache.sponsoredItems?.let {
           PulseHandler.showSponsoredItems(feed, it)
        } ?: Log.i("mireTix", "No sponsored items to display!")

    } else {
        Log.d("mireTix", "No new items to display.")
    }
}
