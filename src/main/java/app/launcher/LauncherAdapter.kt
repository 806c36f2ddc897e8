/*
 * Drives the app drawer list as a ListAdapter whose rows are diffed by LauncherDiffCallback.
 * submit builds the rows, getItemViewType maps each row to one of three view types, and
 * onCreateViewHolder and onBindViewHolder create and fill the matching holders. App rows share
 * itemSize, which updateItemSize computes at construction and on later calls, and textColor, which
 * setTextColor changes with a full rebind. Icons load through Glide over the app's thumbnail
 * color. Taps go to itemClick or onHeaderClick, long presses go with touch coordinates to
 * allAppsListener, and the fast scroller reads popup text from onChange.
 */
package app.launcher

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.launcher.util.appIcon
import app.launcher.util.appName
import app.launcher.util.getAppSettings
import app.launcher.util.isDefaultHomeApp
import app.launcher.util.realScreenSize
import app.launcher.util.textColor
import app.launcher.util.setOnClickOrLongClick
import app.launcher.util.setVisible
import app.ui.binding.ButtonItemBinding
import app.ui.binding.RootViewBinding
import app.ui.binding.ShapeImageItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.soltetix.textsms.messaging.feature.launcher.models.AppLauncher
import com.soltetix.textsms.messaging.feature.launcher.models.HeaderType
import com.soltetix.textsms.messaging.feature.launcher.models.LauncherDisplayItem
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import launcher.AppDropListener
import ui.base.FontScaleLockedBase

