/*
 * Loads, caches and places after-call banner ads from one process-wide object, and can also show a
 * custom image banner taken from the ads configuration. A preload tries one inline unit and, one
 * second after a failure, a second one. The loaded AdView is kept in bannerAdView, and a sticky
 * BannerAdEvent reports the result. showBanner moves that cached view into a given container or
 * loads a new one there, while adLoading stops overlapping loads and destroyBanner clears the
 * cache and flags. Paid events go to two revenue loggers, and a click can trigger a reload of the
 * banner.
 */
package zalvora

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.soltetix.textsms.messaging.feature.aftercall.ads.BannerAdEvent
import com.soltetix.textsms.messaging.feature.aftercall.data.model.CustomBannerItem
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import org.greenrobot.eventbus.EventBus
import resources.R
import app.aftercall.AfterCallPrefManager
import app.aftercall.dpToPx
import app.aftercall.setOnSafeClickListener
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.net.toUri
import java.util.Locale

object AfterCallBannerAds {
    /**
     * Set while a preload or showBanner load is in flight; showBanner returns early while it is
     * set, and the success or final-failure callback of those loads clears it.
     */
    private var adLoading = false

    /**
     * The one cached banner; a view can have only one parent, so showBanner detaches it before
     * reusing it in another container.
     */
    private var bannerAdView: AdView? = null
    private var nativeAd: NativeAd? = null


    private var preloaded = false
    private var clickChanged = false
    private var inlineChanged = false
    /**
     * Never reassigned in this object, so every BannerAdEvent posted here carries this value.
     */
    private var placement = "afterCallPreload"


    /**
     * True only when the screen is on and the keyguard is neither showing nor locking the device.
     */
    fun isScreenUnlocked(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return powerManager.isInteractive && !keyguardManager.isKeyguardLocked && !keyguardManager.isDeviceLocked
    }

    /**
     * Initialize AdMob, or run the callback right away if it is already initialized
     */
    fun initializeAds(context: Context, onInitialize: () -> Unit) {
        try {
            // A non-empty adapter status map is taken to mean initialization already ran; before
            // any initialize call the status can be null, which the safe calls turn into false.
            val initializationStatus = MobileAds.getInitializationStatus()

            // Check if already initialized
            if (initializationStatus?.adapterStatusMap?.isNotEmpty() == true) {
                onInitialize()
                return
            }

            // Otherwise the callback runs when the SDK reports completion, so onInitialize may run
            // after this method has returned.
            MobileAds.initialize(context) {
                onInitialize()
            }
        } catch (e: Exception) {
            // Fallback initialization
            MobileAds.initialize(context) {
                onInitialize()
            }
        }
    }

    private var adImpressed = false

    fun isAdImpressed(): Boolean {
        return adImpressed
    }

    fun loadBannerAd(
        context: Context,
        adUnitId: String,
        onAdLoaded: (AdView) -> Unit,
        onAdFailed: () -> Unit,
        isClickReload: Boolean = false
    ) {
        // When ads are switched off this returns before creating a view, and neither onAdLoaded
        // nor onAdFailed is called.
        if (!AdManager.adsResponse.ads_status) return
        val adView = AdView(context)
        adView.adUnitId = adUnitId
        adView.setAdSize(getAdSize(context))
        val adRequest = AdRequest.Builder().build()
        // Each paid event for this view is reported through logAdRevenue with its unit id.
        adView.onPaidEventListener = OnPaidEventListener { logAdRevenue(it, adView.adUnitId) }
        adView.loadAd(adRequest)
        // The impression flag starts over for every new load and is set again by onAdImpression.
        adImpressed = false
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The tag marks the view as inline; showBanner's replacement listener reads it
                // back to route clicks.
                adView.tag = "INLINE"
                onAdLoaded.invoke(adView)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                onAdFailed()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                setAdImpressed(true)
            }

