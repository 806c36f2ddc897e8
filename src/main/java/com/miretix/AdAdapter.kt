/*
 * Lists the feed's items. Each view holder gets the adapter so a tap can call openLink. openLink
 * loads an interstitial for the store ad unit and hands the link to the load callback.
 */
package com.miretix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Shows the feed's rows; a row's link opens after an interstitial of the feed's store ad unit. */
internal class AdAdapter(private val feed: PulseHandler) : RecyclerView.Adapter<NativeAdViewHolder>() {
    /**
     * Read from the feed on every access, not stored.
     */
    val context get() = feed.context

    override fun getItemCount() = feed.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NativeAdViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.miretix_feed_item, parent, false))

    override fun onBindViewHolder(holder: NativeAdViewHolder, position: Int) = holder.bind(feed.items[position])

    fun openLink(url: String, position: Int) {
        // A missing config, store or ad unit id becomes an empty id string.
        InterstitialAd.load(context, feed.config?.store?.adUnitID ?: "", AdRequest.Builder().build(),
            InterstitialLoadCallback(InterstitialAdHolder(context), url))
    }

    /**
     * These are pure helpers. A blank link stays blank after trimming, and a link that already has
     * a scheme is only trimmed.
     */
    companion object {
        /** "4.5" as "4.5 ★"; null without a rating. */
        fun formatRating(rating: String): String? = rating.takeIf { it.isNotBlank() }?.let { "$it ★" }

        /** The link with a scheme; empty when there is none. */
        fun resolveLink(link: String): String =
            if (link.isBlank() || link.contains("://")) link.trim() else "https://" + link.trim()
    }
}
