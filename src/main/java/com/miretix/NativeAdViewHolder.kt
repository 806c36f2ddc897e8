/*
 * Binds one native ad to a reused RecyclerView row. The constructor looks up the row's views once.
 * bind then switches between the sponsored and the regular layout, fills the text, loads both
 * images with Glide and sets the click listeners. Clicks go to the companion functions, which take
 * a link either from the shared sponsored cache or from the ad, and pass it with the holder's
 * position to the adapter's openLink.
 */
package com.miretix

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy

internal class NativeAdViewHolder(
    private val adapter: AdAdapter, itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val title: TextView = itemView.findViewById(R.id.titleText)
    val image: ImageView = itemView.findViewById(R.id.mainImage)
    val icon: ImageView = itemView.findViewById(R.id.iconImage)
    val sponsoredContainer: RelativeLayout = itemView.findViewById(R.id.sponsoredLayout)
    val actionIcon: ImageView = itemView.findViewById(R.id.actionIcon)
    val body: TextView = itemView.findViewById(R.id.bodyText)
    val cta: TextView = itemView.findViewById(R.id.ctaText)
    val sponsoredLabel: TextView = itemView.findViewById(R.id.sponsoredText)

    /**
     * Any exception is caught and its text discarded, so bind never throws to the adapter; a null
     * ad fails at the !! below before any view is touched, leaving the row as it was.
     */
    fun bind(ad: AdData?) {
        try {
            ad!!
            if (ad.isSponsored) {
                sponsoredLabel.visibility = View.VISIBLE
                sponsoredContainer.visibility = View.VISIBLE
                sponsoredLabel.text = "Sponsored"
                // Sponsored rows hide the call-to-action text and icon, and the regular branch
                // shows them again, so a reused holder always matches the current ad's kind.
                cta.visibility = View.GONE
                actionIcon.visibility = View.GONE
                sponsoredContainer.setOnClickListener {
                    onSponsoredClick(adapter, this, it)
                }
            } else {
                sponsoredLabel.visibility = View.GONE
                sponsoredContainer.visibility = View.GONE
                cta.visibility = View.VISIBLE
                actionIcon.visibility = View.VISIBLE
            }
            // With an empty title, the text, images and item click listener of the previous bind
            // are cleared.
            if (ad.title.isNotEmpty()) {
                title.text = ad.title
                body.text = ad.body
                // A null formatted rating is shown as an empty call-to-action text.
                cta.text = AdAdapter.formatRating(ad.rating)?:""

                try {
                    // Empty URLs are mapped to null so Glide gets no address to fetch, and the
                    // view shows one of the drawables set below instead.
                    val imageUrl = ad.imageUrl.ifEmpty { null }
                    val iconUrl = ad.iconUrl.ifEmpty { null }
                    // The main image is downsampled to 500x500 and decoded as RGB_565 at two bytes
                    // per pixel instead of four, for example 500,000 bytes instead of 1,000,000.
                    Glide.with(adapter.context).load(imageUrl)
                        .placeholder(DrawableResourceIds.placeholderImage)
                        .override(500, 500)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(DrawableResourceIds.errorImage)
                        .into(image)
                    // The icon is center-cropped at 300x300; if its load fails, the error request
                    // loads the main image URL into the icon view instead.
                    Glide.with(adapter.context).load(iconUrl)
                        .placeholder(DrawableResourceIds.placeholderImage)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .override(300, 300)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .centerCrop()
                        .error(ad.imageUrl)
                        .into(icon)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The listener captures this bind's ad, and each bind replaces it, so a click
                // reports the ad currently shown.
                itemView.setOnClickListener {
                    onItemClick(adapter, ad, this, it)
                }
            } else {
                title.text = ""
                body.text = ""
                cta.text = ""
                // Clearing also cancels any pending Glide load for these views, so a late image
                // from an earlier ad cannot appear in them.
                Glide.with(adapter.context).clear(image)
                Glide.with(adapter.context).clear(icon)
                itemView.setOnClickListener(null)
            }
        } catch (e: Exception) {
            e.toString()
        }
    }
    companion object {
        /**
         * Opens the shared sponsored item's click URL for this row. An empty URL does nothing, and
         * any exception from the cache or the adapter is swallowed.
         */
        fun onSponsoredClick(
            adapter: AdAdapter,
            holder: NativeAdViewHolder,
            view: View
        ) {

            try {
                if ((SponsoredItemsCache.sponsor.clickUrl.isNotEmpty())) {
                    adapter.openLink(SponsoredItemsCache.sponsor.clickUrl,holder.position)
                }

            }catch (ex:Exception){
                ex.toString()
            }
        }
        /**
         * Passes the ad's link through AdAdapter.resolveLink and opens the result only if it is
         * non-empty; unlike onSponsoredClick, exceptions here are not caught.
         */
        fun onItemClick(
            adapter: AdAdapter,
            ad: AdData,
            holder: NativeAdViewHolder,
            view: View
        ) {
            val destination = AdAdapter.resolveLink(ad.link)

            if (destination.isNotEmpty()) {
                adapter.openLink(destination,holder.position)
            }

        }
    }
}
