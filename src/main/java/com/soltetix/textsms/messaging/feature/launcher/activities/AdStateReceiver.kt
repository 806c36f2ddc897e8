/*
 * Resets AdManager's click count to zero on each broadcast received while AdManager reports the
 * device awake.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager

class AdStateReceiver(
    private val appContext: Context
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        // The awake check uses the stored appContext; the passed context is only checked for null.
        if (AdManager.isDeviceAwake(appContext)) {
            AdManager.setClickCount(0)
        }
    }
}
