/*
 * Fills a FrameLayout with an ad, trying a native ad, then an inline adaptive banner, then an
 * image ad picked from a list in adsResponse. The image ad opens its click url in a custom tab.
 * Each loader clears the container and replaces its content. The AdListener subclasses chain one
 * loader to the next when a load fails, and on click they swap in a fresh native ad. Ad unit ids,
 * the ads_status switch and the click-to-change flag are read from the shared adsResponse object
 * on every call. Paid events from native and banner ads go through logAdRevenue to the loggers
 * held by AnalyticsTracker.
 */
package zalvora

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.aftercall.dpToPx
import app.aftercall.setOnSafeClickListener
import app.ui.binding.SingleImageBinding
import app.ui.binding.NativeAdBinding
import resources.R
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.browser.customtabs.CustomTabsIntent
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object AdManager {

    /**
     * Starts an asynchronous native load without checking connectivity or ads_status and without
     * showing a placeholder; the container keeps its current content until populateNativeAdView or
     * NativeLoadListener replaces it.
     */
    fun loadNativeAd(activity: Activity, container: FrameLayout) {

        // Pick a random native ad unit id; with none, the load fails and NativeLoadListener falls back
        val adUnitId = com.soltetix.textsms.messaging.feature.launcher.ads.AdManager.adsResponse.native_All_Array.randomOrNull() ?: ""

        val builder =
            AdLoader.Builder(activity, adUnitId)

        // Create an ad options object to configure the ad
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true) // Set start mute state as needed
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        // On success the ad gets a paid-event hook that reports under the id chosen above, then it
        // is rendered; load failures reach only the listener attached below.
        val adLoader = builder.forNativeAd { nativeAd ->
            nativeAd.setOnPaidEventListener { adValue ->
                logAdRevenue(adValue, adUnitId)
            }

            populateNativeAdView(activity, container, nativeAd)
        }
            .withAdListener(
                NativeLoadListener(
                    container,
                    activity
                )
            )
            .withNativeAdOptions(adOptions)
            .build()

        // Returns at once; the outcome arrives later through the forNativeAd callback or the
        // listener.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    // Inflate the ad into the container
    private fun populateNativeAdView(
        context: Context,
        nativeAdContainer: FrameLayout,
        nativeAd: NativeAd
    ) {
        // Using view binding to pick the right views:
        val binding = NativeAdBinding.inflate(LayoutInflater.from(context))
        val adView: NativeAdView = binding.root
        // The asset views are registered on the NativeAdView here so they are already in place
        // when setNativeAd is called at the end.
        with(adView) {
            headlineView = binding.headline
            bodyView = binding.body
            callToActionView = binding.callToAction
            iconView = binding.icon
            mediaView = binding.media
        }

        // Set the headline text:
        binding.headline.text = nativeAd.headline

        // Show the media content if the ad has one:
        nativeAd.mediaContent?.let { mediaContent ->
            binding.media.setMediaContent(mediaContent)
        }
        // Set the secondary views to be visible or invisible
        // depending on the availability of the assets.

        if (nativeAd.icon == null) {
            // A missing icon is GONE and frees its space, while a missing body or call to action
            // below is INVISIBLE and keeps its space in the layout.
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.setImageDrawable(
                nativeAd.icon?.drawable
            )
            binding.icon.visibility = View.VISIBLE
        }

        if (nativeAd.body == null) {
            binding.body.visibility = View.INVISIBLE
        } else {
            binding.body.visibility = View.VISIBLE
            binding.body.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding.callToAction.visibility = View.INVISIBLE
        } else {
            binding.callToAction.visibility = View.VISIBLE
            binding.callToAction.text = nativeAd.callToAction
        }

        // Assign the native ad to the view
        adView.setNativeAd(nativeAd)

        // Show the view
        nativeAdContainer.removeAllViews()
        // Because the container is cleared first, it holds only this ad view, replacing any
        // placeholder or earlier ad.
        nativeAdContainer.addView(binding.root)
    }

    // Whether the active network has validated internet access
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network this returns false; an active network with null capabilities also
        // yields false, since null == true is false.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // VALIDATED means the system has confirmed internet access on that network, not merely
        // that a link is up.
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    }

    // Falls back to a banner or web ad when the native ad fails to load
    class NativeLoadListener(
        private val layout: FrameLayout, private val activity: Activity
    ) : AdListener() {

        /**
         * Clears the container, then uses the banner when a banner id is set and the web ad
         * otherwise; loadBannerAd can still return early with no network or with ads_status off,
         * which leaves the container empty.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)

            layout.removeAllViews()

            if (com.soltetix.textsms.messaging.feature.launcher.ads.AdManager.adsResponse.banner_Inline_Native_Fail.isEmpty()) {
                loadWebAd(activity, layout)
            } else {
                loadBannerAd(activity, layout)
            }
        }

        /**
         * Every click replaces the clicked ad with a newly loaded native ad in the same container;
         * unlike the other two listeners, this one does not check ads_Aftercall_Click2Change.
         */
        override fun onAdClicked() {
            super.onAdClicked()
            loadNativeAd(activity, layout)
        }
    }

    /**
     * Guards run in order: with no validated network or with ads_status off it returns and leaves
     * the container untouched, and an empty banner id hands off to the web ad.
     */
    fun loadBannerAd(activity: Activity, container: FrameLayout) {
        if (!isNetworkAvailable(activity)) return
        if (!com.soltetix.textsms.messaging.feature.launcher.ads.AdManager.adsResponse.ads_status) return

        if (com.soltetix.textsms.messaging.feature.launcher.ads.AdManager.adsResponse.banner_Inline_Native_Fail.isEmpty()) {
            loadWebAd(activity, container)
            return
        }

        val adView = AdView(activity)

        // The placeholder is inflated with the container's layout params but not attached, then
        // swapped in so the container shows it while the banner loads; the AdView itself is added
        // only by BannerAdListener.onAdLoaded.
        val layoutView =
            LayoutInflater.from(activity)
                .inflate(
                    app.resources2.ResourceIdBlockOne.bannerAdPlaceholder,
                    container,
                    false
                )

        container.removeAllViews()
        container.addView(layoutView)

        // The AdView needs both its unit id and its size set before loadAd is called.
        adView.adUnitId = com.soltetix.textsms.messaging.feature.launcher.ads.AdManager.adsResponse.banner_Inline_Native_Fail
        val request = AdRequest.Builder().build()

        // The id is read from the AdView when the paid event fires, so it reports the id assigned
        // above.
        adView.onPaidEventListener = OnPaidEventListener { adValue ->
            val adUnitId = adView.adUnitId
            logAdRevenue(adValue, adUnitId)
        }

        // Set inline adaptive banner size
        val adSize = getInlineBannerSize(activity)
        // The size spans the screen width minus 12 dp on each side, and the SDK picks the height
        // for the current orientation.
        adView.setAdSize(adSize)

        adView.loadAd(request)
        adView.adListener = BannerAdListener(container, activity, adView)
    }

    // Shows the loaded banner, or falls back to a web ad
    class BannerAdListener(
        private val layout: FrameLayout, private val activity: Activity, private val adView: AdView
    ) : AdListener() {

        /**
         * The banner enters the container only now, replacing the placeholder, framed by border
         * lines.
         */
        override fun onAdLoaded() {
            super.onAdLoaded()
            wrapAdViewInLayout(layout, adView)
        }

        /**
         * A banner failure goes straight to the web ad, with no retry of a native ad.
         */
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            layout.removeAllViews()
            loadWebAd(activity, layout)
        }

        /**
         * When the flag is on, a click replaces the banner with a native ad; if that native ad
         * fails, FallbackNativeAdListener can load a banner again.
         */
        override fun onAdClicked() {
            super.onAdClicked()
            if (!com.soltetix.textsms.messaging.feature.launcher.ads.AdManager.adsResponse.ads_Aftercall_Click2Change) return

            loadNativeAdWithFallback(activity, layout)
        }
    }

    /**
     * Works like loadNativeAd, but it is guarded by connectivity and ads_status, shows a
     * placeholder while loading, and routes failures to FallbackNativeAdListener.
     */
    fun loadNativeAdWithFallback(activity: Activity, container: FrameLayout) {
        if (!isNetworkAvailable(activity)) return
        if (!com.soltetix.textsms.messaging.feature.launcher.ads.AdManager.adsResponse.ads_status) return

        val adUnit = com.soltetix.textsms.messaging.feature.launcher.ads.AdManager.adsResponse.native_All_Array.randomOrNull() ?: ""

        // An empty id string or an empty native_All_Array goes to the web ad.
        if (adUnit.isEmpty()) {

            loadWebAd(activity, container)

            return
        }

        // The native placeholder stays visible until populateNativeAdView replaces it or the
        // failure listener clears it.
        val layoutView =
            LayoutInflater.from(activity)
                .inflate(app.resources2.ResourceIdBlockOne.nativeAdPlaceholder, container, false)

        container.removeAllViews()
        container.addView(layoutView)

        val builder = AdLoader.Builder(activity, adUnit)

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true) // Set start mute state as needed
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        // Paid events are reported under the id picked for this load.
        val adLoader = builder.forNativeAd { nativeAd ->
            nativeAd.setOnPaidEventListener { adValue ->
                logAdRevenue(adValue, adUnit)
            }

            populateNativeAdView(activity, container, nativeAd)

        }.withAdListener(FallbackNativeAdListener(container, activity))
            .withNativeAdOptions(adOptions).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    // Falls back to a banner or web ad when the fallback native ad fails to load
    class FallbackNativeAdListener(
        private val layout: FrameLayout, private val activity: Activity
    ) : AdListener() {

        /**
         * Makes the same choice as NativeLoadListener after clearing the container: the banner
         * when a banner id exists, otherwise the web ad.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            layout.removeAllViews()

            if (com.soltetix.textsms.messaging.feature.launcher.ads.AdManager.adsResponse.banner_Inline_Native_Fail.isEmpty()) {
                loadWebAd(activity, layout)
            } else {
                loadBannerAd(activity, layout)
            }
        }

        /**
         * The replacement comes from loadNativeAd, so if it fails, NativeLoadListener handles the
         * failure, and its clicks then reload without checking the flag.
         */
        override fun onAdClicked() {
            super.onAdClicked()

            if (!com.soltetix.textsms.messaging.feature.launcher.ads.AdManager.adsResponse.ads_Aftercall_Click2Change) return

            loadNativeAd(activity, layout)
        }
    }

    /**
     * An empty native_All_Fail_Array leaves the container blank with no background. Otherwise a
     * random entry is picked and its image fetched, and the container keeps its current content
     * until ImageLoadCallback swaps the image in or clears it.
     */
    fun loadWebAd(context: Context, container: FrameLayout) {
        val adsList = com.soltetix.textsms.messaging.feature.launcher.ads.AdManager.adsResponse.native_All_Fail_Array
        if (adsList.isEmpty()) {
            container.removeAllViews()
            container.setBackground(null)
            return
        }

        val randomAd = adsList.random()
        // The binding is inflated against the container to get its layout params, but
        // ImageLoadCallback attaches it only once the image is ready.
        val binding = SingleImageBinding.inflate(LayoutInflater.from(context), container, false)
        try {
            // preload fetches the image without a view target, and the listener sets the drawable
            // on the binding itself. An exception here, such as Glide rejecting a destroyed
            // activity, is printed and the container is left as it was.
            Glide.with(context)
                .load(randomAd.image_url)
                .listener(ImageLoadCallback(container, binding))
                .preload()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The click handler is attached whether or not the image ever loads; it passes the entry's
        // click_url, which must be opened from an Activity context.
        binding.root.setOnSafeClickListener {
            openUrlInChromeTab(context, randomAd.click_url)
        }
    }

    // Shows the web ad image once it has been loaded
    class ImageLoadCallback(
        private val layout: FrameLayout, private val binding: SingleImageBinding
    ) : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // show the new image in place of the old one
            binding.image.setImageDrawable(resource)

            // Replace the container content with the ad image
            layout.removeAllViews()
            layout.setBackground(null)
            layout.addView(binding.root)
            // Returning false lets Glide go on to notify the preload target as usual.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // On failure the container is emptied, so no ad shows at all; returning false keeps
            // Glide's normal failure handling.
            layout.removeAllViews()
            layout.setBackground(null)
            return false
        }
    }

    /**
     * A blank url does nothing. Any other url requires an Activity context, because the cast below
     * throws otherwise.
     */
    fun openUrlInChromeTab(context: Context, url: String) {
        if (url.isBlank()) return

        // ── Hide the system bars; they come back on swipe ──
        val activity = context as Activity
        val window = activity.window

        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // The bars are hidden on the calling activity's window, not in the tab, and with this
        // behavior a swipe shows them only briefly.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        controller.hide(WindowInsetsCompat.Type.systemBars())

        val customTabsIntent =
            CustomTabsIntent.Builder().setShowTitle(true).setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK)
                .build()

        // Prefer Chrome only
        customTabsIntent.intent.setPackage("com.android.chrome")

        // With the package pinned, launchUrl throws ActivityNotFoundException when that browser is
        // absent, and the plain ACTION_VIEW intent below is tried instead.
        try {
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()

            // Chrome not installed → open with a normal intent
            try {
                // Any app that handles the url may open it; if none does, the error is printed and
                // nothing opens.
                val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                activity.startActivity(fallbackIntent)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Every paid event goes to the Facebook logger, and only the Bundle built below decides the
     * Firebase event.
     */
    fun logAdRevenue(adValue: AdValue, adUnitId: String) {

        logFacebookAdRevenue(adValue, adUnitId)

        // Convert micros to currency units
        val revenue = adValue.valueMicros / 1_000_000.0

        // For valueMicros 1_250_000 this gives value 1.25 and formatted_revenue "1.250000".
        val paramsImpression = Bundle().apply {
            putString("currency", adValue.currencyCode)
            putDouble("value", revenue)
            putString("formatted_revenue", String.format("%.6f", revenue)) // Readable revenue
            putInt("precision", adValue.precisionType)
            putString("ad_unit_id", adUnitId)
        }

        if (!adUnitId.startsWith("ca-app-pub")) { // Skip AdMob ad unit ids
            AnalyticsTracker.logEvent("ac_ad_impression", paramsImpression)
        }
    }

    /**
     * Sends revenue as the event's value to sum, with the currency under fb_currency; nothing is
     * logged while facebookLogger is null.
     */
    fun logFacebookAdRevenue(adValue: AdValue, adUnitId: String) {

        val revenue = adValue.valueMicros / 1_000_000.0

        val params = Bundle().apply {
            putString("fb_currency", adValue.currencyCode)
            putString("formatted_revenue", String.format("%.6f", revenue)) // Readable revenue
            putInt("precision", adValue.precisionType)
            putString("ad_unit_id", adUnitId)
        }

        AnalyticsTracker.facebookLogger?.logEvent(
            "AdImpression", revenue, params
        )
    }

    /**
     * A null AdView does nothing. The banner is first detached from any parent, since a view that
     * has a parent cannot be added elsewhere. It is then framed between two border lines in a
     * vertical LinearLayout that replaces the container's content.
     */
    private fun wrapAdViewInLayout(nativeAdContainer: FrameLayout, adView: AdView?) {
        if (adView == null) return

        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }

        nativeAdContainer.removeAllViews()

        val context = nativeAdContainer.context

        val outerLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL

            layoutParams = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        }

        val borderThicknessDp = 2
        // toInt truncates: at density 2.75, 2 dp is 5.5 px and becomes 5 px.
        val thickness = (borderThicknessDp * context.resources.displayMetrics.density).toInt()

        // Both border lines share these params: full width and the computed thickness.
        val lineParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, thickness)

        val adParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }

        val topLine = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.adBorder))
        }

        val bottomLine = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.adBorder))
        }

        outerLayout.addView(topLine, lineParams)

        outerLayout.addView(adView, adParams)

        outerLayout.addView(bottomLine, lineParams)

        nativeAdContainer.addView(outerLayout)
    }

    /**
     * Converts the screen width minus dpToPx(24) into dp. For example, a 1080 px wide screen at
     * density 3 with 72 px of padding gives 1008 / 3 = 336 dp, and toInt drops any fraction.
     */
    private fun getInlineBannerSize(context: Context): AdSize {
        val paddingPx = dpToPx(12 * 2, context)

        val displayMetrics = context.resources.displayMetrics
        val fullWidthPx = displayMetrics.widthPixels
        val adWidthPx = fullWidthPx - paddingPx

        val density = displayMetrics.density
        val adWidthDp = (adWidthPx / density).toInt()

        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidthDp)
    }
}
