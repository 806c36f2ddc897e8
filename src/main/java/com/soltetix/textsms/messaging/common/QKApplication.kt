/*
 * Application start-up: sets up analytics, after-call prefs and trackers, then wires the push SDK
 * and ad mediation to the application context. It registers one receiver for screen-on and unlock
 * broadcasts. The Firebase Analytics instance is kept in the companion for static access.
 */
package com.soltetix.textsms.messaging.common

import android.content.Intent
import android.content.IntentFilter
import aftercall.AfterCallFragment
import androidx.core.content.ContextCompat
import app.aftercall.AfterCallPrefManager
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.miretix.mireTix
import com.soltetix.textsms.messaging.feature.launcher.activities.AdStateReceiver
import com.soltetix.textsms.messaging.feature.launcher.ads.AdsApplication
import zalvora.AnalyticsTracker

class QKApplication : AdsApplication() {

    override fun onCreate() {
        super.onCreate()
        analytics = FirebaseAnalytics.getInstance(this)
        AfterCallPrefManager.init(this, fullScreenFragment = AfterCallFragment())
        AnalyticsTracker.initTrackers(FirebaseAnalytics.getInstance(this), AppEventsLogger.newLogger(this))
        // The push SDK works with the application context (mireTix.setSubscription and its parts).
        mireTix.appContext = this
        // Shares the same PreferenceUtil singleton the push SDK uses.
        com.miretix.AdMediationManager.preferenceUtil = com.miretix.PreferenceUtil.getInstance(this)
        // The interstitial click counter starts over whenever the user is back on the device.
        val awake = IntentFilter(Intent.ACTION_USER_PRESENT).apply { addAction(Intent.ACTION_SCREEN_ON) }
        // Registered on the application context, so it stays active for the life of the process.
        ContextCompat.registerReceiver(this, AdStateReceiver(this), awake, ContextCompat.RECEIVER_EXPORTED)
    }

    companion object {
        private var analytics: FirebaseAnalytics? = null

        /**
         * Returns null until onCreate has run.
         */
        @JvmStatic
        fun firebaseAnalytics(): FirebaseAnalytics? = analytics
    }
}