            override fun onAdClicked() {
                // Clicks go to onInlineClick, which may reload this same unit.
                handleAdClick(context, "INLINE", adUnitId)
            }
        }
    }

    private fun setAdImpressed(value: Boolean) {
        adImpressed = value
    }

    fun getPlacement(): String = placement


    /**
     * Converts the usable screen width from pixels to dp for an inline adaptive banner. At 1080 px
     * and density 2.75, outside the popup 1080 / 2.75 = 392.7 truncates to 392 dp; in the popup,
     * if dpToPx(10) gives 28 px, (1080 - 28) / 2.75 = 382.5 gives 382 dp.
     */
    fun getAdSize(context: Context): AdSize {
        val displayMetrics = context.resources.displayMetrics
        var screenWidth = displayMetrics.widthPixels
        val paddingInPx = dpToPx(10, context)

        if (AfterCallPrefManager.isPopupView())
            screenWidth -= paddingInPx  // Apply padding only for popup view

        val adaptiveWidth = (screenWidth / displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adaptiveWidth)
    }


    /**
     * Starts the background chain: the first inline unit, then after a failure a one-second wait
     * and the second unit through loadInlineBanner. It does nothing while a load is running or a
     * banner is already cached.
     */
    fun preloadBanner(context: Context) {
        if (!AdManager.adsResponse.ads_status) return
        if (!adLoading && bannerAdView == null) {
            adLoading = true
            loadBannerAd(
                context,
                AdManager.adsResponse.afterCall_Banner_Inline1,
                { onBannerLoaded(it) },
                { onInlineBannerFailed(context) })
        }
    }

    /**
     * The retry of preloadBanner. On success the banner is stored, and on failure adLoading is
     * cleared and a false BannerAdEvent is posted.
     */
    fun loadInlineBanner(context: Context) {
        loadBannerAd(
            context,
            AdManager.adsResponse.afterCall_Banner_Inline2,
            { onInlineAdLoaded(it) },
            { onInlineAdFailed() })
    }

    /**
     * Caches the banner and posts a sticky success event, so a subscriber that registers later
     * still receives the latest result.
     */
    private fun onInlineAdLoaded(adView: AdView) {
        bannerAdView = adView
        adLoading = false
        EventBus.getDefault().postSticky(BannerAdEvent(true, placement))
    }

    /**
     * adLoading stays set through the retry delay, so showBanner keeps returning early until the
     * second unit succeeds or fails.
     */
    private fun onInlineBannerFailed(context: Context) {
        postLoadInlineBanner(context)
    }

    // Retry with the second inline unit after a short delay
    private fun postLoadInlineBanner(context: Context) {
        // Posting to the main looper runs the retry on the UI thread, where the new AdView is
        // created.
        Handler(Looper.getMainLooper()).postDelayed({
            loadInlineBanner(context)
        }, 1000)
    }

    /**
     * Has three outcomes. With ads off the container is emptied. A cached banner already in this
     * container is left alone, and one held elsewhere is moved here. With no cache, a new banner
     * from the second inline unit is loaded and attached on success. While a preload is still
     * running, nothing happens.
     */
    fun showBanner(context: Context, bannerContainer: FrameLayout, onAdShow: () -> Unit = {}) {
        // Check if ads are disabled in configuration
        val adsConfiguration = AdManager.adsResponse
        if (!adsConfiguration.ads_status) {
            bannerContainer.removeAllViews()
            return
        }

        // Don't load if already loading
        if (adLoading) return

        // Check if we already have this ad in the container
        val existingAd = bannerAdView
        if (existingAd != null && existingAd.parent === bannerContainer) {
            return  // Don't recreate if already showing in same container
        }

        // Get existing ad
        val currentAdView = bannerAdView

        if (currentAdView != null) {
            // Remove from old parent if different
            (currentAdView.parent as? ViewGroup)?.removeView(currentAdView)

            // Add to new container
            bannerContainer.removeAllViews()
            // addView throws if the view still has a parent, which is why it was removed from its
            // old parent first.
            bannerContainer.addView(currentAdView)

            // For a cached banner onAdShow runs at once; in the else branch it runs only after a
            // successful load.
            onAdShow()

            // Replaces the listener set in loadBannerAd, so from here on load failures are ignored
            // and clicks use the view's tag, defaulting to INLINE.
            currentAdView.adListener = object : AdListener() {
                override fun onAdClicked() {
                    val tag = currentAdView.tag as? String ?: "INLINE"
                    handleAdClick(context, tag, currentAdView.adUnitId)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Handle failure silently
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    setAdImpressed(true)
                }

                // A later onAdLoaded here is the same view loading again, so the impression flag
                // starts over.
                override fun onAdLoaded() {
                    // Ad loaded successfully
                    setAdImpressed(false)
                }
            }
        } else {
            // No ad available - load a new one
            adLoading = true

            // Attaching happens in attachAdToLayout on success; onContainerAdFailed clears
            // adLoading on failure.
            loadBannerAd(
                context,
                adsConfiguration.afterCall_Banner_Inline2,
                { attachAdToLayout(bannerContainer, onAdShow, it) },
                { onContainerAdFailed() })
        }
    }

    /**
     * Shows a randomly chosen configured image banner in place of an ad view. Offline or with an
     * empty list, the frame is emptied and its card made transparent. Any exception thrown in this
     * method is swallowed, leaving the frame as it was at that point.
     */
    fun showCustomBanner(
        context: Context,
        frameLayout: FrameLayout,
        onAdShow: () -> Unit = {},
    ) {
        try {
            if (!AdManager.adsResponse.ads_status) return
            // The network check requires a validated connection, see isNetworkConnected.
            if (!isNetworkConnected(context) || AdManager.adsResponse.after_call_custom_banner_array.isEmpty()) {
                frameLayout.removeAllViews()  // Show blank/transparent
                hideCardBackground(frameLayout)
                return
            }

            val container = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                gravity = Gravity.CENTER
                setBackgroundColor(Color.WHITE)
                setPadding(0, 0, 0, 0)
                isClickable = true
                isFocusable = true
            }
            // The list is non-empty here because of the check above, so random() cannot throw
            // NoSuchElementException.
            val ad = AdManager.adsResponse.after_call_custom_banner_array.random()

            val imageView =
                ImageView(context).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    // With adjustViewBounds a tall image is capped at 300 dp and scaled to keep
                    // its aspect ratio.
                    maxHeight = dpToPx(300, context)
                    adjustViewBounds = true
                    // The image is not clickable, so taps reach the container's click listener.
                    isClickable = false
                    isFocusable = false
                }

            try {
                // The application context ties the request to the app's lifecycle rather than to
                // an activity.
                Glide.with(frameLayout.context.applicationContext)
                    .load(ad.image_url)
                    .placeholder(R.drawable.placeholder)
                    .listener(
                        object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // onAdShow fires only once the image arrives, which can be after
                                // the container is attached below.
                                onAdShow.invoke()
                                // Returning false lets Glide still set the drawable on the
                                // ImageView.
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>, isFirstResource: Boolean,
                            ): Boolean {
                                hideCardBackground(frameLayout)
                                return false
                            }
                        },
                    )
                    .into(imageView)
            } catch (e: Exception) {
                try {
                    // Fallback to system icon if image loading fails
                    imageView.setImageResource(android.R.drawable.ic_menu_gallery)
                } catch (e: Exception) {
                }
            }

            container.addView(imageView)

            container.setOnSafeClickListener {
                openCustomBannerClick(ad = ad, context = context)
            }

            frameLayout.removeAllViews()
            frameLayout.addView(container)
            // The show event is logged as soon as the container is attached, whether or not the
            // image later loads.
            AnalyticsTracker.logEventWithValue("ac_web_show", "ac_web_show")
        } catch (e: Exception) {
        }
    }

    private fun openCustomBannerClick(ad: CustomBannerItem, context: Context) {
        try {
            // The configured list is checked again at click time; if it is now empty, the click
            // does nothing.
            if (AdManager.adsResponse.after_call_custom_banner_array.isNotEmpty()) {
                // Open website
                val intent =
                    Intent(Intent.ACTION_VIEW, ad.click_url.toUri())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // Important when not in Activity
                // If no app can open the URL, startActivity throws, the catch swallows it, and no
                // click event is logged.
                context.startActivity(intent)

                // Log ad click event
                AnalyticsTracker.logEventWithValue(
                    "ac_web_banner_clicked",
                    "link_opened",
                )
            }
        } catch (e: Exception) {
            // Fail silently
        }
    }

    /**
     * Expects the frame's direct parent to be a CardView. Otherwise the cast throws and is only
     * printed. The card is made fully transparent.
     */
    fun hideCardBackground(frameLayout: FrameLayout) {
        try {

            ((frameLayout.parent) as CardView).also {
                it.setCardBackgroundColor(Color.TRANSPARENT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drops the cached banner and resets the loading flags so that the next preload or showBanner
     * starts over. removeAllStickyEvents clears every sticky event on the default bus, not only
     * BannerAdEvent; adImpressed and inlineChanged are left as they are.
     */
    fun destroyBanner() {
        try {
            // Destroy the ad
            bannerAdView?.let { adView ->
                try {
                    // A failed destroy is ignored so the references below are still cleared.
                    adView.destroy()
                } catch (e: Exception) {
                }
            }

            // Clear references
            bannerAdView = null
            nativeAd = null

            // Reset state
            preloaded = false
            adLoading = false
            clickChanged = false

            EventBus.getDefault().removeAllStickyEvents()

        } catch (e: Exception) {
        }
    }


    private fun handleAdClick(context: Context, tag: String, adUnitId: String) {
        onInlineClick(context, tag, adUnitId)
    }

    // On the first click, reload the inline banner when click-to-change is enabled
    private fun onInlineClick(context: Context, tag: String, adUnitId: String) {
        // clickChanged is set while a click-triggered reload runs; both callbacks clear it, so a
        // later click can reload again.
        if (clickChanged) return
        val adsConfiguration = AdManager.adsResponse
        if (!adsConfiguration.ads_Aftercall_Click2Change) return

        clickChanged = true
        inlineChanged = true

        // Only inline-tagged views reload, using the unit id that was clicked; for any other tag
        // clickChanged stays set.
        if (tag == "INLINE") {
            loadBannerAd(context, adUnitId, { newAd ->
                bannerAdView?.destroy()
                // The replacement is cached and announced by a sticky event but not attached to a
                // container here.
                bannerAdView = newAd
                clickChanged = false
                EventBus.getDefault().postSticky(BannerAdEvent(true, placement))
            }, {
                clickChanged = false
            }, true)
        }
    }


    /**
     * Success of the first preload unit; the effect matches onInlineAdLoaded.
     */
    private fun onBannerLoaded(adView: AdView) {
        bannerAdView = adView
        adLoading = false
        EventBus.getDefault().postSticky(BannerAdEvent(true, placement))
    }

    private fun onInlineAdFailed() {
        adLoading = false
        EventBus.getDefault().postSticky(BannerAdEvent(false, placement))
    }

    /**
     * Clears adLoading, attaches the view, then caches it so later showBanner calls with this
     * container return early.
     */
    private fun attachAdToLayout(
        layout: FrameLayout,
        onAdShow: () -> Unit,
        adView: AdView
    ) {
        adLoading = false

        (adView.parent as? ViewGroup)?.removeView(adView)
        layout.removeAllViews()

        layout.addView(adView)
        onAdShow()
        bannerAdView = adView
    }

    /**
     * Failure of showBanner's own load, reported with the same false event as a failed preload.
     */
    private fun onContainerAdFailed() {
        adLoading = false
        EventBus.getDefault().postSticky(BannerAdEvent(false, placement))
    }

    private fun logAdRevenue(adValue: AdValue, adUnitId: String) {
        logFacebookRevenue(adValue, adUnitId)

        // valueMicros is in millionths of the currency unit: 1_250_000 gives 1.25, formatted below
        // as 1.250000.
        val revenue = adValue.valueMicros / 1_000_000.0

        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, adValue.currencyCode)
            putDouble(FirebaseAnalytics.Param.VALUE, revenue)
            // Locale.US keeps a dot as the decimal separator whatever the device locale.
            putString(
                "formatted_revenue",
                String.format(
                    Locale.US,
                    "%.6f",
                    revenue
                )
            )
            putInt("precision", adValue.precisionType)
            putString("ad_unit_id", adUnitId)
        }
        // This event is sent only when the unit id lacks that substring, while logFacebookRevenue
        // above runs for every paid event.
        if (!adUnitId.contains("ca-app-pub"))
            AnalyticsTracker.logEvent(
                "ac_ad_impression",
                params
            )
    }

    private fun logFacebookRevenue(adValue: AdValue, adUnitId: String) {
        val revenue = adValue.valueMicros / 1_000_000.0
        val bundle = Bundle().apply {
            putString("fb_currency", adValue.currencyCode)
            putString(
                "formatted_revenue",
                String.format(
                    Locale.US,
                    "%.6f",
                    revenue
                )
            )
            putInt("precision", adValue.precisionType)
            putString("ad_unit_id", adUnitId)
        }
        // If facebookLogger is null the event is dropped without error.
        AnalyticsTracker.facebookLogger
            ?.logEvent("AdImpression", revenue, bundle)
    }

    /**
     * Looks for three substrings in the lowercased manufacturer, brand, device and model joined
     * with spaces; Locale.ROOT keeps the lowercasing independent of the device language.
     */
    fun isXiaomiDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        val device = Build.DEVICE.lowercase(Locale.ROOT)
        val model = Build.MODEL.lowercase(Locale.ROOT)

        val combined = "$manufacturer $brand $device $model"

        return combined.contains("xiaomi") || combined.contains("redmi") || combined.contains("poco")
    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        // A network that has not passed the system's connectivity validation counts as offline.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

}
