/*
 * Receives full-screen events for an ad loaded by AppOpenAdManager, reports the outcome to the
 * manager's stored listener, and resets its ad and showing flag so a new load and show can follow.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallback(private val appOpenAdManager: AppOpenAdManager) :
    FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        appOpenAdManager.callback?.onResult(true)
        // Set the reference to null so isAdAvailable() returns false.
        appOpenAdManager.appOpenAd = null
        appOpenAdManager.isShowing = false
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // A failed show reports false and still drops the ad, so the next loadAd fetches a new
        // one.
        appOpenAdManager.callback?.onResult(false)
        appOpenAdManager.appOpenAd = null
        appOpenAdManager.isShowing = false
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
    }
}
