/*
 * Handles the result of loading an interstitial ad for a URL. On success it stores and shows the
 * ad and attaches AdDismissCallback, which opens the URL afterwards. On failure it opens the URL
 * directly.
 */
package com.miretix

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val holder: InterstitialAdHolder,
    private val url: String
) : InterstitialAdLoadCallback() {

    // Without an ad, open the link right away
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        CustomTabsIntent.Builder().build().launchUrl(holder.context, Uri.parse(url))
        loadAdError.message
        holder.interstitialAd = null
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        holder.interstitialAd = ad
        ad.fullScreenContentCallback = AdDismissCallback(holder, url)
        // Showing the ad requires the holder's context to be an Activity.
        holder.interstitialAd?.show(holder.context as Activity)
    }
}
