/*
 * Starts the charging screen on every power connect or disconnect broadcast, passing which one in
 * charging_status, unless the monitor setting is off.
 */
package com.soltetix.textsms.messaging.feature.chargingmonitor.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.soltetix.textsms.messaging.feature.chargingmonitor.activity.ChargingPluggedActivity
import prefs.ChargingMonitorPrefs

/** Power plugged or unplugged: opens ChargingPluggedActivity while the charging monitor is on. */
class PowerConnectionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!ChargingMonitorPrefs.isEnabled()) return
        // Any action other than ACTION_POWER_CONNECTED counts as unplugged.
        val status = if (intent.action == Intent.ACTION_POWER_CONNECTED) "plugged" else "unplugged"
        // A receiver has no task of its own, so NEW_TASK is needed to start an activity from it.
        context.startActivity(
            Intent(context, ChargingPluggedActivity::class.java)
                .putExtra("charging_status", status)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
