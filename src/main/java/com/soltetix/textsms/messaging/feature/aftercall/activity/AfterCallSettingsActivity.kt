/*
 * Screen with one switch bound to AfterCallPrefManager's show flag and a label repeating its
 * state. Turning the switch on saves the flag first, then starts the permission checks, whose
 * completion refreshes the label. The permission manager's overlay watch is stopped when the
 * activity is destroyed.
 */
package com.soltetix.textsms.messaging.feature.aftercall.activity

import android.os.Bundle
import app.aftercall.AfterCallPrefManager
import app.support.AfterCallPermissionManager
import app.ui.binding.CardSwitchItemBinding
import ui.base.FontScaleLockedBase

/**
 * The after-call setting of the launcher settings: one switch turns the after-call screen on or
 * off. Turning it on runs the permission onboarding the screen needs.
 */
class AfterCallSettingsActivity : FontScaleLockedBase() {

    val binding by lazy { CardSwitchItemBinding.inflate(layoutInflater) }

    // Registers its permission launchers, so it is made before the screen starts.
    val permissions = AfterCallPermissionManager(this, object : AfterCallPermissionManager.AfterCallCallback {
        override fun onComplete() = showValue()
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.title.text = "After-call screen"
        binding.subtitle.text = "Show call information after each call"
        // The initial state is set before the listener is attached, so it neither saves nor starts
        // the permission flow.
        binding.toggle.isChecked = AfterCallPrefManager.isShowEnabled()
        showValue()
        binding.toggle.setOnCheckedChangeListener { _, checked ->
            AfterCallPrefManager.setShowEnabled(checked)
            // Only turning the switch on asks for permissions; turning it off just saves.
            if (checked) permissions.checkPermissions()
            showValue()
        }
        // The icon closes the screen.
        binding.icon.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        permissions.stopWatchingOverlayPermission()
        super.onDestroy()
    }

    private fun showValue() {
        binding.value.text = if (AfterCallPrefManager.isShowEnabled()) "On" else "Off"
    }
}
