/*
 * Shows a list of image files that the caller owns, loading each with Glide, and reports remove
 * taps by position. Nothing here changes the list, so the caller must change it and then notify
 * the adapter.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import resources.R

/** The picked images, each with a button that hands its position to [onRemove]. */
class ImageAdapter(private val list: ArrayList<File>, private val onRemove: (Int) -> Unit) :
    RecyclerView.Adapter<ImageAdapter.ImageHolder>() {

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val remove: View = view.findViewById(R.id.remove)
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.feedback_image_item, parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        Glide.with(holder.image).load(list[position]).into(holder.image)
        // The position is read when the click happens, not when the row is bound, so it stays
        // correct after rows above it are removed. It is NO_POSITION (-1) if the holder is no
        // longer bound.
        holder.remove.setOnClickListener { onRemove(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = list.size
}
