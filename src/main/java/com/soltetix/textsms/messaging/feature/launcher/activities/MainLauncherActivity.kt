package com.soltetix.textsms.messaging.feature.launcher.activities

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import ui.base.FontScaleLockedBase

class MainLauncherActivity : FontScaleLockedBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }
}
