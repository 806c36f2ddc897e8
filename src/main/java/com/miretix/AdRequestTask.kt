package com.miretix

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/** Loads a banner request into its AdView; runs on the main thread. */
internal class AdRequestTask(private val adView: AdView, private val adRequest: AdRequest) {
    fun load() = adView.loadAd(adRequest)
}
