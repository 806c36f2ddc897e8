/*
 * Drives the launcher side page list. It maps each LauncherDisplayItem to a view type, creates the
 * matching holder, and binds it from the item or from AnalyticsHolder. When a new list is
 * submitted, the ListAdapter's diff callback decides which rows move, stay or rebind. Clicks leave
 * through the two constructor callbacks, or start settings and news screens directly. Connectivity
 * rows register system listeners on attach and drop them on detach, and every ConnectivityHolder
 * reads and writes the adapter's torchEnabled flag. Native ad rows load through AdManager and are
 * tagged by position, so a filled slot is not loaded twice.
 */
package app.launcher

import app.ads.NativeAdType
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.models.GoogleAppsModel
import com.soltetix.textsms.messaging.feature.launcher.models.RecentApps
import com.soltetix.textsms.messaging.feature.launcher.news.NewsDetailsActivity
import com.soltetix.textsms.messaging.feature.launcher.news.NewsModel
import databinding.AppsSectionBinding
import app.ui.binding.CardImageItemBinding
import databinding.ConnectivityBinding
import app.ui.binding.FrameRootBinding
import app.ui.binding.FrameTextBinding
import app.ui.binding.ImageTextRowBinding
import app.ui.binding.LoadingBinding
import databinding.TitleBinding

/**
 * onAppClick receives a package name and an activity name, and either may be null. onButtonClick
 * receives true for the right button and false for the left. categoryName is read when a news card
 * is tapped, so assigning it changes later taps without a rebind.
 */
