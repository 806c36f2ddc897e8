/*
 * Calls the handler's loadAds with the context given at construction, the progress bar and the
 * configured ad unit id; exceptions are caught and discarded, so load returns normally.
 */
package com.miretix

import android.content.Context
import android.widget.ProgressBar

internal class ProgressLoadCoroutine(
    private val context: Context,
    private val progressBar: ProgressBar,
    private val adConfig: ConfigBundle,
    private val loader: PulseHandler
) {
    suspend fun load() {
        try {
            loader.loadAds(
                context,
                progressBar,
                adConfig.events.adUnitID
            )
        } catch (e: Exception) {
            e.toString()
        }
    }
}
