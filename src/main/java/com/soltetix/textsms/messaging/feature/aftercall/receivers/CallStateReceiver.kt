/*
 * Builds one call out of separate phone-state broadcasts, keeping the pieces in companion fields.
 * Ringing and off-hook broadcasts record flags, the number and times. The idle broadcast
 * classifies the call, formats its talk time into a CallInfo, notifies when that is enabled, and
 * resets the fields.
 */
package com.soltetix.textsms.messaging.feature.aftercall.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.aftercall.AfterCallNotifier
import app.aftercall.AfterCallPrefManager
import com.soltetix.textsms.messaging.feature.aftercall.data.model.CallInfo
import com.soltetix.textsms.messaging.feature.aftercall.enum_.CallType
import zalvora.AfterCallBannerAds

/**
 * Follows the phone state (ringing, off hook, idle). When a call ends, and the after-call screen
 * is switched on, it preloads the banner and posts the after-call notification for that call.
 */
class CallStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        val now = System.currentTimeMillis()
        // A broadcast without a number keeps the one seen earlier in the same call.
        intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)?.let { number = it }
        when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_RINGING -> {
                ringing = true
                startTime = now
            }
            TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                answered = true
                answerTime = now
                // With no ring before it, the call is outgoing, so it starts at off-hook; an
                // answered incoming call keeps its ring time.
                if (!ringing) startTime = now
            }
            TelephonyManager.EXTRA_STATE_IDLE -> {
                // An idle broadcast with neither flag set produces nothing; it only resets.
                if (ringing || answered) {
                    val type = when {
                        // Ringing without off-hook is MISSED, ringing then off-hook is INCOMING,
                        // and off-hook alone is OUTGOING.
                        ringing && !answered -> CallType.MISSED
                        ringing -> CallType.INCOMING
                        else -> CallType.OUTGOING
                    }
                    // Talk time runs from off-hook to idle. For example, 125000 ms gives 125 s,
                    // shown as "02:05"; a missed call shows "00:00".
                    val seconds = if (answered) (now - answerTime) / 1000 else 0
                    val info = CallInfo(number, type, String.format("%02d:%02d", seconds / 60, seconds % 60), startTime, now)
                    if (AfterCallPrefManager.isShowEnabled()) {
                        AfterCallBannerAds.initializeAds(context) { AfterCallBannerAds.preloadBanner(context) }
                        AfterCallNotifier().showNotification(context, info)
                    }
                }
                // The reset runs on every idle, notified or not, so the next call starts from
                // clean fields.
                ringing = false
                answered = false
                number = ""
            }
        }
    }

    companion object {
        // One call at a time: the states of a call arrive as separate broadcasts.
        private var ringing = false
        private var answered = false
        private var number = ""
        private var startTime = 0L
        private var answerTime = 0L
    }
}
