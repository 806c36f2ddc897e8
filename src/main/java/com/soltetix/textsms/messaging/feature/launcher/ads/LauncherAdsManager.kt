/*
 * Loads Google Mobile Ads banners, native ads and a single interstitial, shows a placeholder
 * layout in the caller's FrameLayout while an ad loads, and swaps in the rendered ad once it
 * arrives. All state lives in this singleton object. Per-key flags in bannerLoading and
 * nativeLoading stop a second load for the same uniqueKey while one is in flight, and the
 * interstitial, its result callback and its host activity are held in private fields. An
 * interstitial must be loaded with loadInterstitialAd before showInterstitialAd can show it; once
 * it is dismissed or fails to show it is cleared and must be loaded again. The listener classes
 * reset the flags, report outcomes through caller lambdas and, when a random native load fails,
 * fall back to an inline banner; every paid event ends up in logAdRevenue.
 */
package com.soltetix.textsms.messaging.feature.launcher.ads

import app.ads.AppOpenAdManager
import app.ads.AppUtils
import app.ads.BannerType
import app.ads.NativeAdType
import app.ui.binding.NativeAdFrameBinding
import app.ui.binding.NativeAdMediaFrameBinding
import app.ui.binding.NativeAdMediaOverlayBinding
import app.ui.binding.NativeAdMediaPlainBinding
import app.ui.binding.NativeAdPlainBinding
import app.ui.binding.NativeAdTopBinding
import app.ui.binding.ProgressLayoutBinding
import app.resources2.ResourceIdBlockOne
import resources.R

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
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.soltetix.textsms.messaging.feature.chargingmonitor.activity.ChargingPluggedActivity

import java.util.LinkedHashMap

/**
 * Being an object, there is one copy of each field below for the whole process, so a uniqueKey
 * flag set from one screen also blocks that key on any other screen until a listener clears it.
 */
object LauncherAdsManager {
    /**
     * Holds at most one loaded interstitial. While it is non-null, loadInterstitialAd returns
     * early and showInterstitialAd can show it. The content callback sets it back to null after
     * dismissal or a failed show.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * True from the InterstitialAd.load call until either load callback runs, so a second
     * loadInterstitialAd call in that window does nothing.
     */
    private var interstitialLoading = false
    private var lastLoadTime: Long = 0
    private var dismissCallback: DismissCallback? = null
    /**
     * Each showInterstitialAd call replaces this, so only the most recent caller is told the
     * outcome: true after dismissal, false if the ad failed to show.
     */
    private var actionCallback: AdActionCallback? = null
    private val nativeAds: MutableMap<String, NativeAd> = LinkedHashMap()
    /**
     * Reports only whether an interstitial is loaded and not yet consumed; it never starts a load.
     */
    fun isInterstitialReady(): Boolean = interstitialAd != null

    private val pendingNativeAds: MutableMap<String?, Any?> = LinkedHashMap()

    /**
     * Per-uniqueKey flag used by loadAndShowRandomNative. It is true from the start of a load
     * until the ad renders or the load fails. A key that is missing counts as not loading.
     */
    private val nativeLoading: MutableMap<String?, Boolean> = LinkedHashMap()
    /**
     * Per-uniqueKey flag shared by both banner loaders. It is set before the request, and the
     * banner listeners reset it to false on load and on failure.
     */
    private val bannerLoading: MutableMap<String?, Boolean> = LinkedHashMap()
    /**
     * Holds only the newest AdView from loadAndShowBanner, because that method clears the map
     * before adding to it.
     */
    private val bannerViews: MutableMap<String?, AdView> = mutableMapOf()


    /**
     * The activity from the last showInterstitialAd call. The content callback changes
     * decor-fits-system-windows on this activity's window when the ad shows and again when it
     * closes.
     */
    var currentActivity: Activity? = null
        private set