class LauncherAdapter(
    val activity: FontScaleLockedBase,
    val allAppsListener: AppDropListener,
    val itemClick: (item:LauncherDisplayItem) -> Unit,
    val onHeaderClick: (type: HeaderType) -> Unit
) : ListAdapter<LauncherDisplayItem, RecyclerView.ViewHolder>(
    LauncherDiffCallback()
), RecyclerViewFastScroller.OnPopupTextUpdate {

    /**
     * Width and height in pixels shared by every app icon. It stays 0 until updateItemSize sees a
     * positive column count.
     */
    private var itemSize = 0
    /**
     * Read once from the activity. Afterwards only setTextColor changes it.
     */
    private var textColor = activity.textColor
    /**
     * setHasStableIds must be called before the adapter gets observers, that is, before it is
     * attached to a RecyclerView. That is why it runs in init. getItemId supplies the ids.
     */
    init {
        setHasStableIds(true)
        updateItemSize()
    }
    /**
     * Gives each icon a square size from the screen width split into columns. With 1080 px, 4
     * columns, density 2.75 and drawerIconSize 1: cell 270, padding (20-9)*2.75*5/4 = 37 (capped at
     * (270-82)/2 = 94), so itemSize = 270 - 74 = 196. With zero or fewer columns, the previous
     * size is kept (0 at first).
     */
    fun updateItemSize() {
        val columns = activity.getAppSettings().drawerColumnCount
        if (columns > 0) {
            val realScreenSize = activity.realScreenSize
            val width = realScreenSize.x / columns
            val scale = activity.resources.displayMetrics.density
            val padding = ((20 - activity.getAppSettings().drawerIconSize * 9) * scale * 5 / columns).toInt().coerceIn(0, (width - (30 * scale).toInt()) / 2)
            itemSize = width - 2 * padding
            if (itemSize < 0) itemSize = 0
        }
    }
    // The drawer lists the apps in the order given, after the make-default row while another app is the home.
    fun submit(apps: List<AppLauncher>) = submitList(
        listOfNotNull(LauncherDisplayItem.Header(HeaderType.SET_DEFAULT_LAUNCHER).takeIf { !activity.isDefaultHomeApp }) +
            apps.map { LauncherDisplayItem.App(it) }
    )

    fun setTextColor(color:Int){

        // An unchanged color skips the rebind. Otherwise every row is rebound, because every app
        // label uses this color.
        if (color != textColor) {
            textColor = color
            notifyDataSetChanged()
        }

    }
    /**
     * App rows use the hash of launcherIdentifier, the same value LauncherDiffCallback compares.
     * Headers hash "header_" plus the type name, for example "header_SET_DEFAULT_LAUNCHER". The
     * promo row uses the fixed Long.MIN_VALUE.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = getItem(position)) {
            is LauncherDisplayItem.App -> item.launcher.launcherIdentifier.hashCode().toLong()
            is LauncherDisplayItem.Promo -> Long.MIN_VALUE
            is LauncherDisplayItem.Header -> "header_${item.type.name}".hashCode().toLong()
        }
    }


    /**
     * The inner when is an expression over HeaderType, so it must be exhaustive, and a new
     * HeaderType value must get a view type here before the code compiles.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
            is LauncherDisplayItem.App -> appViewType
            is LauncherDisplayItem.Promo -> promoViewType
            is LauncherDisplayItem.Header -> when (item.type) {
                HeaderType.SET_DEFAULT_LAUNCHER -> headerViewType
            }
        }

    /**
     * Called by the fast scroller with the row at the scroll position. An out-of-range position, a
     * non-app row or a null bubbleText all give an empty popup.
     */
    override fun onChange(position: Int): String {
        val item = currentList.getOrNull(position)
        if (item is LauncherDisplayItem.App) {
            return item.launcher.bubbleText ?: ""
        }
        return ""
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatches on the holder class, not the view type. An app holder only binds App items,
        // and promo holders get no data.
        when (holder) {
            is LauncherViewHolder -> {
                when (item) {
                    is LauncherDisplayItem.App -> holder.bind(item.launcher)
                    is LauncherDisplayItem.Promo -> Unit
                    is LauncherDisplayItem.Header -> {} // shouldn't happen
                }
            }
            is HeaderViewHolder -> { holder.bind() }
            is PromoViewHolder -> { }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than header or promo, including appViewType, falls to the else
        // branch and gets an app holder.
        return when (viewType) {
            headerViewType -> {
                val binding = ButtonItemBinding.inflate(inflater,parent,false)
                HeaderViewHolder(binding)
            }

            promoViewType -> {
                val view = RootViewBinding.inflate(inflater, parent, false).root
                PromoViewHolder(view)
            }

            else -> LauncherViewHolder(
                ShapeImageItemBinding.inflate(inflater, parent, false).root
            )
        }
    }

    /**
     * These are initialized after the init block above, so nothing called from init may read them.
     */
    private val appViewType = 0
    private val promoViewType = 1
    private val headerViewType = 2

    inner class LauncherViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(launcher: AppLauncher) {
            // The child views are looked up again from the recycled item view on every bind,
            // because the holder keeps no binding.
            val binding = ShapeImageItemBinding.bind(itemView)

            binding.label.text = launcher.title
            binding.label.setTextColor(textColor)
            // Label size and visibility are read from settings on each bind, so rows show new
            // settings only once they are rebound.
            binding.label.textSize = activity.getAppSettings().drawerTextSize
            binding.label.setVisible(!activity.getAppSettings().drawerLabelHide)

            val lp = binding.image.layoutParams
            // Layout params are written only when they differ from itemSize, so recycled views
            // that already fit do not ask for a new layout.
            if (lp.width != itemSize || lp.height != itemSize) {
                lp.width = itemSize
                lp.height = itemSize
                binding.image.layoutParams = lp
            }
            // The thumbnail color fills the image while Glide loads. ThumbnailLoadListener removes
            // it once the drawable is ready and leaves it if loading fails.
            binding.image.setBackgroundColor(launcher.thumbnailColor)
            Glide.with(itemView.context)
                .load(launcher.drawable)
                .listener(ThumbnailLoadListener(binding))
                .into(binding.image)

            // A long press passes the touch coordinates and the launcher to onAppDropped. A tap
            // wraps the launcher back into a display item for itemClick.
            itemView.setOnClickOrLongClick(
                onLongClick = { x, y ->
                    allAppsListener.onAppDropped(x, y, launcher)
                },
                onClick = { itemClick(LauncherDisplayItem.App(launcher)) })
        }
    }
    inner class HeaderViewHolder(val binding: ButtonItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(){
            binding.label.text = "Make ${activity.appName} as your default home app"
            binding.image.setImageDrawable(itemView.context.appIcon)

            binding.root.setOnClickListener {
                onHeaderClick(HeaderType.SET_DEFAULT_LAUNCHER)
            }

        }
    }
    class PromoViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Only adjusts the background. Both callbacks return false, so Glide still handles the target
     * itself.
     */
    class ThumbnailLoadListener(val binding: ShapeImageItemBinding) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Clearing the background keeps the thumbnail color from showing through transparent
            // parts of the loaded icon.
            binding.image.background = null
            // Returning false lets Glide go on and put the drawable into the image view.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves failure handling to Glide's target, and the thumbnail color
            // stays as the visible fallback.
            return false
        }
    }
}
