/*
 * Calls the handler's loadAds with the handler's own context, the progress bar and the configured
 * ad unit id, on the caller's dispatcher and without catching errors.
 */
package com.miretix

import android.widget.ProgressBar

internal class DirectProgressLoadCoroutine(
    private val progressBar: ProgressBar,
    private val adConfig: ConfigBundle,
    private val loader: PulseHandler
) {
    suspend fun load() {
        loader.loadAds(
            loader.context!!,
            progressBar,
            adConfig.events.adUnitID
        )
    }
}
