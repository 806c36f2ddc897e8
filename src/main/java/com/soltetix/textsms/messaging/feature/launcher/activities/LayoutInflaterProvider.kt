package com.soltetix.textsms.messaging.feature.launcher.activities

import android.app.Activity
import androidx.viewbinding.ViewBinding
import databinding.ActivityMainLauncherBinding

class LayoutInflaterProvider(
    private val activity: Activity
) : () -> ViewBinding {

    /**
     * Each call inflates a fresh ActivityMainLauncherBinding with the activity's own inflater.
     */
    override fun invoke(): ViewBinding {
        val inflater = activity.layoutInflater
        return ActivityMainLauncherBinding.inflate(inflater)
    }
}
