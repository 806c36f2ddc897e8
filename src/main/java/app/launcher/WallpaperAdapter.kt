/*
 * Shows wallpaper thumbnails in a list, each row covering its image with a shimmer placeholder
 * until Glide finishes loading, whether the load succeeds or fails. Items come in through
 * ListAdapter's submitted lists and are diffed by DIFF_CALLBACK. A tap passes the bound
 * WallpaperItem to the callback given at construction.
 */
package app.launcher

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShimmerImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.soltetix.textsms.messaging.feature.launcher.ads.WallpaperItem

class WallpaperAdapter(
    private val onClick: (WallpaperItem) -> Unit
) : ListAdapter<WallpaperItem, WallpaperAdapter.WallpaperViewHolder>(DIFF_CALLBACK) {

    inner class WallpaperViewHolder(val binding: ShimmerImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val binding = ShimmerImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WallpaperViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // Reset to the loading state on every bind, since a recycled holder may still show the
            // previous row's image with its shimmer hidden.
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmer()
            imageView.visibility = View.INVISIBLE

            // into(imageView) replaces any earlier request on this view, so a late result for the
            // row's old item does not reach the new one.
            Glide.with(imageView)
                .load(
                    item.thumbUrl
                        .ifEmpty { item.imageUrl }
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        shimmerLayout.stopShimmer()
                        shimmerLayout.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        // Returning false lets Glide still place the drawable into imageView
                        // itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failure also ends the shimmer and shows the image view, so the row
                        // leaves the loading state either way; returning false lets Glide apply
                        // any error drawable.
                        shimmerLayout.stopShimmer()
                        shimmerLayout.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(imageView)

            // The click listener captures this bind's item, so a recycled holder reports the item
            // it currently shows.
            root.setOnClickListener { onClick(item) }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WallpaperItem>() {
            // Contents compare the whole item.
            override fun areContentsTheSame(oldItem: WallpaperItem, newItem: WallpaperItem): Boolean {
                return oldItem == newItem
            }

            // Items match on imageUrl alone, so two items with the same imageUrl count as one
            // entry here.
            override fun areItemsTheSame(oldItem: WallpaperItem, newItem: WallpaperItem): Boolean {
                return oldItem.imageUrl == newItem.imageUrl
            }
        }
    }
}
