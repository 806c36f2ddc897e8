/*
 * Turns package-added and package-removed broadcasts into an activity launch. It reads the on/off
 * flags from MonitorPreferences on every broadcast, so a changed flag applies to the next
 * broadcast.
 */
package com.soltetix.textsms.messaging.feature.packagemonitor.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.soltetix.textsms.messaging.feature.packagemonitor.activity.InstallUninstallActivity
import core.MonitorPreferences

/**
 * A package installed or removed (not an update): opens InstallUninstallActivity while that
 * monitor is on (type 1 for installs, type 2 for uninstalls).
 */
class PackageChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An app update sends a removed/added pair with EXTRA_REPLACING set, so both halves are
        // dropped here.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        // Any action other than ACTION_PACKAGE_ADDED counts as an uninstall.
        val isInstall = intent.action == Intent.ACTION_PACKAGE_ADDED
        val enabled = if (isInstall) MonitorPreferences.primaryEnabled else MonitorPreferences.secondaryEnabled
        if (!enabled) return
        // A receiver's context has no task, so FLAG_ACTIVITY_NEW_TASK is needed. The package name
        // is the scheme-specific part of the package URI, and it is null if the intent carries no
        // data.
        context.startActivity(
            Intent(context, InstallUninstallActivity::class.java)
                .putExtra("isFromInstall", isInstall)
                .putExtra("packageName", intent.data?.schemeSpecificPart)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
