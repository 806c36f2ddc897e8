package com.soltetix.textsms.messaging.common

import com.google.firebase.analytics.FirebaseAnalytics
import com.soltetix.textsms.messaging.feature.launcher.ads.AdsApplication

class QKApplication : AdsApplication() {

    override fun onCreate() {
        super.onCreate()
        analytics = FirebaseAnalytics.getInstance(this)
    }

    companion object {
        private var analytics: FirebaseAnalytics? = null

        @JvmStatic
        fun firebaseAnalytics(): FirebaseAnalytics? = analytics
    }
}
