/*
 * Inflates a fresh ActivityMainLauncherBinding from the activity's layout inflater each time it is
 * invoked, so separate calls never share a binding.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.app.Activity
import databinding.ActivityMainLauncherBinding

class LayoutInflaterProvider(
    private val activity: Activity
) : () -> ActivityMainLauncherBinding {

    override fun invoke(): ActivityMainLauncherBinding {
        val inflater = activity.layoutInflater
        return ActivityMainLauncherBinding.inflate(inflater)
    }
}
