/*
 * Builds a default ad request, then runs AdRequestTask's load on the main dispatcher, suspending
 * the caller until that call returns.
 */
package com.miretix

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdRequestCoroutine(private val adView: AdView) {
    suspend fun load() {
        val adRequest = AdRequest.Builder().build()
        withContext(Dispatchers.Main) {
            AdRequestTask(adView, adRequest).load()
        }
    }
}
