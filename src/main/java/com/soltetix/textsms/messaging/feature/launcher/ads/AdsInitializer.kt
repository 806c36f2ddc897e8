package com.soltetix.textsms.messaging.feature.launcher.ads

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import app.launcher.util.getAppSettings

object AdsInitializer {
    private fun okInitialized(on: () -> Unit, i: InitializationStatus?) = on.invoke()
    private fun okInitializeSdk(on: () -> Unit, i: InitializationStatus?) = on.invoke()
    private fun fetchConfig(context: Context, on: () -> Unit) {
        val settings = context.getAppSettings()
        // Recorded after the fetch, restarting the one-hour window checked in initializeAll.
        settings.setLastRemoteConfigFetch()
        on.invoke()
    }

    fun initializeSdkIfNeeded(context: Context, onInitialize: () -> Unit) {
        try {
            val status = MobileAds.getInitializationStatus()
            // A non-empty adapter map is treated as already initialized, so the callback runs at
            // once.
            if (status?.adapterStatusMap?.isNotEmpty() == true) {
                onInitialize.invoke()
            } else {
                MobileAds.initialize(context) {
                    okInitialized(onInitialize, it)
                }
            }
        } catch (e: Exception) {
            // If reading the status throws, initialization is still attempted.
            e.message
            MobileAds.initialize(context) {
                okInitializeSdk(onInitialize, it)
            }
        }
    }

    fun initializeAll(context: Context, onComplete: () -> Unit) {
        val ad = AdManager
        // Offline: nothing is initialized or fetched, and onComplete runs immediately.
        if (!ad.isNetworkAvailable(context)) {
            onComplete.invoke()
            return
        }

        // Empty callback, so onComplete never waits for the SDK.
        initializeSdkIfNeeded(context) { }
        val settings = context.getAppSettings()
        // one hour
        if (settings.isRemoteConfigExpired(3600000L)) {
            ad.fetchRemoteConfig {
                fetchConfig(context, onComplete)
            }
        } else {
            onComplete.invoke()
        }
    }
}