class SidePageAdapter(
    private val onAppClick: (String?, String?) -> Unit,
    private val onButtonClick: (Boolean) -> Unit,
    var categoryName: String
) :
    ListAdapter<LauncherDisplayItem, RecyclerView.ViewHolder>(LauncherDiffCallback()) {


    /**
     * Shared by every ConnectivityHolder. The torch callback writes it and toggleTorch flips it.
     */
    var torchEnabled = false
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch and is exhaustive over the sealed class, so a new
        // LauncherDisplayItem subtype will not compile until it gets a view type here and a branch
        // in onCreateViewHolder.
        return when (val item = getItem(position)) {
            is LauncherDisplayItem.Defaults -> VIEW_TYPE_DEFAULTS
            is LauncherDisplayItem.Connectivity -> VIEW_TYPE_CONNECTIVITY
            is LauncherDisplayItem.Apps -> VIEW_TYPE_APPS
            is LauncherDisplayItem.NativeAd -> VIEW_TYPE_NATIVE_AD
            is LauncherDisplayItem.News -> VIEW_TYPE_NEWS
            is LauncherDisplayItem.Loading -> VIEW_TYPE_LOADING
            is LauncherDisplayItem.Title -> VIEW_TYPE_TITLE

            // Matched by equality rather than type, so only the AllNews value itself maps here.
            LauncherDisplayItem.AllNews -> VIEW_TYPE_ALL_NEWS

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes onCreateViewHolder built the holder for this item's view type; if the
        // two whens fall out of step, the cast throws ClassCastException. NativeAd receives the
        // adapter position, while News receives the index stored in its item, and the two can
        // differ.
        when (val item = getItem(position)) {
            is LauncherDisplayItem.Defaults -> (holder as DefaultsHolder).bind()
            is LauncherDisplayItem.Apps -> (holder as AppsSectionHolder).bind(
                recentApps = item.recentApps,
                googleApps = item.googleApps
            )

            is LauncherDisplayItem.NativeAd -> (holder as NativeAdHolder).bind(position)
            is LauncherDisplayItem.Loading -> (holder as LoadingHolder).bind()
            is LauncherDisplayItem.News -> (holder as NewsHolder).bind(
                item.model,
                position = item.position
            )
            is LauncherDisplayItem.Connectivity -> (holder as ConnectivityHolder).bindClicks()
            is LauncherDisplayItem.Title -> (holder as TitleHolder).bind()
            is LauncherDisplayItem.AllNews -> (holder as AllNewsHolder).bind()
        }
    }

    /**
     * Any view type without a branch throws, so every constant returned by getItemViewType needs
     * one.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Views are inflated with attachToRoot false because RecyclerView attaches them itself.
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // The two halves of this image-and-text row become the right (primary) and left
            // (secondary) buttons.
            VIEW_TYPE_DEFAULTS -> DefaultsHolder(
                ImageTextRowBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_CONNECTIVITY -> ConnectivityHolder(
                ConnectivityBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_APPS -> AppsSectionHolder(
                AppsSectionBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_NATIVE_AD -> NativeAdHolder(
                FrameRootBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_TITLE -> TitleHolder(
                TitleBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_NEWS -> NewsHolder(
                CardImageItemBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_LOADING -> LoadingHolder(
                LoadingBinding.inflate(inflater, parent, false)
            )

            // News cards and the AllNews row both open NewsDetailsActivity and differ only in the
            // category and start index they pass.
            VIEW_TYPE_ALL_NEWS -> AllNewsHolder(
                FrameTextBinding.inflate(inflater, parent, false)
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Connectivity listeners live only while the row is attached, so an off-screen or recycled
     * holder holds no receivers or callbacks.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is ConnectivityHolder -> {
                holder.register()
            }
        }
    }

    /**
     * Mirrors the register() in onViewAttachedToWindow; skipping it leaves receivers and callbacks
     * registered against the context.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is ConnectivityHolder -> {
                holder.unregister()
            }
        }
    }

    /**
     * areItemsTheSame decides which old and new rows are the same row, for moves and animations.
     * areContentsTheSame then decides whether a matched row is rebound.
     */
    class LauncherDiffCallback : DiffUtil.ItemCallback<LauncherDisplayItem>() {

        /**
         * Rows of different kinds never match and fall through to false, so a kind change at one
         * index is a removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: LauncherDisplayItem,
            newItem: LauncherDisplayItem
        ): Boolean {
            return when {
                // Single-instance rows match by type alone, so a changed Defaults, Connectivity,
                // Apps, NativeAd, Title, AllNews or Loading row is rebound in place rather than
                // removed and inserted.
                oldItem is LauncherDisplayItem.Defaults && newItem is LauncherDisplayItem.Defaults -> true
                oldItem is LauncherDisplayItem.Connectivity && newItem is LauncherDisplayItem.Connectivity -> true
                oldItem is LauncherDisplayItem.Apps && newItem is LauncherDisplayItem.Apps -> true
                oldItem is LauncherDisplayItem.NativeAd && newItem is LauncherDisplayItem.NativeAd -> true
                // News rows match by article id, so an article that changes position is moved
                // instead of recreated.
                oldItem is LauncherDisplayItem.News && newItem is LauncherDisplayItem.News ->
                    oldItem.model.id == newItem.model.id

                oldItem is LauncherDisplayItem.Title && newItem is LauncherDisplayItem.Title -> true
                oldItem is LauncherDisplayItem.AllNews && newItem is LauncherDisplayItem.AllNews -> true
                oldItem is LauncherDisplayItem.Loading && newItem is LauncherDisplayItem.Loading -> true
                else -> false
            }
        }

        /**
         * Objects are equal only to themselves, so a matched Defaults row is never rebound by a
         * diff, even when AnalyticsHolder changes. News equality includes position, so an article
         * whose index changes is rebound with the new index. Apps compares both lists with List
         * equality.
         */
        override fun areContentsTheSame(
            oldItem: LauncherDisplayItem,
            newItem: LauncherDisplayItem
        ): Boolean {
            // Decides whether a matched item is rebound. For Apps, that rebinding rebuilds both
            // nested adapters.
            return oldItem == newItem
        }

    }


    /**
     * Fills the two top buttons from AnalyticsHolder's looks. Primary drives subtitleView,
     * thumbView and rightLayout, and secondary drives titleView, iconView and leftLayout.
     */
    inner class DefaultsHolder(val binding: ImageTextRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // A null defaults object or null field leaves the view as it was. A recycled row
            // therefore keeps its previous text, icon or background for that field.
            val defaults = AnalyticsHolder.defaults()
            defaults?.primary?.let { primary ->

                primary.title?.let { title ->
                    binding.subtitleView.text = title
                }
                primary.iconRes?.let { iconRes ->
                    binding.thumbView.setImageResource(iconRes)
                }
                primary.backgroundRes?.let { background ->
                    binding.rightLayout.setBackgroundResource(background)
                }
            }
            defaults?.secondary?.let { secondary ->

                secondary.title?.let { title ->
                    binding.titleView.text = title
                }
                secondary.iconRes?.let { iconRes ->
                    binding.iconView.setImageResource(iconRes)
                }

                secondary.backgroundRes?.let { background ->
                    binding.leftLayout.setBackgroundResource(background)
                }
            }

            // Listeners are set on every bind, replacing any left from the row's earlier use.
            binding.rightLayout.setOnClickListener { view ->
                onPrimaryClick(view)
            }

            binding.leftLayout.setOnClickListener { view ->
                onSecondaryClick(view)
            }



        }

        private fun onPrimaryClick(view: View) {
            // true marks the primary (right) button, false the secondary (left).
            onButtonClick.invoke(true)
        }

        private fun onSecondaryClick(view: View) {
            onButtonClick.invoke(false)
        }
    }

    /**
     * Shows one article: its title in the subtitle view, lastUpdate in the title view, and its
     * image loaded by Glide.
     */
    inner class NewsHolder(val binding: CardImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: NewsModel, position: Int) {

            binding.subtitle.text = model.title
            binding.title.text = model.lastUpdate

            // Glide ties the request to the target view, so loading into a recycled card replaces
            // that card's earlier request.
            Glide.with(itemView.context)
                .load(model.image)
                .into(binding.icon)

            // The listener captures the position given at bind time, which is the item's own
            // position, not the adapter position.
            itemView.setOnClickListener { v ->
                openNewsDetails(v, position)

            }
        }

        private fun openNewsDetails(v: View, position: Int) {
            val context = itemView.context
            val intent = Intent(context, NewsDetailsActivity::class.java)
            // categoryName is the adapter's value at the moment of the tap, not at bind time.
            intent.putExtra("targetCategory", categoryName)
            // The details screen receives the category and the article index, not the article
            // itself.
            intent.putExtra("currentArticlePosition", position)
            context.startActivity(intent)
        }
    }

    /**
     * Hosts two nested horizontal lists, recent apps and Google apps. A tap in either sends that
     * app's package and activity names to onAppClick.
     */
    inner class AppsSectionHolder(
        val binding: AppsSectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            recentApps: List<RecentApps>,
            googleApps: List<GoogleAppsModel>
        ) {

            binding.recentRecycler.apply {
                // A new adapter is created on every bind, so the nested lists always show the
                // latest recentApps and googleApps.
                adapter = RecentAppsAdapter(recentApps) { app ->

                    launchRecentApp(app)

                }
            }

            // A fresh GoogleAppsAdapter on each bind, the same as the recent list.
            binding.googleRecycler.apply {
                adapter = GoogleAppsAdapter(googleApps) { app ->
                    launchGoogleApp(app)
                }
            }
        }

        private fun launchRecentApp(app: RecentApps) {
            // Package and activity names are passed through as they are, and either may be null.
            onAppClick.invoke(app.packageName, app.activityName)
        }

        private fun launchGoogleApp(app: GoogleAppsModel) {
            onAppClick.invoke(app.packageName, app.activityName)
        }
    }

    /**
     * Hosts one native ad in a frame, loaded by AdManager with the large side-page type and the ad
     * list from adsResponse.
     */
    inner class NativeAdHolder(val binding: FrameRootBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val container = binding.frame

            // Inside apply, the unqualified isNetworkAvailable, loadNativeAd and adsResponse are
            // looked up on AdManager first.
            AdManager.apply {

                // Hidden when offline, but the load below still runs if the tag or child check
                // asks for it.
                container.visibility =
                    if (isNetworkAvailable(itemView.context)) View.VISIBLE else View.GONE

                // Reload only when this slot shows a different ad or is still empty
                if (container.tag != "LauncherSidePageNative_$position" || container.childCount == 0) {
                    // Tag is set before loading, so rebinding the same position with a filled
                    // container does not reload. The tag is keyed by adapter position, so a slot
                    // moved to another position loads again.
                    container.tag = "LauncherSidePageNative_$position"
                    // Example: a holder bound at position 2 gets tag LauncherSidePageNative_2 and
                    // loads. Rebound at 2 with the ad view in place, it skips this call. Rebound
                    // at 5, the tag differs and a new load starts. The same key is passed as the
                    // last argument.
                    loadNativeAd(
                        itemView.context,
                        binding.frame,
                        NativeAdType.LARGE_NATIVE_LAUNCHER_SIDE_PAGE,
                        adsResponse.native_All_Array,
                        "LauncherSidePageNative_$position"
                    )
                }

            }


        }
    }

    /**
     * A quick-settings row for Wi-Fi, mobile data, torch and Bluetooth. Each button shows its
     * state through isSelected. bindClicks runs on every bind, while register and unregister run
     * from the adapter's attach and detach callbacks.
     */
    inner class ConnectivityHolder(val binding: ConnectivityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds exactly the objects register added, so unregister removes the same instances. Null
         * means nothing is held.
         */
        private var wifiReceiver: BroadcastReceiver? = null
        private var bluetoothReceiver: BroadcastReceiver? = null
        private var networkCallback: ConnectivityManager.NetworkCallback? = null
        private var torchCallback: CameraManager.TorchCallback? = null


        fun bindClicks() {

            // TextView only runs a marquee while selected, so these titles are selected at bind
            // time.
            binding.wifiTitle.isSelected=true
            binding.bluetoothTitle.isSelected=true
            binding.torchTitle.isSelected=true
            binding.dataTitle.isSelected=true

            // For Wi-Fi, data and Bluetooth, a tap and a long press open the same settings screen.
            // The torch has only a tap, which toggles the flash directly.
            binding.wifiButton.setOnLongClickListener { view ->
                openWifiSettingsOnLongClick(view)
            }

            binding.wifiButton.setOnClickListener { view ->
                openWifiSettings(view)
            }

            binding.dataButton.setOnLongClickListener { view ->
                openDataUsageOnLongClick(view)
            }

            binding.dataButton.setOnClickListener { view ->
                openDataUsage(view)
            }

            binding.torchButton.setOnClickListener { view ->
                onTorchClick(view)
            }

            binding.bluetoothButton.setOnLongClickListener { view ->
                openBluetoothSettingsOnLongClick(view)
            }

            binding.bluetoothButton.setOnClickListener { view ->
                openBluetoothSettings(view)
            }
        }

        /**
         * Returns false when there is no active network or the system has no capabilities for it.
         */
        private fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(network) ?: return false
            // True only when the active network is cellular. A device on Wi-Fi with mobile data
            // enabled reports false.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }

        /**
         * Each receiver or callback is followed by a direct state read, because receivers and
         * callbacks fire only on later changes. Fields are overwritten without unregistering, so
         * every register() must be paired with an unregister().
         */
        fun register() {
            val context = itemView.context

            // Any Wi-Fi state broadcast makes the row read the full state again, without parsing
            // the intent extras.
            wifiReceiver = object : BroadcastReceiver() {
                override fun onReceive(ctx: Context, intent: Intent) {
                    updateWifiState()
                }
            }
            context.registerReceiver(
                wifiReceiver,
                IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
            )
            updateWifiState()

            // The same pattern for Bluetooth adapter state broadcasts.
            bluetoothReceiver = object : BroadcastReceiver() {
                override fun onReceive(ctx: Context, intent: Intent) {
                    updateBluetoothState()
                }
            }
            context.registerReceiver(
                bluetoothReceiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            )
            updateBluetoothState()

            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The request asks only for cellular networks, so onAvailable and onLost follow mobile
            // data, never Wi-Fi.
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Network callbacks arrive off the main thread, so the view update is posted
                    // to the UI thread.
                    binding.root.post { binding.dataButton.isSelected = true }
                }

                override fun onLost(network: Network) {
                    binding.root.post { binding.dataButton.isSelected = false }
                }
            }
            // The system keeps this callback until the same instance is passed to
            // unregisterNetworkCallback in unregister.
            cm.registerNetworkCallback(request, networkCallback!!)
            // Sets the initial state now, because the callback reports only networks that become
            // available or are lost after this call.
            binding.dataButton.isSelected = isNetworkConnected(context)

            // Torch state
            try {
                // The torch setup sits in its own try, so a camera failure leaves the Wi-Fi,
                // Bluetooth and data listeners registered.
                val cameraManager =
                    context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // onTorchModeChanged fires for each camera id, so with several flash units the
                // last report sets the shared flag.
                torchCallback = object : CameraManager.TorchCallback() {
                    override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                        super.onTorchModeChanged(cameraId, enabled)
                        // Updates the adapter-wide flag, so a later toggle starts from the real
                        // state. This covers changes made outside the app.
                        torchEnabled = enabled
                        // Each attached ConnectivityHolder has its own callback, so each one
                        // updates its own button while all of them write the same flag.
                        binding.torchButton.isSelected = enabled
                    }
                }
                // A null handler delivers callbacks on the calling thread's looper. Registration
                // immediately reports the current torch state of each flash unit.
                cameraManager.registerTorchCallback(torchCallback!!, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Each step sits in its own try so one failure does not stop the rest. Unregistering a
         * receiver that is not registered throws, and the catch absorbs that.
         */
        fun unregister() {
            val context = itemView.context

            // Unregister WiFi
            wifiReceiver?.let { receiver ->
                try {
                    context.unregisterReceiver(receiver)
                } catch (_: Exception) {
                }
            }

            // Unregister Bluetooth
            bluetoothReceiver?.let { receiver ->
                try {
                    context.unregisterReceiver(receiver)
                } catch (_: Exception) {
                }
            }

            // Unregister Network callback
            networkCallback?.let { callback ->
                try {
                    // The ConnectivityManager is fetched again because register keeps only the
                    // callback, not the manager.
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                            as ConnectivityManager
                    cm.unregisterNetworkCallback(callback)
                } catch (_: Exception) {
                }
            }

            // Unregister Torch callback
            torchCallback?.let { callback ->
                try {
                    val cameraManager =
                        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    cameraManager.unregisterTorchCallback(callback)
                } catch (_: Exception) {
                }
            }

            // nullify references
            wifiReceiver = null
            // Once cleared, a second unregister() finds only nulls and does nothing.
            bluetoothReceiver = null
            networkCallback = null
            torchCallback = null
        }


        /**
         * Any exception is printed and leaves the Bluetooth button as it was.
         */
        private fun updateBluetoothState() {
            try {
                // Null on devices without Bluetooth, which shows as not enabled.
                val adapter = BluetoothAdapter.getDefaultAdapter()
                binding.bluetoothButton.isSelected = adapter?.isEnabled == true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun updateWifiState() {
            try {
                // The WifiManager is taken from the application context so it does not hold the
                // activity.
                val wifiManager =
                    itemView.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // isWifiEnabled reports whether the Wi-Fi radio is switched on, not whether a
                // network is joined.
                binding.wifiButton.isSelected = wifiManager.isWifiEnabled
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Flips the shared flag, asks the camera to match it, and mirrors it on the button.
         * Example: with torchEnabled false, a tap sets it to true, turns on the torch of the first
         * camera and selects the button; the next tap reverses all three. The torch callback also
         * reports the resulting state.
         */
        private fun toggleTorch(context: Context) {
            val cm = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                // Always uses the first camera id. An empty list throws before torchEnabled flips,
                // so nothing changes.
                val camId = cm.cameraIdList[0]
                torchEnabled = !torchEnabled
                cm.setTorchMode(camId, torchEnabled)
                binding.torchButton.isSelected = torchEnabled
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun openWifiSettings(view: View) {
            // Starting a settings screen throws when no activity handles the intent; the catch
            // keeps the button from crashing the launcher.
            try {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                itemView.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The same pattern as openWifiSettings, for the Bluetooth settings screen.
         */
        private fun openBluetoothSettings(view: View) {
            try {
                val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                itemView.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Opens the system data usage screen; any exception is printed and ignored.
         */
        private fun openDataUsage(view: View) {
            try {
                val intent = Intent(Settings.ACTION_DATA_USAGE_SETTINGS)
                itemView.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returning true consumes the long press, so the click listener does not also fire.
         */
        private fun openWifiSettingsOnLongClick(view: View): Boolean {
            try {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                itemView.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        private fun openBluetoothSettingsOnLongClick(view: View): Boolean {
            try {
                val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                itemView.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        private fun openDataUsageOnLongClick(view: View): Boolean {
            try {
                val intent = Intent(Settings.ACTION_DATA_USAGE_SETTINGS)
                itemView.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        /**
         * Takes the context at tap time and passes it to toggleTorch, which gets the CameraManager
         * from it.
         */
        private fun onTorchClick(view: View) {
            val context = itemView.context
            toggleTorch(context)
        }


    }

    /**
     * Nested rather than inner, since these holders use no adapter state.
     */
    class TitleHolder(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the title text to white on every bind, overriding the layout's color or any earlier
         * value.
         */
        fun bind() {
            binding.titleView.setTextColor(Color.WHITE)
        }
    }

    class AllNewsHolder(val binding: FrameTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener goes on captionView only, so taps elsewhere in the row do nothing.
         */
        fun bind() {
            binding.captionView.setOnClickListener { view ->
                openAllNews(view)
            }
        }

        private fun openAllNews(v: View) {
            val context = this.itemView.context
            val intent = Intent(context, NewsDetailsActivity::class.java)
            // Fixed category and index 0, so the details screen opens at the first article of the
            // full list.
            intent.putExtra("targetCategory", "All News")
            intent.putExtra("currentArticlePosition", 0)
            context.startActivity(intent)
        }
    }

    class LoadingHolder(val binding: LoadingBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Tints the spinner white on every bind, whatever tint the layout gives it.
         */
        fun bind() {
            binding.progressBar.indeterminateTintList =
                ColorStateList.valueOf(Color.WHITE)
        }
    }

    /**
     * Values need only be distinct. They are compared only between getItemViewType and
     * onCreateViewHolder.
     */
    companion object {
        /**
         * Each constant is used only to map an item kind to its holder, so no two may share a
         * number.
         */
        const val VIEW_TYPE_DEFAULTS = 0
        const val VIEW_TYPE_NEWS = 6
        const val VIEW_TYPE_APPS = 3
        const val VIEW_TYPE_NATIVE_AD = 4
        const val VIEW_TYPE_TITLE = 5
        const val VIEW_TYPE_CONNECTIVITY = 1
        const val VIEW_TYPE_LOADING = 7
        const val VIEW_TYPE_ALL_NEWS = 8
    }
}
