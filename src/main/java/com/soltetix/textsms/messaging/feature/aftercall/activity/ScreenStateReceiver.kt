/*
 * Tracks lock state for AfterCallActivity: on each registered broadcast it loads the activity's ad
 * container if unlocked, destroys the banner on an unlocked-to-locked change, then stores the new
 * state in activity.unlocked.
 */
package com.soltetix.textsms.messaging.feature.aftercall.activity

import zalvora.AfterCallBannerAds
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScreenStateReceiver(private val context: Context, private val activity: AfterCallActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        val isUnlocked = AfterCallBannerAds.isScreenUnlocked(this.context)
        if (isUnlocked) {
            activity.loadAdContainer()
            activity.waitingForUnlock = false
        } else if (activity.unlocked) {
            AfterCallBannerAds.destroyBanner()
        }
        activity.unlocked = isUnlocked
    }
}