    /**
     * Banner loader whose clicks can switch the slot to a native ad. It follows the same steps as
     * loadAndShowBanner but attaches LauncherBannerAdListener, which carries nativeType and
     * context for that switch. NativeListAdListener also calls this as its fallback and passes the
     * same lambda, so one caller's onAdResult may hear from both the native attempt and the banner
     * attempt. Success is drawn but not reported; only failure calls onAdResult(false).
     */
    fun loadInlineBannerAd(
        context: Context,
        uniqueKey: String,
        container: FrameLayout,
        bannerType: BannerType,
        nativeType: NativeAdType,
        adId: String,
        onAdResult: (Boolean) -> Unit,
    ) {
        // A repeat call for a key that is still loading returns here, before the container is
        // touched, so the earlier request keeps its placeholder.
        if (bannerLoading.get(uniqueKey) == true) {
            return
        }
        bannerLoading.put(uniqueKey, true)
        val adView = AdView(context)
        // The key substring decides first and the banner type only after that. For example, a key
        // containing LauncherSidePageBanner gets the side-page placeholder even when bannerType is
        // LARGE_BANNER. Only the placeholder follows this rule; the ad size below depends on
        // bannerType alone.
        val layout = if (uniqueKey.contains("LauncherSidePageBanner"))
            ResourceIdBlockOne.activity_main_banner2_sidepage
        else if (uniqueKey.contains("LauncherSidePageNative"))
            ResourceIdBlockOne.activity_main_banner2_nativesidepage
        else if (uniqueKey.contains(ChargingPluggedActivity::class.java.simpleName))
            ResourceIdBlockOne.activity_main_mediantive_charging
        else when (bannerType) {
            BannerType.COLLAPSIBLE_BANNER -> ResourceIdBlockOne.activity_main_banner2

            BannerType.NORMAL_BANNER -> ResourceIdBlockOne.activity_main_banner2
            BannerType.LARGE_BANNER -> ResourceIdBlockOne.activity_main_banner2_large
            BannerType.INLINE_BANNER -> ResourceIdBlockOne.activity_main_banner2_inline
        }
        // The root is cast to LinearLayout, so each of these layouts must have a LinearLayout root
        // or a ClassCastException is thrown. It is inflated with attachToRoot false and then added
        // by hand after the container is cleared.
        val placeholder =
            LayoutInflater.from(context).inflate(layout, container, false) as LinearLayout
        container.removeAllViews()
        container.addView(placeholder)


        adView.adUnitId = adId




        val adRequest: AdManagerAdRequest
        // Only collapsible banners get the AdMob extras bundle with collapsible set to bottom;
        // every other type sends a plain request.
        if (bannerType == BannerType.COLLAPSIBLE_BANNER) {
            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            adRequest = AdManagerAdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        } else adRequest = AdManagerAdRequest.Builder().build()

        // LARGE_BANNER uses the fixed large size and INLINE_BANNER the inline adaptive size.
        // NORMAL and COLLAPSIBLE fall to the anchored adaptive size. Both adaptive sizes come from
        // the full screen width in dp.
        adView.setAdSize(
            when (bannerType) {
                BannerType.LARGE_BANNER -> AdSize.LARGE_BANNER
                BannerType.INLINE_BANNER -> getInlineBannerSize(context)
                else -> getAdaptiveBannerSize(context)
            }
        )

        adView.setOnPaidEventListener { adValue -> onInlineBannerPaidEvent(adView, adValue) }
        // The outcome arrives through the listener set on the next line. On success
        // addBannerToContainer replaces the placeholder with the AdView; on failure the container
        // is emptied.
        adView.loadAd(adRequest)
        adView.adListener = LauncherBannerAdListener(uniqueKey, container, onAdResult, adView,context,nativeType)
    }

    /**
     * Same flow as loadInlineBannerAd but with BannerAdListener, whose click handler never
     * switches to a native ad, and with the AdView recorded in bannerViews. onAdResult is called
     * only with false on failure; a successful banner is shown but not reported.
     */
    fun loadAndShowBanner(
        context: Context, uniqueKey: String, container: FrameLayout,
        bannerType: BannerType, adId: String, onAdResult: (Boolean) -> Unit
    ) {
        if (bannerLoading.get(uniqueKey) == true) {
            return
        }
        bannerLoading.put(uniqueKey, true)
        // Clearing first keeps bannerViews at one entry at most, dropping references to banners
        // created earlier under other keys.
        bannerViews.clear()
        val adView = AdView(context)
        bannerViews[uniqueKey] = adView
        val layout = if (uniqueKey.contains("LauncherSidePageBanner"))
            ResourceIdBlockOne.activity_main_banner2_sidepage
        else if (uniqueKey.contains("LauncherSidePageNative"))
            ResourceIdBlockOne.activity_main_banner2_nativesidepage
        else if (uniqueKey.contains(ChargingPluggedActivity::class.java.simpleName))
            ResourceIdBlockOne.activity_main_mediantive_charging
        else when (bannerType) {
            BannerType.COLLAPSIBLE_BANNER -> ResourceIdBlockOne.activity_main_banner2

            BannerType.NORMAL_BANNER -> ResourceIdBlockOne.activity_main_banner2
            BannerType.LARGE_BANNER -> ResourceIdBlockOne.activity_main_banner2_large
            BannerType.INLINE_BANNER -> ResourceIdBlockOne.activity_main_banner2_inline
        }
        val placeholder =
            LayoutInflater.from(context).inflate(layout, container, false) as LinearLayout
        container.removeAllViews()
        container.addView(placeholder)
        adView.adUnitId = adId
        val adRequest: AdManagerAdRequest
        if (bannerType == BannerType.COLLAPSIBLE_BANNER) {
            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            adRequest = AdManagerAdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        } else adRequest = AdManagerAdRequest.Builder().build()
        adView.setAdSize(
            when (bannerType) {
                BannerType.LARGE_BANNER -> AdSize.LARGE_BANNER
                BannerType.INLINE_BANNER -> getInlineBannerSize(context)
                else -> getAdaptiveBannerSize(context)
            }
        )
        // Revenue from this banner is logged against the AdView's own ad unit id, which is set
        // above before loading.
        adView.setOnPaidEventListener { adValue -> onBannerPaidEvent(adView, adValue) }
        adView.loadAd(adRequest)
        adView.adListener = BannerAdListener(uniqueKey, container, onAdResult, adView)
    }

