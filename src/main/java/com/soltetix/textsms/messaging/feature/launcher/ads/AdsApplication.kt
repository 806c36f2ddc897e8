/*
 * Base application that, at process start, publishes itself as the global instance, loads
 * AdManager preferences, then builds one AppOpenAdManager.
 */
package com.soltetix.textsms.messaging.feature.launcher.ads

import android.app.Application
import app.ads.AppOpenAdManager

abstract class AdsApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        AdManager.initPreferences(this)
        appOpenAdManager = AppOpenAdManager(this)
    }

    companion object {
        lateinit var instance: AdsApplication
    }

    var appOpenAdManager: AppOpenAdManager? = null
}
