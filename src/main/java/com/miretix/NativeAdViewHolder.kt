package com.miretix

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import b5.j_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat

internal class NativeAdViewHolder(
    private val adapter: AdAdapter, itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val title: TextView = itemView.findViewById(ResourceIds.titleText)
    val image: ImageView = itemView.findViewById(ResourceIds.mainImage)
    val icon: ImageView = itemView.findViewById(ResourceIds.iconImage)
    val sponsoredContainer: RelativeLayout = itemView.findViewById(ResourceIds.sponsoredLayout)
    val actionIcon: ImageView = itemView.findViewById(ResourceIds.actionIcon)
    val body: TextView = itemView.findViewById(ResourceIds.bodyText)
    val cta: TextView = itemView.findViewById(ResourceIds.ctaText)
    val sponsoredLabel: TextView = itemView.findViewById(ResourceIds.sponsoredText)

    /**
     * A null ad fails at the assertion below and ends in the outer catch, so the views keep
     * whatever the previous bind set.
     */
    fun bind(ad: AdData?) {
        try {
            ad!!
            // Both branches set every visibility they touch, because a recycled holder still
            // carries the state of the ad it showed before.
            if (ad.isSponsored) {
                sponsoredLabel.visibility = View.VISIBLE
                sponsoredContainer.visibility = View.VISIBLE
                sponsoredLabel.text = "Sponsored"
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
            // With an empty title, the text, images and item click listener are left as they were
            // from the previous bind.
            if (ad.title.isNotEmpty()) {
                title.text = ad.title
                body.text = ad.body
                cta.text = AdAdapter.formatRating(ad.rating)?:""

                // Image errors are caught here rather than by the outer catch, so the item click
                // listener below is still attached.
                try {
                    // Empty URLs become null, so Glide treats them as a missing model instead of
                    // trying to load an empty string.
                    val imageUrl = ad.imageUrl.ifEmpty { null }
                    val iconUrl = ad.iconUrl.ifEmpty { null }
                    Glide.with(adapter.context).load(imageUrl)
                        .Y(DrawableResourceIds.placeholderImage)
                        .override(500, 500)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .g(j_2.e)
                        .j(DrawableResourceIds.errorImage)
                        .into(image)
                    Glide.with(adapter.context).load(iconUrl)
                        .Y(DrawableResourceIds.placeholderImage)
                        .g(j_2.e)
                        .override(300, 300)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .c()
                        .y0(ad.imageUrl)
                        .into(icon)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                itemView.setOnClickListener {
                    onItemClick(adapter, ad, this, it)
                }
            }
        } catch (e: Exception) {
            e.toString()
        }
    }
    companion object {
        fun onSponsoredClick(
            adapter: AdAdapter,
            holder: NativeAdViewHolder,
            view: View
        ) {

            try {
                // Uses the shared cached click URL, not this holder's ad; an empty URL opens
                // nothing.
                if ((SponsoredItemsCache.current.clickUrl.isNotEmpty())) {
                    adapter.openLink(SponsoredItemsCache.current.clickUrl,holder.position)
                }

            }catch (ex:Exception){
                ex.toString()
            }
        }
        fun onItemClick(
            adapter: AdAdapter,
            ad: AdData,
            holder: NativeAdViewHolder,
            view: View
        ) {
            // The raw link always goes through resolveLink first; nothing opens when the result is
            // empty.
            val destination = AdAdapter.resolveLink(ad.link)

            if (destination.isNotEmpty()) {
                adapter.openLink(destination,holder.position)
            }

        }
    }
}
