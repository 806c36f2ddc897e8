/*
 * Runs AppLovin MAX ads for the launcher from one shared singleton: a single interstitial, plus
 * native ads and banners that are keyed by a string the caller chooses. loadInterstitial creates
 * and loads the interstitial. showInterstitial then shows it, either at once or behind a
 * full-screen progress dialog, and the listener clears the instance once the ad is hidden or fails
 * to display, so the next loadInterstitial builds a fresh one. Native and banner loads first put a
 * shimmer placeholder into the caller's FrameLayout, and their listeners replace it with the
 * rendered ad or empty the container on failure. Per-key maps hold in-flight flags, stored native
 * ads and banner views, and the revenue callbacks of all three formats go to logAdRevenue.
 */
package com.soltetix.textsms.messaging.feature.launcher.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import app.ads.AppUtils
import app.ads.BannerType
import app.ads.NativeAdType
import resources.R
import app.ui.binding.ProgressLayoutBinding
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

/**
 * All state lives in this object, so every screen that uses it shares one interstitial and one set
 * of per-key maps, and calls are expected on the main thread where the views are touched.
 */
object LauncherAdManager {

    /**
     * Replaced on each showInterstitial call, so only the most recent caller receives onResult
     * from the interstitial listener.
     */
    private var adActionListener: LauncherAdsManager.AdActionCallback? = null
    /**
     * The ad is shown right away and the dialog is only dismissed 1000 ms later, so the dialog
     * stays behind the ad while it opens.
     */
    fun dismissDialogAndShowAd(dialog: Dialog) {
        Handler(Looper.getMainLooper()).postDelayed({
            dismissDialog(dialog)
        }, 1000)
        interstitialAd?.showAd()
    }

    /**
     * Exceptions from dismiss are swallowed, so a dialog whose window is already gone does not
     * crash the delayed callback.
     */
    private fun dismissDialog(dialog: Dialog) {
        try {
            dialog.dismiss()
        } catch (ex: Exception) {
        }
    }

