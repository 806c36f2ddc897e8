/*
 * Shows message attachment parts as gallery pages. getItemViewType sorts each item into image,
 * video or unknown through MmsPartTypes. onCreateViewHolder picks a layout from that type and
 * routes every page tap into clicks. onBindViewHolder loads content only for image items, choosing
 * GIF or bitmap decoding from the resolver's content type.
 */
package gallery

import adapter.ItemAdapter
import adapter.ItemViewHolder
import android.content.ContentResolver
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.resources2.ResourceIdBlockOne
import app.resources2.ResourceIds
import com.bumptech.glide.Glide
import db.MmsPartTypes
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class GalleryAdapter(private val context: Context) : ItemAdapter() {

    private val contentResolver: ContentResolver = context.contentResolver

    /**
     * Emits the tapped page's View on each tap; a PublishSubject replays nothing, so subscribers
     * only see taps made after they subscribe.
     */
    val clicks: Subject<Any> = PublishSubject.create<Any>()

    fun destroy() {

    }

    /**
     * Only image pages get content here; video and unsupported pages keep their inflated layout as
     * is, and a null item binds nothing.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        getItem(position)?.let {
            when(getItemViewType(position)) {
                VIEW_TYPE_IMAGE -> {
                    val mediaUri = it.uri
                    // Only a type of exactly image/gif animates; any other type, including null,
                    // loads as a still bitmap.
                    when (contentResolver.getType(mediaUri)) {
                        "image/gif" -> Glide.with(context)
                                .asGif()
                                .load(it.uri).into(holder.itemView.findViewById<ImageView>(ResourceIds.galleryImage))
                        else -> Glide.with(context)
                                .asBitmap()
                                .load(it.uri).into(holder.itemView.findViewById<ImageView>(ResourceIds.galleryImage))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            VIEW_TYPE_IMAGE -> inflater.inflate(ResourceIdBlockOne.galleryImagePage, parent, false)
            VIEW_TYPE_VIDEO -> inflater.inflate(ResourceIdBlockOne.galleryVideoPage, parent, false)
            else -> inflater.inflate(ResourceIdBlockOne.galleryUnsupportedPage, parent, false)
        }
        view.setOnClickListener { clicks.onNext(it) }
        return ItemViewHolder(view)
    }

    /**
     * Image is checked before video, so a part that matches both counts as an image; a null item
     * falls to VIEW_TYPE_UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int {
        val part = getItem(position)
        return when {
            part != null && MmsPartTypes.isImage(part) -> VIEW_TYPE_IMAGE
            part != null && MmsPartTypes.isVideo(part) -> VIEW_TYPE_VIDEO
            else -> VIEW_TYPE_UNKNOWN
        }
    }

    companion object {

        const val VIEW_TYPE_UNKNOWN = 0
        const val VIEW_TYPE_IMAGE = 1
        const val VIEW_TYPE_VIDEO = 2

    }

}
