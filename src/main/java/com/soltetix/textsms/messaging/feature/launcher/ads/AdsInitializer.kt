/*
 * Starts the Mobile Ads SDK when needed and refreshes remote config when the last recorded fetch
 * is over an hour old. initializeAll returns at once when offline. Otherwise it starts SDK setup
 * without waiting for it, then either fetches config and records the fetch time before completing,
 * or completes directly.
 */
package com.soltetix.textsms.messaging.feature.launcher.ads

import android.content.Context
import android.text.format.DateUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import app.launcher.util.getAppSettings

object AdsInitializer {
    private fun onSdkInitialized(onInitialize: () -> Unit, status: InitializationStatus?) = onInitialize.invoke()
    private fun onSdkInitializedAfterStatusError(onInitialize: () -> Unit, status: InitializationStatus?) = onInitialize.invoke()
    private fun onConfigFetched(context: Context, onComplete: () -> Unit) {
        val settings = context.getAppSettings()
        // Recorded after the fetch, restarting the one-hour window checked in initializeAll.
        settings.setLastRemoteConfigFetch()
        onComplete.invoke()
    }

    fun initializeSdkIfNeeded(context: Context, onInitialize: () -> Unit) {
        try {
            val status = MobileAds.getInitializationStatus()
            // A non-empty adapter status map is taken to mean the SDK already started, so the
            // callback runs without initializing again.
            if (status?.adapterStatusMap?.isNotEmpty() == true) {
                onInitialize.invoke()
            } else {
                MobileAds.initialize(context) {
                    onSdkInitialized(onInitialize, it)
                }
            }
        } catch (e: Exception) {
            // Initialization is still attempted when reading the status throws.
            MobileAds.initialize(context) {
                onSdkInitializedAfterStatusError(onInitialize, it)
            }
        }
    }

    fun initializeAll(context: Context, onComplete: () -> Unit) {
        if (!AdManager.isNetworkAvailable(context)) {
            onComplete.invoke()
            return
        }

        // The empty callback means onComplete never waits for SDK setup to finish.
        initializeSdkIfNeeded(context) { }
        val settings = context.getAppSettings()
        if (settings.isRemoteConfigExpired(DateUtils.HOUR_IN_MILLIS)) {
            AdManager.fetchRemoteConfig {
                onConfigFetched(context, onComplete)
            }
        } else {
            onComplete.invoke()
        }
    }
}
