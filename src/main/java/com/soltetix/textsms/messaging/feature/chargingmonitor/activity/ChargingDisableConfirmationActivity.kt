/*
 * Lets the user switch the charging monitor on or off directly, and shows a large native ad below.
 * The switch starts from the stored `ChargingMonitorPrefs` value, and every toggle is written
 * straight back with no further confirmation. Back and the header icon both just close the screen.
 */
package com.soltetix.textsms.messaging.feature.chargingmonitor.activity

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.NativeAdType
import app.resources2.ResourceIds
import app.ui.binding.SwitchCardBinding
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import prefs.ChargingMonitorPrefs
import ui.base.FontScaleLockedBase

class ChargingDisableConfirmationActivity : FontScaleLockedBase() {

    val binding by lazy { SwitchCardBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContentView(binding.root)
        
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(ResourceIds.rootContainer)
        ) { v, insets -> applyWindowInsets(v, insets) }

        // Runs after `setContentView`, because the ad is placed into `binding.frameLayout` of the
        // inflated layout.
        loadNativeAd()
        
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
        binding.iconView.setOnClickListener { onCancelClicked(callback, it) }

        // The checked state is set before the listener is attached, so syncing the switch to the
        // stored value does not fire `onSwitchChanged` and rewrite the same flag.
        binding.toggleSwitch.isChecked = ChargingMonitorPrefs.isEnabled()
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked -> onSwitchChanged(isChecked) }
    }

    private fun loadNativeAd() {
        // Uses the `LARGE_NATIVE` type and the shared `native_All_Array` list from
        // `AdManager.adsResponse`, passing this class's simple name as the last argument.
        AdManager.loadNativeAd(
            this,
            binding.frameLayout,
            NativeAdType.LARGE_NATIVE,
            AdManager.adsResponse.native_All_Array,
            ChargingDisableConfirmationActivity::class.java.simpleName
        )
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        return insets
    }
    
    private fun onCancelClicked(callback: OnBackPressedCallback, view: View) {
        callback.handleOnBackPressed()
    }

    private fun onSwitchChanged(isChecked: Boolean) {
        // The change is saved at once. `ChargingSettingActivity` rereads the flag in its
        // `onResume`, so its status text matches after the user returns there.
        ChargingMonitorPrefs.setEnabled(isChecked)
    }
}
