/*
 * Keeps one app open ad loaded, fresh and ready to show on the activity that was started most
 * recently. loadAd fetches an ad when none is loading or usable, records its load time and
 * attaches a FullScreenCallback. showAdIfAvailable stores the listener and shows the ad, and that
 * callback later reports the result and clears the ad. isAdAvailable drops any ad older than three
 * and a half hours, and the activity callbacks keep the activity reference current.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.soltetix.textsms.messaging.feature.launcher.ads.AdsApplication
import com.soltetix.textsms.messaging.feature.launcher.ads.LauncherAdsManager
import java.util.Date
import app.functions.Action

class AppOpenAdManager(application: AdsApplication) :
    Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set on load and cleared on expiry, dismissal or show failure; FullScreenCallback writes it
     * from outside this class.
     */
    var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    /**
     * Set before showing and reset by FullScreenCallback, so a second show request during display
     * gets false.
     */
    internal var isShowing = false
    /**
     * Zero until the first load, which makes isAdFresh false for a manager that never loaded an
     * ad.
     */
    private var loadTime = 0L
    private var activity: Activity? = null
    var callback: AdResultListener? = null
        private set

    fun interface AdResultListener {
        fun onResult(success: Boolean)
    }

    /**
     * A stale ad is discarded here as a side effect, so later calls return false at once.
     */
    fun isAdAvailable(): Boolean {
        return appOpenAd != null && if (isAdFresh()) {
            true
        } else {
            appOpenAd = null
            false
        }
    }

    fun loadAd(context: Context, adId: String, onAdFailed: Action) {
        if (isLoading || isAdAvailable()) {
            // Re-check so an expired ad is dropped.
            isAdAvailable()
            return
        }
        // An empty unit id returns without loading and without calling onAdFailed.
        if (adId.isEmpty()) return
        // Blocks overlapping loads until one of the two load callbacks clears it.
        isLoading = true
        val request = AdManagerAdRequest.Builder().build()
        AppOpenAd.load(
            context,
            adId,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoading = false
                    loadTime = Date().time

                    // Each paid event is forwarded with this ad's unit id for revenue logging.
                    ad.setOnPaidEventListener {
                        LauncherAdsManager.logAdRevenue(it, ad.adUnitId)
                    }

                    appOpenAd?.fullScreenContentCallback = FullScreenCallback(this@AppOpenAdManager)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    isLoading = false
                    onAdFailed()
                }
            },
        )
    }

    fun showAdIfAvailable(callback: AdResultListener) {
        // Stored before the checks, so FullScreenCallback reports to the latest caller; when the
        // ad is shown, the result comes later through that callback, not here.
        this.callback = callback
        // With no activity started there is nothing to show on, and the caller gets false.
        if (isShowing || !isAdAvailable() || activity == null) {
            callback.onResult(false)
            return
        }
        isShowing = true
        // Shows on the most recently started activity.
        activity?.let { appOpenAd?.show(it) }
    }

    fun isAdFresh(): Boolean {
        val time = Date().time - loadTime
        // 3.5 h is 12,600,000 ms; an ad loaded 4 h ago is 14,400,000 ms old, so this returns
        // false.
        return time < (DateUtils.HOUR_IN_MILLIS * 3.5).toLong()
    }

    override fun onActivityCreated(ac: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(ac: Activity) {
        activity = ac
    }

    override fun onActivityResumed(ac: Activity) {}

    override fun onActivityStopped(ac: Activity) {}

    override fun onActivityPaused(ac: Activity) {}

    override fun onActivitySaveInstanceState(ac: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(ac: Activity) {
        // Cleared only when the destroyed activity is the one held, so destroying an older
        // activity keeps a newer reference.
        if (activity === ac) activity = null
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * Registering in the constructor means each instance receives activity starts and process
     * lifecycle events from creation on.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
