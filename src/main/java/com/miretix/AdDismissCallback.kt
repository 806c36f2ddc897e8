/*
 * Reacts to a shown interstitial ad. It clears the holder's ad reference once the ad shows or
 * fails to show, and opens the stored URL in a Custom Tab after the user closes the ad.
 */
package com.miretix

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdDismissCallback(
    private val holder: InterstitialAdHolder,
    private val url: String
) : FullScreenContentCallback() {

    // Open the link once the ad has been closed
    override fun onAdDismissedFullScreenContent() {
        CustomTabsIntent.Builder().build().launchUrl(holder.context, Uri.parse(url))
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adError.message
        holder.interstitialAd = null
    }

    override fun onAdShowedFullScreenContent() {
        // Clearing here means an ad that has already shown is not kept in the holder.
        holder.interstitialAd = null
    }
}
