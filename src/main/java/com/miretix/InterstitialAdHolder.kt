/*
 * Shares the context and the current interstitial ad between the ad callbacks.
 */
package com.miretix

import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdHolder(val context: Context) {
    var interstitialAd: InterstitialAd? = null
}