    /**
     * Fills the container with a type-specific placeholder and requests one native ad from adId.
     * onNativeAdLoaded reports true just before rendering. LauncherNativeAdListener reports false
     * on failure and, on a click, may start loadAndShowRandomNative with this same adId.
     */
    fun loadAndShowNativeAd(
        context: Context,
        container: FrameLayout,
        nativeType: NativeAdType,
        adId: String,
        uniqueKey: String,
        onAdAction: (Boolean) -> Unit
    ) {
        val ad = nativeAds[uniqueKey]
        if (ad != null) {
            onAdAction(true)
            renderNativeAd(context, nativeType, container, ad)
            // Consume the ad to avoid reusing
            nativeAds.remove(uniqueKey)
            return
        }
        // Each NativeAdType maps to its own loading placeholder. Because this when is used as a
        // value it must cover every enum value, so adding a type forces a layout choice here and a
        // branch in renderNativeAd.
        val layout = when (nativeType) {
            NativeAdType.LARGE_NATIVE -> ResourceIdBlockOne.activity_main_mediantive
            NativeAdType.LARGE_NATIVE_TOP_MEDIA_VIEW -> ResourceIdBlockOne.activity_main_mediantiveoverlay
            NativeAdType.LARGE_NATIVE_LAUNCHER_SIDE_PAGE -> ResourceIdBlockOne.activity_main_mediantive_plain
            NativeAdType.SMALL_NATIVE_BANNER -> ResourceIdBlockOne.activity_main_bannertive
            NativeAdType.LARGE_NATIVE_BANNER -> ResourceIdBlockOne.activity_main_bannertive_large
            NativeAdType.LARGE_NATIVE_NEWS_LIST -> ResourceIdBlockOne.activity_main_mediantive_plain_top
            NativeAdType.LARGE_NATIVE_CHARGING_PLUGIN -> ResourceIdBlockOne.activity_main_mediantive_charging
        }
        // The placeholder goes in before the loading check below. A call for a key that
        // loadAndShowRandomNative is still loading therefore resets the container to the
        // placeholder and then returns, and the pending random ad later replaces that placeholder.
        val placeholder =
            LayoutInflater.from(context).inflate(layout, container, false) as LinearLayout
        container.removeAllViews()
        container.addView(placeholder)

        if (nativeLoading[uniqueKey] == true) {
            return
        }
        // This path never sets nativeLoading. The guard above therefore only applies when
        // loadAndShowRandomNative has marked the key.
        val adLoader: AdLoader = AdLoader.Builder(context, adId).forNativeAd { ad: NativeAd ->
            onNativeAdLoaded(uniqueKey, onAdAction, context, nativeType, container, adId, ad)
        }
            .withAdListener(
                LauncherNativeAdListener(
                    uniqueKey,
                    container,
                    onAdAction,
                    context,
                    nativeType,
                    adId,
                )
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build()).build()
            )
            .build()
        // One request per call. Video starts muted. The delivered ad goes to onNativeAdLoaded,
        // which hooks up revenue logging, calls onAdAction(true) and renders into the container.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Picks one ad unit id at random for each call and loads a native ad without drawing a
     * placeholder first, so whatever the container holds stays until the ad renders or the failure
     * path clears it. Success is not reported to onAdAction. That lambda is reached only through
     * the banner fallback, which calls it with false if the banner fails as well.
     */
    fun loadAndShowRandomNative(
        context: Context,
        container: FrameLayout,
        nativeType: NativeAdType,
        adIds: List<String>,
        uniqueKey: String,
        onAdAction: (Boolean) -> Unit
    ) {
        if (nativeLoading[uniqueKey] == true) {
            return
        }
        // This check comes after the loading guard but before the flag is set, so an empty list
        // leaves the key free for later calls.
        if (adIds.isEmpty()) return
        nativeLoading[uniqueKey] = true
        // Each id is equally likely on every call. For example, with three ids each has a
        // one-in-three chance, and two calls in a row may pick the same id.
        val adId = adIds.random()

        val adLoader: AdLoader =
            AdLoader.Builder(context, adId).forNativeAd { ad: NativeAd ->
                onNativeAdReady(uniqueKey, context, nativeType, container, adId, ad)
            }.withAdListener(
                NativeListAdListener(
                    uniqueKey,
                    container,
                    nativeType,
                    context,
                    onAdAction,
                    adIds,
                )
            )
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build()).build()
                )
                .build()
        // nativeLoading is cleared in onNativeAdReady on success and in NativeListAdListener on
        // failure. A click on the rendered ad comes back here with the same ids and replaces the
        // ad.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Starts one interstitial load from a random id in interstitial_All_Array, unless an ad is
     * already held or a load is pending. The array must not be empty, since Kotlin's random()
     * throws NoSuchElementException on an empty list. InterstitialLoadCallback either stores the
     * ad or calls onAdFailed.
     */
    fun loadInterstitialAd(context: Context, adsResponse: AdsResponse, onAdFailed : () -> Unit) {
        if (interstitialAd != null || interstitialLoading) return

        // Set before the asynchronous load so that overlapping calls return at the check above.
        // Both load callbacks set it back to false.
        interstitialLoading = true
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            context,
            (adsResponse.interstitial_All_Array.random()),
            adRequest,
            InterstitialLoadCallback(onAdFailed)
        )
    }

    /**
     * Records the callback and the activity for the content callback, then shows the held
     * interstitial either at once or behind a full-screen progress dialog. With no ad loaded it
     * reports false right away and does not start a load.
     */
    fun showInterstitialAd(
        activity: Activity,
        adsResponse: AdsResponse,
        showProgress: Boolean,
        onAdAction: AdActionCallback
    ) {
        actionCallback = onAdAction
        currentActivity = activity
        val ad = interstitialAd
        if (ad != null) {
            // With showProgress, the ad is shown 1500 ms later by showInterstitialAfterDelay. That
            // method closes the dialog another 1000 ms on, so the dialog stays up for the first
            // second after show is called.
            if (showProgress) {
                val progressDialog = Dialog(activity)
                val progressBinding: ProgressLayoutBinding =
                    ProgressLayoutBinding.inflate(activity.layoutInflater)
                progressDialog.setContentView(progressBinding.root)
                // The dialog cannot be cancelled with back or with a touch outside, so only
                // dismissDialog closes it.
                progressDialog.setCancelable(false)
                progressDialog.setCanceledOnTouchOutside(false)

                // The delayed task reads interstitialAd again after 1500 ms instead of using the
                // ad captured above. If the field was cleared in the meantime, no ad is shown, but
                // the dialog still closes on schedule.
                Handler(Looper.getMainLooper()).postDelayed(
                    { this.showInterstitialAfterDelay(activity, progressDialog) },
                    1500
                )

                // A full-size window with a transparent background, so only the progress layout
                // shows over the activity.
                val window = progressDialog.window
                if (window != null) {
                    window.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                    window.setGravity(Gravity.CENTER)
                }
                progressDialog.show()
            } else {
                ad.show(activity)
            }
        } else {
            onAdAction.onResult(false)
        }
    }

    /**
     * Schedules the dialog dismissal first and then calls show; the dismissal runs 1000 ms later
     * on the main looper.
     */
    private fun showInterstitialAfterDelay(activity: Activity, progressDialog: Dialog) {
        Handler(Looper.getMainLooper()).postDelayed({
            dismissDialog(progressDialog)
        }, 1000)

        interstitialAd?.show(activity)
    }

    /**
     * Any exception from dismiss is caught and ignored, so the delayed task does not throw if the
     * dialog's window is already gone.
     */
    private fun dismissDialog(progressDialog: Dialog) {
        try {
            progressDialog.dismiss()
        } catch (e: Exception) {
        }
    }

    private fun onBannerPaidEvent(adView: AdView, adValue: AdValue) {
        logAdRevenue(adValue, adView.adUnitId)
    }

    private fun onInlineBannerPaidEvent(adView: AdView, adValue: AdValue) {
        logAdRevenue(adValue, adView.adUnitId)
    }

    /**
     * Success path for loadAndShowNativeAd. It attaches revenue logging keyed by the requested
     * adId, and reports true before the ad views are built.
     */
    private fun onNativeAdLoaded(
        uniqueKey: String,
        onAdAction: (Boolean) -> Unit,
        context: Context,
        nativeType: NativeAdType,
        container: FrameLayout,
        adId: String,
        ad: NativeAd
    ) {
        ad.setOnPaidEventListener { adValue -> onNativeAdPaidEvent(adId, adValue) }
        onAdAction(true)
        renderNativeAd(context, nativeType, container, ad)
    }

    private fun onNativeAdPaidEvent(adId: String, adValue: AdValue) {
        logAdRevenue(adValue, adId)
    }

    /**
     * Success path for loadAndShowRandomNative. It renders the ad and only then clears
     * nativeLoading, so the key can load again, for example after a click on this ad. It never
     * calls onAdAction.
     */
    private fun onNativeAdReady(
        uniqueKey: String,
        context: Context,
        nativeType: NativeAdType,
        container: FrameLayout,
        adId: String,
        newNativeAd: NativeAd
    ) {
        newNativeAd.setOnPaidEventListener { adValue -> onNativeAdPaid(adId, adValue) }
        renderNativeAd(context, nativeType, container, newNativeAd)
        nativeLoading[uniqueKey] = false
    }

    private fun onNativeAdPaid(adId: String, adValue: AdValue) {
        logAdRevenue(adValue, adId)
    }

    /**
     * Routes each type to a populate function; LARGE_NATIVE and LARGE_NATIVE_CHARGING_PLUGIN share
     * one. Every populate function replaces whatever the container holds, whether a placeholder or
     * a previous ad.
     */
    private fun renderNativeAd(
        context: Context,
        type: NativeAdType,
        container: FrameLayout,
        nativeAd: NativeAd
    ) {
        when (type) {
            NativeAdType.LARGE_NATIVE, NativeAdType.LARGE_NATIVE_CHARGING_PLUGIN -> populateLargeNativeAd(
                context,
                container,
                nativeAd
            )

            NativeAdType.LARGE_NATIVE_TOP_MEDIA_VIEW -> populateLargeTopMediaAd(
                context,
                container,
                nativeAd
            )

            NativeAdType.LARGE_NATIVE_LAUNCHER_SIDE_PAGE -> populateLauncherSideNativeAd(
                context,
                container,
                nativeAd
            )

            NativeAdType.SMALL_NATIVE_BANNER -> populateSmallBannerAd(context, container, nativeAd)
            NativeAdType.LARGE_NATIVE_BANNER -> populateBannerNativeAd(context, container, nativeAd)
            NativeAdType.LARGE_NATIVE_NEWS_LIST -> populateNewsListAd(context, container, nativeAd)
        }
    }

    /**
     * Inflates the media-frame layout, registers its views as the ad's asset views and fills them.
     * It binds the ad with setNativeAd only after all assets are set, and adds the view to the
     * container last.
     */
    private fun populateLargeNativeAd(
        context: Context,
        container: FrameLayout,
        nativeAd: NativeAd
    ) {
        val binding = NativeAdMediaFrameBinding.inflate(LayoutInflater.from(context))
        val nativeAdView = binding.nativeAdView

        nativeAdView.headlineView  = binding.body
        nativeAdView.bodyView = binding.headline
        nativeAdView.callToActionView = binding.callToAction
        nativeAdView.iconView = binding.icon
        nativeAdView.mediaView = binding.mediaView



        binding.body.text = nativeAd.headline

        // mediaContent may be null; in that case the MediaView is left empty rather than hidden.
        nativeAd.mediaContent?.let {
            binding.mediaView.setMediaContent(it)
        }

        // A missing icon is set to GONE and frees its space. Missing body or call-to-action text
        // below is only made INVISIBLE, which keeps the layout's spacing.
        if (nativeAd.icon == null) {
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.setImageDrawable(nativeAd.icon?.drawable)
            binding.icon.visibility = View.VISIBLE
        }

        if (nativeAd.body == null) {
            binding.headline.visibility = View.INVISIBLE
        } else {
            binding.headline.visibility = View.VISIBLE
            binding.headline.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding.callToAction.visibility = View.INVISIBLE
        } else {
            binding.callToAction.visibility = View.VISIBLE
            binding.callToAction.text = nativeAd.callToAction
        }

        // Called after the asset views are registered and filled, so the SDK tracks impressions
        // and clicks on those views.
        nativeAdView.setNativeAd(nativeAd)



        container.removeAllViews()
        container.addView(binding.root)
    }

    /**
     * Same steps as populateLargeNativeAd, using the plain media layout for the launcher side
     * page.
     */
    private fun populateLauncherSideNativeAd(
        context: Context,
        container: FrameLayout,
        nativeAd: NativeAd
    ) {
        val binding = NativeAdMediaPlainBinding.inflate(LayoutInflater.from(context))
        val nativeAdView = binding.nativeAdView

        nativeAdView.headlineView  = binding.body
        nativeAdView.bodyView = binding.headline
        nativeAdView.callToActionView = binding.callToAction
        nativeAdView.iconView = binding.icon
        nativeAdView.mediaView = binding.mediaView



        binding.body.text = nativeAd.headline

        nativeAd.mediaContent?.let {
            binding.mediaView.setMediaContent(it)
        }

        if (nativeAd.icon == null) {
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.setImageDrawable(nativeAd.icon?.drawable)
            binding.icon.visibility = View.VISIBLE
        }

        if (nativeAd.body == null) {
            binding.headline.visibility = View.INVISIBLE
        } else {
            binding.headline.visibility = View.VISIBLE
            binding.headline.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding.callToAction.visibility = View.INVISIBLE
        } else {
            binding.callToAction.visibility = View.VISIBLE
            binding.callToAction.text = nativeAd.callToAction
        }

        nativeAdView.setNativeAd(nativeAd)



        container.removeAllViews()
        container.addView(binding.root)
    }

    /**
     * Small native banner: no media view is registered, so only the icon and text assets are shown
     * and tracked.
     */
    private fun populateSmallBannerAd(
        context: Context,
        container: FrameLayout,
        nativeAd: NativeAd
    ) {
        // Inflate the native banner ad view
        val binding = NativeAdPlainBinding.inflate(LayoutInflater.from(context))
        val nativeAdView = binding.nativeAdView

        // Set other assets like headline, call to action, etc.
        nativeAdView.headlineView  = binding.body
        nativeAdView.bodyView = binding.headline
        nativeAdView.callToActionView = binding.callToAction
        nativeAdView.iconView = binding.icon

        // Set the text views for ad content
        binding.body.text = nativeAd.headline

        if (nativeAd.icon == null) {
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.setImageDrawable(nativeAd.icon?.drawable)
            binding.icon.visibility = View.VISIBLE
        }

        if (nativeAd.body == null) {
            binding.headline.visibility = View.INVISIBLE
        } else {
            binding.headline.visibility = View.VISIBLE
            binding.headline.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding.callToAction.visibility = View.INVISIBLE
        } else {
            binding.callToAction.visibility = View.VISIBLE
            binding.callToAction.text = nativeAd.callToAction
        }




        // Assign native ad to the nativeAdView
        nativeAdView.setNativeAd(nativeAd)



        container.removeAllViews()
        container.addView(binding.root)
    }

    /**
     * Overlay-media variant; each field is handled the same way as in populateLargeNativeAd.
     */
    private fun populateLargeTopMediaAd(
        context: Context,
        container: FrameLayout,
        nativeAd: NativeAd
    ) {
        // Inflate the native ad view
        val binding = NativeAdMediaOverlayBinding.inflate(LayoutInflater.from(context))
        val nativeAdView = binding.nativeAdView

        nativeAdView.headlineView  = binding.body
        nativeAdView.bodyView = binding.headline
        nativeAdView.callToActionView = binding.callToAction
        nativeAdView.iconView = binding.icon
        nativeAdView.mediaView = binding.mediaView



        // Set the text views for ad content
        binding.body.text = nativeAd.headline

        nativeAd.mediaContent?.let {
            binding.mediaView.setMediaContent(it)
        }

        if (nativeAd.icon == null) {
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.setImageDrawable(nativeAd.icon?.drawable)
            binding.icon.visibility = View.VISIBLE
        }

        if (nativeAd.body == null) {
            binding.headline.visibility = View.INVISIBLE
        } else {
            binding.headline.visibility = View.VISIBLE
            binding.headline.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding.callToAction.visibility = View.INVISIBLE
        } else {
            binding.callToAction.visibility = View.VISIBLE
            binding.callToAction.text = nativeAd.callToAction
        }



        // Assign native ad to the nativeAdView
        nativeAdView.setNativeAd(nativeAd)



        container.removeAllViews()
        container.addView(binding.root)
    }

    /**
     * Frame-layout variant of the icon-and-text banner, with the same steps as
     * populateSmallBannerAd.
     */
    private fun populateBannerNativeAd(
        context: Context,
        container: FrameLayout,
        nativeAd: NativeAd
    ) {
        // Inflate the native banner ad view
        val binding = NativeAdFrameBinding.inflate(LayoutInflater.from(context))
        val nativeAdView = binding.nativeAdView

        // Set other assets like headline, call to action, etc.
        nativeAdView.headlineView  = binding.body
        nativeAdView.bodyView = binding.headline
        nativeAdView.callToActionView = binding.callToAction
        nativeAdView.iconView = binding.icon

        // Set the text views for ad content
        binding.body.text = nativeAd.headline

        if (nativeAd.icon == null) {
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.setImageDrawable(nativeAd.icon?.drawable)
            binding.icon.visibility = View.VISIBLE
        }

        if (nativeAd.body == null) {
            binding.headline.visibility = View.INVISIBLE
        } else {
            binding.headline.visibility = View.VISIBLE
            binding.headline.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding.callToAction.visibility = View.INVISIBLE
        } else {
            binding.callToAction.visibility = View.VISIBLE
            binding.callToAction.text = nativeAd.callToAction
        }




        // Assign native ad to the nativeAdView
        nativeAdView.setNativeAd(nativeAd)



        container.removeAllViews()
        container.addView(binding.root)
    }
    /**
     * News-list variant: the binding root itself is the NativeAdView, and no icon view is
     * registered or filled, so only media, text and call-to-action appear.
     */
    private fun populateNewsListAd(
        context: Context,
        container: FrameLayout,
        nativeAd: NativeAd
    ) {
        // Inflate the native ad view
        val binding = NativeAdTopBinding.inflate(LayoutInflater.from(context))
        val nativeAdView = binding.root

        nativeAdView.headlineView  = binding.body
        nativeAdView.bodyView = binding.headline
        nativeAdView.callToActionView = binding.callToAction
        nativeAdView.mediaView = binding.mediaView



        // Set the text views for ad content
        binding.body.text = nativeAd.headline

        nativeAd.mediaContent?.let {
            binding.mediaView.setMediaContent(it)
        }

        if (nativeAd.body == null) {
            binding.headline.visibility = View.INVISIBLE
        } else {
            binding.headline.visibility = View.VISIBLE
            binding.headline.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding.callToAction.visibility = View.INVISIBLE
        } else {
            binding.callToAction.visibility = View.VISIBLE
            binding.callToAction.text = nativeAd.callToAction
        }



        // Assign native ad to the nativeAdView
        nativeAdView.setNativeAd(nativeAd)



        container.removeAllViews()
        container.addView(binding.root)
    }

    fun logAdRevenue(
        adValue: AdValue,
        adUnitId: String
    ) {
        // Converts micros to currency units. For example, valueMicros 1234567 gives value 1.234567
        // and formatted_revenue 1.234567. The six-decimal format uses the default locale, so some
        // locales print a comma instead of a point.
        val value = adValue.valueMicros / 1000000.0
        val bundle = Bundle()
        bundle.putString("currency", adValue.currencyCode)
        bundle.putDouble("value", value)
        bundle.putString(
            "formatted_revenue", String.format(
                "%.6f",
                value
            )
        )
        // The SDK's integer precision type is stored as is, with no mapping.
        bundle.putInt("precision", adValue.precisionType)
        bundle.putString("ad_unit_id", adUnitId)

        // The impression event is only sent for ad unit ids without the "ca-app-pub" prefix
        if (!adUnitId.contains("ca-app-pub")) AppUtils.logEvent("ad_impression", bundle)
    }


    /**
     * Width in pixels divided by density gives dp; for example, 1080 px at density 2.625 is 411 dp
     * after truncation. The full screen width is used, whatever the container's own width or
     * padding.
     */
    private fun getAdaptiveBannerSize(context: Context): AdSize {
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val adWidth = (displayMetrics.widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Takes the same width in dp as getAdaptiveBannerSize and passes it to the inline adaptive
     * size for the current orientation.
     */
    fun getInlineBannerSize(context: Context): AdSize {
        val displayMetrics = context.resources.displayMetrics
        val adWidthPixels =
            displayMetrics.widthPixels
        val density = displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth)
    }


    /**
     * Detaches the AdView from any old parent, since addView throws for a child that already has
     * one. It then rebuilds the container as a vertical LinearLayout holding the banner. A null
     * adView returns before anything is cleared, so the placeholder stays.
     */
    private fun addBannerToContainer(
        container: FrameLayout,
        adView: AdView?,
        uniqueKey: String
    ) {
        if (adView == null) return
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        container.removeAllViews()
        val context = container.context
        val bannerLayout = LinearLayout(context)
        bannerLayout.orientation = LinearLayout.VERTICAL
        val bannerParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        bannerParams.gravity = Gravity.CENTER
        bannerLayout.layoutParams = bannerParams
        // 2 dp in pixels, truncated; for example, density 2.75 gives 5.5, which becomes 5 px.
        val dividerHeight = (2 * context.resources.displayMetrics.density).toInt()
        val dividerParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight)
        val adParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        adParams.gravity = Gravity.CENTER
        val topDivider = View(context)
        topDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.ad_divider))
        val bottomDivider = View(context)
        bottomDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.ad_divider))
        // Divider lines around the banner, except on the launcher side pages
        if (!uniqueKey.contains("LauncherSidePageBanner") && !uniqueKey.contains("LauncherSidePageNative")) {
            bannerLayout.addView(topDivider, dividerParams)
            bannerLayout.addView(adView, adParams)
            bannerLayout.addView(bottomDivider, dividerParams)
        } else {
            bannerLayout.addView(adView, adParams)
        }
        container.addView(bannerLayout)
    }

    /**
     * Returns whatever AdsApplication.instance holds; this object neither creates nor loads
     * app-open ads.
     */
    fun getAppOpenAdManager(): AppOpenAdManager? {
        return AdsApplication.instance.appOpenAdManager
    }



    /**
     * Invoked through dismissCallback when an interstitial is dismissed or fails to show.
     */
    fun interface DismissCallback {
        fun onDismiss()
    }

    /**
     * Outcome of showInterstitialAd: false if no ad was loaded or it failed to show, true once it
     * has been dismissed.
     */
    fun interface AdActionCallback {
        fun onResult(loaded: Boolean)
    }


    /**
     * Listener for loadAndShowBanner. It resets the key's loading flag on both outcomes, so a key
     * whose banner failed can be tried again.
     */
    private class BannerAdListener(
        private val uniqueKey: String, private val container: FrameLayout
        , private val onAdResult: (Boolean) -> Unit, private val view: AdView
    ) : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            // A click only passes true to AdManager.setApplovinAdPending. Unlike
            // LauncherBannerAdListener, no native ad is loaded in its place.
            AdManager.setApplovinAdPending(true)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)

            bannerLoading.put(uniqueKey, false)
            // On failure the placeholder is removed, leaving the container empty before
            // onAdResult(false) runs.
            container.removeAllViews()
            onAdResult(false)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            bannerLoading.put(uniqueKey, false)

            addBannerToContainer(container, view, uniqueKey)
        }
    }

    /**
     * On load, stores the ad for showInterstitialAd and hooks up its revenue logging and content
     * callback. On failure, clears the state so the next loadInterstitialAd can retry, then runs
     * onAdFailed.
     */
    class InterstitialLoadCallback(private val onAdFailed: () -> Unit) : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) {
            super.onAdLoaded(ad)
            ad.setOnPaidEventListener { adValue ->
                logAdRevenue(adValue, ad.adUnitId)
            }
            interstitialLoading = false
            interstitialAd = ad
            lastLoadTime = System.currentTimeMillis()


            // The content callback is attached at load time, so show, dismiss and failure events
            // update the shared fields even when the show happens much later.
            interstitialAd?.fullScreenContentCallback = InterstitialContentCallback()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            interstitialLoading = false
            interstitialAd = null
            onAdFailed.invoke()
        }

        /**
         * Clears interstitialAd on both dismissal and failure to show, so each loaded ad is shown
         * at most once and a new load is needed afterwards.
         */
        class InterstitialContentCallback : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                AdManager.setApplovinAdPending(true)
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                dismissCallback?.onDismiss()
                interstitialAd = null
                AdManager.setWebAdPending(false)
                actionCallback?.onResult(true)
                // Sets decor-fits-system-windows back to false on the activity from the last
                // showInterstitialAd call, undoing the true set in onAdShowedFullScreenContent.
                val activity = currentActivity
                if (activity != null) {
                    val window = activity.window
                    if (window != null) {
                        WindowCompat.setDecorFitsSystemWindows(window, false)
                    }
                }
            }

            /**
             * Same steps as dismissal, except that the caller is told false.
             */
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)

                dismissCallback?.onDismiss()
                interstitialAd = null
                AdManager.setWebAdPending(false)
                actionCallback?.onResult(false)
                val activity = currentActivity
                if (activity != null) {
                    val window = activity.window
                    if (window != null) {
                        WindowCompat.setDecorFitsSystemWindows(window, false)
                    }
                }
            }


            /**
             * Makes the host window fit system windows while the ad is up; both the dismiss
             * callback and the failure callback switch it back to false.
             */
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                AdManager.setWebAdPending(true)
                val activity = currentActivity
                if (activity != null) {
                    val window = activity.window
                    if (window != null) {
                        WindowCompat.setDecorFitsSystemWindows(window, true)
                    }
                }
            }
        }
    }

    /**
     * Listener for loadInlineBannerAd. Besides handling the banner flag, it keeps the context and
     * nativeType so that a click can replace the banner with a native ad.
     */
    private class LauncherBannerAdListener(
        private val uniqueKey: String, private val container: FrameLayout
        , private val onAdResult: (Boolean) -> Unit, private val view: AdView,
        private val context: Context,private val nativeType: NativeAdType,
    ) : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            AdManager.setApplovinAdPending(true)
               // With native_All_Click2Change off, a click does nothing more. With it on, a random
               // native from native_All_Array is loaded into the same container under the same
               // key, and the banner stays until that ad renders. A key containing
               // LauncherSidePageNative always uses LARGE_NATIVE_LAUNCHER_SIDE_PAGE, whatever
               // nativeType was given.
               if (!AdManager.adsResponse.native_All_Click2Change) return
            loadAndShowRandomNative(context,container,
                if (uniqueKey.contains("LauncherSidePageNative"))
                    NativeAdType.LARGE_NATIVE_LAUNCHER_SIDE_PAGE
                else
                nativeType
                ,AdManager.adsResponse.native_All_Array,uniqueKey,onAdResult)

        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            bannerLoading.put(uniqueKey, false)

            container.removeAllViews()
            onAdResult(false)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            bannerLoading.put(uniqueKey, false)
            addBannerToContainer(container, view, uniqueKey)
        }
    }


    /**
     * Listener for loadAndShowNativeAd. On a click, when native_All_Click2Change is on, it reloads
     * through loadAndShowRandomNative with a one-element list, so the replacement always comes
     * from the same ad unit.
     */
    class LauncherNativeAdListener(
        private val uniqueKey: String, private val container: FrameLayout
        , private val onAdResult: (Boolean) -> Unit,
        private val context: Context,private val nativeType: NativeAdType,private val adId :String
    ) : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            AdManager.setApplovinAdPending(true)
            if (!AdManager.adsResponse.native_All_Click2Change) return
            loadAndShowRandomNative(context,container,
                nativeType,
                listOf(adId),uniqueKey,onAdResult)

        }

        /**
         * Empties the container, dropping the placeholder, and reports false. Unlike
         * NativeListAdListener, no banner fallback is tried here.
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            container.removeAllViews()
            onAdResult(false)
        }
    }

    /**
     * Listener for loadAndShowRandomNative. A click always reloads from the same id list, without
     * checking native_All_Click2Change.
     */
    private class NativeListAdListener(
        private val uniqueKey: String, private val container: FrameLayout,
        private val nativeType: NativeAdType,
        private val context: Context, private val onAdAction: (Boolean) -> Unit, private val adIds: List<String>

    ) : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            AdManager.setApplovinAdPending(true)
            loadAndShowRandomNative(context,container,nativeType,adIds,uniqueKey,onAdAction)
        }

        /**
         * Clears the loading flag so later native calls for this key are not blocked, then falls
         * back to an inline-banner call on the same key and container.
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)

            nativeLoading[uniqueKey] = false
            container.removeAllViews()

            // For example, LARGE_NATIVE_BANNER falls back to LARGE_BANNER and SMALL_NATIVE_BANNER
            // to NORMAL_BANNER; every other native type gets INLINE_BANNER.
            val bannerType =
                if (nativeType == NativeAdType.LARGE_NATIVE_BANNER) BannerType.LARGE_BANNER else if (nativeType == NativeAdType.SMALL_NATIVE_BANNER) BannerType.NORMAL_BANNER else  BannerType.INLINE_BANNER

            // Goes through loadInlineBannerAd, so when native_All_Click2Change is on, a click on
            // the fallback banner can start another random native for this key. onAdAction hears
            // false only if the banner fails too.
            LauncherAdsManager.loadInlineBannerAd(context,uniqueKey,container,bannerType,nativeType
                ,AdManager.adsResponse.banner_Inline_Native_Fail,onAdAction)
        }
    }

}