    /**
     * Reports false at once when no interstitial is ready. Otherwise the result comes later from
     * the interstitial listener: true when the ad is hidden, false when it fails to display.
     */
    fun showInterstitial(
        activity: Activity, adsResponse: AdsResponse, showDialog: Boolean, onAdAction: LauncherAdsManager.AdActionCallback
    ) {
        adActionListener = onAdAction
        this.activity = activity
        // isReady is false while the ad is still loading and also when interstitialAd is null, and
        // both cases take the false branch.
        if (interstitialAd?.isReady == true) {

            if (showDialog) {
                val progressDialog = Dialog(activity)
                val dialogBinding = ProgressLayoutBinding.inflate(activity.layoutInflater)
                progressDialog.setContentView(dialogBinding.root)
                progressDialog.setCancelable(false)
                progressDialog.setCanceledOnTouchOutside(false)
                // Timeline with the dialog: the ad is requested at 1500 ms, and
                // dismissDialogAndShowAd removes the dialog at about 2500 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissDialogAndShowAd(progressDialog)
                }, 1500)
                // A transparent, match-parent window lets the progress layout cover the whole
                // screen instead of sitting in a default dialog frame.
                progressDialog.window?.let { window ->
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                    window.setGravity(Gravity.CENTER)
                }
                progressDialog.show()
            } else {
                interstitialAd?.showAd()
            }

        } else {
            adActionListener?.onResult(false)
        }
    }

    /**
     * Null means no interstitial exists, and loadInterstitial may then create one. It is set back
     * to null after a hide, a display failure or a load failure.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Stops a second create-and-load while the first request is still pending. It is cleared in
     * onAdLoaded and onAdLoadFailed.
     */
    private var interstitialLoading = false
    private var closeListener: LauncherAdsManager.DismissCallback? = null
    /**
     * Set by showInterstitial and read by the listener to change the window's
     * decor-fits-system-windows setting while the ad is on screen.
     */
    var activity: Activity? = null
        private set
    private var lastInterstitialLoadTime = 0L

    /**
     * Does nothing while an interstitial already exists or is loading, so repeated calls do not
     * stack requests.
     */
    fun loadInterstitial(context: Context, adsResponse: AdsResponse) {
        if (interstitialAd == null && !interstitialLoading) {
            interstitialLoading = true
            // The ad unit is picked at random from the list in adsResponse for each new instance.
            // The context must be an Activity, or the cast throws.
            interstitialAd = MaxInterstitialAd(
                adsResponse.interstitial_All_Array.random(), context as Activity
            )
            interstitialAd?.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    interstitialLoading = false
                    lastInterstitialLoadTime = System.currentTimeMillis()
                }

                // Dropping the instance makes hasInterstitialAd false and lets the next
                // loadInterstitial call start over.
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    interstitialLoading = false
                    interstitialAd = null // Allow retry
                }

                // While the full-screen ad is up, the window is set to fit system windows.
                // onAdHidden and onAdDisplayFailed set it back to false.
                override fun onAdDisplayed(ad: MaxAd) {
                    AdManager.setWebAdPending(true)
                    LauncherAdManager.activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
                }

                // A display failure clears the pending flag and reports false, and it also
                // releases the instance so a new one can be loaded.
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    closeListener?.onDismiss()
                    interstitialAd = null // Allow retry
                    AdManager.setWebAdPending(false)
                    adActionListener?.onResult(false)
                    LauncherAdManager.activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
                }

                // Hiding is the only path that reports true to the caller of showInterstitial.
                override fun onAdHidden(ad: MaxAd) {
                    closeListener?.onDismiss()
                    interstitialAd = null // Allow retry
                    AdManager.setWebAdPending(false)
                    adActionListener?.onResult(true)
                    LauncherAdManager.activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
                }

                override fun onAdClicked(ad: MaxAd) {
                    AdManager.setApplovinAdPending(true)
                }
            })
            // Every paid impression of this interstitial is logged with the ad's own unit id.
            interstitialAd?.setRevenueListener { reportInterstitialRevenue(it) }
            interstitialAd?.loadAd()
        }
    }

    /**
     * True as soon as an instance exists, which includes while it is still loading, so this is not
     * the same as being ready to show.
     */
    fun hasInterstitialAd(): Boolean = interstitialAd != null

    /**
     * Ads stored per uniqueKey. loadNativeAd renders a stored ad once and then removes it together
     * with its loader.
     */
    private val nativeAds = mutableMapOf<String, MaxAd>()
    private val nativeLoaders = mutableMapOf<String, MaxNativeAdLoader>()
    /**
     * With a stored ad, this renders it at once and reports true. Otherwise it shows a shimmer
     * and, unless a fallback load for the same key is running, starts a new loader whose listener
     * renders the ad or clears the container.
     */
    fun loadNativeAd(
        context: Context,
        container: FrameLayout,
        nativeType: NativeAdType,
        adId: String,
        uniqueKey: String,
        onAdAction: (Boolean) -> Unit
    ) {
        nativeAds[uniqueKey]?.let { maxAd ->
            onAdAction.invoke(true)
            // A stored ad is rendered with its own loader if one was kept, and otherwise with a
            // new loader for adId.
            val loader = nativeLoaders[uniqueKey] ?: MaxNativeAdLoader(adId, context)
            renderNativeAd(context, nativeType, container, maxAd, loader)
            nativeAds.remove(uniqueKey)
            nativeLoaders.remove(uniqueKey)
        } ?: run {
            // Each NativeAdType maps to a shimmer layout of matching shape, so the placeholder
            // takes up the space the real ad will use.
            val layoutRes = when (nativeType) {
                NativeAdType.LARGE_NATIVE -> R.layout.shimmer_large_native_applovin
                NativeAdType.LARGE_NATIVE_TOP_MEDIA_VIEW -> R.layout.shimmer_large_native_top_media_applovin
                NativeAdType.LARGE_NATIVE_LAUNCHER_SIDE_PAGE -> R.layout.shimmer_large_launcher_side_page_applovin
                NativeAdType.SMALL_NATIVE_BANNER -> R.layout.shimmer_small_native_banner_applovin
                NativeAdType.LARGE_NATIVE_BANNER -> R.layout.shimmer_large_native_banner_applovin
                NativeAdType.LARGE_NATIVE_NEWS_LIST -> R.layout.shimmer_large_native_news_list_applovin
                NativeAdType.LARGE_NATIVE_CHARGING_PLUGIN -> R.layout.shimmer_large_native_charging_plugin_applovin
            }
            val shimmer =
                LayoutInflater.from(context).inflate(layoutRes, container, false) as LinearLayout
            container.removeAllViews()
            container.addView(shimmer)
            // The shimmer is already in place at this point. If loadNativeAdFromIds is loading for
            // this key, that load's listener will replace the shimmer, so no second loader is
            // started.
            if (nativeLoading[uniqueKey] == true) return
            // This path does not set nativeLoading, so repeated calls for one key can each start
            // their own loader.
            val loader = MaxNativeAdLoader(adId, context).apply {
                setRevenueListener { reportNativeRevenue(adId, it) }
                setNativeAdListener(
                    NativeAdListener(
                        uniqueKey,
                        onAdAction,
                        context,
                        nativeType,
                        container,
                        this,
                        adId
                    )
                )
                loadAd()
            }
        }

    }

    /**
     * In-flight flags for loadNativeAdFromIds, keyed like nativeAds. FallbackNativeAdListener
     * clears the flag on both load and failure.
     */
    private val nativeLoading = mutableMapOf<String, Boolean>()
    /**
     * Unlike loadNativeAd, this does not put a shimmer in the container. The current content stays
     * until the listener renders a new ad or clears the container on failure.
     */
    fun loadNativeAdFromIds(
        context: Context,
        container: FrameLayout,
        nativeType: NativeAdType,
        adIds: List<String>,
        uniqueKey: String,
        onAdAction: (Boolean) -> Unit
    ) {
        if (nativeLoading[uniqueKey] == true) return
        // An empty id list returns before the flag is set, so no loading state is left behind for
        // the key.
        if (adIds.isEmpty()) return
        nativeLoading[uniqueKey] = true
        // A random pick from the list; for example, with three ids, each load has a one-in-three
        // chance of using any one of them.
        val chosenId = adIds.random()
        val loader = MaxNativeAdLoader(chosenId, context).apply {
            setRevenueListener { reportNativeListRevenue(chosenId, it) }
            setNativeAdListener(
                FallbackNativeAdListener(
                    uniqueKey,
                    context,
                    nativeType,
                    container,
                    this,
                    onAdAction,
                    adIds
                )
            )
            loadAd()
        }
    }

    /**
     * Binds the ad into a MaxNativeAdView built from a layout for the type, then makes that view
     * the container's only child, which replaces the shimmer or the previous ad.
     */
    private fun renderNativeAd(
        context: Context,
        nativeAdType: NativeAdType,
        container: FrameLayout,
        ad: MaxAd,
        loader: MaxNativeAdLoader
    ) {
        val layoutRes = when (nativeAdType) {
            NativeAdType.LARGE_NATIVE -> R.layout.max_custom_large_native_ad_view
            NativeAdType.LARGE_NATIVE_TOP_MEDIA_VIEW -> R.layout.max_custom_large_native_top_media_ad_view
            NativeAdType.LARGE_NATIVE_LAUNCHER_SIDE_PAGE -> R.layout.max_custom_large_launcher_side_page_ad_view
            NativeAdType.SMALL_NATIVE_BANNER -> R.layout.max_custom_small_native_banner_ad_view
            NativeAdType.LARGE_NATIVE_BANNER -> R.layout.max_custom_large_native_banner_ad_view
            NativeAdType.LARGE_NATIVE_NEWS_LIST -> R.layout.max_custom_large_native_news_list_ad_view
            // The charging-plugin type reuses the plain large native layout.
            NativeAdType.LARGE_NATIVE_CHARGING_PLUGIN -> R.layout.max_custom_large_native_ad_view
        }
        val builder = MaxNativeAdViewBinder.Builder(layoutRes).apply {
            setTitleTextViewId(R.id.ad_headline)
            setBodyTextViewId(R.id.ad_body)
            setCallToActionButtonId(R.id.ad_call_to_action)
            setIconImageViewId(R.id.ad_icon_image)
            // Both banner-style layouts are bound without a media view. All other types bind
            // R.id.ad_media as the media container.
            if (nativeAdType != NativeAdType.SMALL_NATIVE_BANNER && nativeAdType != NativeAdType.LARGE_NATIVE_BANNER) {
                setMediaContentViewGroupId(R.id.ad_media)
            }
        }
        val nativeAdView = MaxNativeAdView(builder.build(), context)
        loader.render(nativeAdView, ad)
        container.removeAllViews()
        container.addView(nativeAdView)
    }

    /**
     * The native, list, interstitial and banner revenue helpers differ only in where they get the
     * ad unit id, and each one passes it to logAdRevenue.
     */
    private fun reportNativeRevenue(adId: String, ad: MaxAd) {
        logAdRevenue(ad, adId)
    }

    private fun reportNativeListRevenue(chosenId: String, ad: MaxAd) {
        logAdRevenue(ad, chosenId)
    }

    private fun reportInterstitialRevenue(ad: MaxAd) {
        logAdRevenue(ad, ad.adUnitId)
    }

    private fun reportBannerRevenue(adView: MaxAdView, ad: MaxAd) {
        logAdRevenue(ad, adView.adUnitId)
    }

    /**
     * Builds an ad_impression event with the revenue in USD, both as a double and as a string,
     * plus the unit id.
     */
    fun logAdRevenue(ad: MaxAd, adUnitId: String) {
        val revenueValue = ad.revenue
        val revenueBundle = Bundle().apply {
            putString("currency", "USD")
            putDouble("value", revenueValue)
            // Six decimal places; for example, a revenue of 0.00125 gives "0.001250".
            putString("formatted_revenue", String.format("%.6f", revenueValue))
            putString("ad_unit_id", adUnitId)
        }
        // Unit ids that contain "ca-app-pub" are not logged here.
        if (!adUnitId.contains("ca-app-pub")) AppUtils.logEvent("ad_impression", revenueBundle)
    }

    /* ---------------- Banner Handling ---------------- */
    private val bannerLoading = mutableMapOf<String, Boolean>()
    /**
     * Holds the current MaxAdView per key, so a reload can destroy the old view before it builds a
     * new one.
     */
    private val bannerViews = mutableMapOf<String, MaxAdView>()

    /**
     * Shows a shimmer, builds a MaxAdView sized for the banner type and loads it. BannerAdListener
     * later swaps in the wrapped view, or empties the container on failure.
     */
    fun loadBannerAd(
        activity: Activity,
        uniqueKey: String,
        container: FrameLayout,
        bannerType: BannerType,
        adId: String,
        onAdResult: (Boolean) -> Unit
    ) {
        // A second call for a key that is still loading returns without touching the container.
        // The flag is cleared in both onAdLoaded and onAdLoadFailed.
        if (bannerLoading[uniqueKey] == true) return
        bannerLoading[uniqueKey] = true
        // The previous view for this key is destroyed and removed before the new shimmer goes in.
        bannerViews[uniqueKey]?.destroy()
        bannerViews.remove(uniqueKey)
        // A key's side-page markers take priority over bannerType when the shimmer is chosen.
        // Collapsible and normal banners share one placeholder.
        val layoutRes = when {
            uniqueKey.contains("LauncherSidePageBanner") -> R.layout.shimmer_side_page_adaptive_banner_applovin
            uniqueKey.contains("LauncherSidePageNative") -> R.layout.shimmer_launcher_side_page_banner_applovin
            else -> when (bannerType) {
                BannerType.COLLAPSIBLE_BANNER -> R.layout.shimmer_adaptive_banner_applovin
                BannerType.NORMAL_BANNER -> R.layout.shimmer_adaptive_banner_applovin
                BannerType.LARGE_BANNER -> R.layout.shimmer_large_banner_applovin
                BannerType.INLINE_BANNER -> R.layout.shimmer_inline_banner_applovin
            }
        }
        val shimmer = LayoutInflater.from(activity).inflate(layoutRes, container, false)
                as LinearLayout
        container.removeAllViews()
        container.addView(shimmer)
        // The view is stored under the key at once, so a later call can destroy it even if this
        // load never finishes.
        val adView = MaxAdView(adId, activity).apply { bannerViews[uniqueKey] = this }
        adView.setExtraParameter("adaptive_banner", "true")
        // Heights in dp, scaled by density below; at density 3.0 the large view is 750 px tall.
        val bannerHeight = when (bannerType) {
            BannerType.LARGE_BANNER -> 250f
            else -> activity.resources.getDimension(R.dimen.adaptive_banner_height) / activity.resources.displayMetrics.density
        }
        // For types other than the large banner, the dimension is turned into dp and back into
        // pixels. For example, 150 px at density 3.0 gives 50 dp and then 150 px again, and toInt
        // drops any fraction.
        val heightPx =
            (bannerHeight * activity.resources.displayMetrics.density).toInt()
        adView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, heightPx
        )
        adView.setRevenueListener { reportBannerRevenue(adView, it) }
        // The listener receives the same adView and key, so it can wrap exactly this view once it
        // loads.
        adView.setListener(BannerAdListener(uniqueKey, container, adView, onAdResult))
        adView.loadAd()
    }

    /**
     * Puts the loaded banner into a vertical wrapper centred in the container, with thin
     * primary-coloured rules above and below it unless the key marks a launcher side page.
     */
    private fun wrapBannerView(container: FrameLayout, adView: MaxAdView?, uniqueKey: String) {
        if (adView == null) return
        (adView.parent as ViewGroup?)?.removeView(adView)
        // This clears the shimmer, so only the wrapper remains in the container.
        container.removeAllViews()

        val context = container.context
        val wrapper = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
        }

        // Two dp in pixels, truncated; at density 2.75 this is 5.5, so 5 px.
        val dividerThickness = (2 * context.resources.displayMetrics.density).toInt()
        val dividerParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, dividerThickness
        )
        val adParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }

        val topDivider = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
        val bottomDivider = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }

        // Keys with either side-page marker get the bare ad view. All other keys get a divider,
        // then the ad, then a divider.
        if (uniqueKey.contains("LauncherSidePageBanner").not() && uniqueKey.contains("LauncherSidePageNative").not()) {
            wrapper.addView(topDivider, dividerParams)
            wrapper.addView(adView, adParams)
            wrapper.addView(bottomDivider, dividerParams)
        } else {
            wrapper.addView(adView, adParams)
        }

        container.addView(wrapper)
    }

    /* ---------- Listeners ---------- */
    class NativeAdListener(
        private val uniqueKey: String,
        private val onAdAction: (Boolean) -> Unit,
        private val context: Context,
        private val nativeAdType: NativeAdType,
        private val container: FrameLayout,
        private val loader: MaxNativeAdLoader,
        private val adId: String
    ) : MaxNativeAdListener() {
        /**
         * Reports success before rendering, and it renders through the loader that made this ad,
         * which is the loader created in loadNativeAd.
         */
        override fun onNativeAdLoaded(adView: MaxNativeAdView?, ad: MaxAd) {
            onAdAction.invoke(true)
            renderNativeAd(context, nativeAdType, container, ad, loader)
        }

        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            container.removeAllViews()
            onAdAction.invoke(false)
        }

        /**
         * With native_All_Click2Change set, a click starts a fresh load for the same unit through
         * loadNativeAdFromIds, so later loads in this slot use FallbackNativeAdListener.
         */
        override fun onNativeAdClicked(ad: MaxAd) {
            AdManager.setApplovinAdPending(true)
            if (!AdManager.adsResponse.native_All_Click2Change) return
            loadNativeAdFromIds(
                context, container, nativeAdType, listOf(adId), uniqueKey, onAdAction
            )
        }
    }

    /**
     * Listener for loadNativeAdFromIds. It keeps the whole id list so that each click can start a
     * new load from a random id in that list.
     */
    class FallbackNativeAdListener(
        private val uniqueKey: String,
        private val context: Context,
        private val nativeAdType: NativeAdType,
        private val container: FrameLayout,
        private val loader: MaxNativeAdLoader,
        private val onAdAction: (Boolean) -> Unit,
        private val adIds: List<String>
    ) : MaxNativeAdListener() {
        override fun onNativeAdLoaded(adView: MaxNativeAdView?, ad: MaxAd) {
            onAdAction.invoke(true)
            renderNativeAd(context, nativeAdType, container, ad, loader)
            // The flag is cleared only after rendering, so the key is still marked busy while the
            // ad is put into the container.
            nativeLoading[uniqueKey] = false
        }

        /**
         * Each click sets AdManager's pending flag and reloads the slot from the id list. If a
         * load is already marked for this key, the reload is skipped.
         */
        override fun onNativeAdClicked(ad: MaxAd) {
            AdManager.setApplovinAdPending(true)
            loadNativeAdFromIds(
                context, container, nativeAdType, adIds, uniqueKey, onAdAction
            )
        }

        /**
         * On failure, the key is released for a new attempt, the container is emptied and false is
         * reported.
         */
        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            nativeLoading[uniqueKey] = false
            container.removeAllViews()
            onAdAction.invoke(false)
        }
    }

    /**
     * Listens for one MaxAdView load under one key. Only the load, load-failure and click
     * callbacks change any state.
     */
    private class BannerAdListener(
        private val uniqueKey: String,
        private val container: FrameLayout,
        private val adView: MaxAdView,
        private val onAdResult: (Boolean) -> Unit
    ) : MaxAdViewAdListener {
        /**
         * Success clears the in-flight flag and wraps the view into the container.
         */
        override fun onAdLoaded(ad: MaxAd) {
            bannerLoading[uniqueKey] = false
            wrapBannerView(container, adView, uniqueKey)
        }

        /**
         * Failure clears the flag, removes the shimmer and reports false to the caller.
         */
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            bannerLoading[uniqueKey] = false
            container.removeAllViews()
            onAdResult.invoke(false)
        }

        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdHidden(ad: MaxAd) {}
        /**
         * Clicks set AdManager's pending flag, like the native and interstitial clicks do.
         */
        override fun onAdClicked(ad: MaxAd) {
            AdManager.setApplovinAdPending(true)
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
        override fun onAdExpanded(ad: MaxAd) {}
        override fun onAdCollapsed(ad: MaxAd) {}
    }
}
