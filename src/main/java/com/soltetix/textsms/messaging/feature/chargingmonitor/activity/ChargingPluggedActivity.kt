/*
 * Shows whether the charger was plugged in or unplugged, based on the launching intent, along with
 * the current battery percentage and a native ad. All values are filled once in `onCreate`;
 * nothing updates while the screen stays open. The header icon closes it.
 */
package com.soltetix.textsms.messaging.feature.chargingmonitor.activity

import android.content.Context
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.NativeAdType
import app.ui.binding.LottieHeaderBinding
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import ui.base.FontScaleLockedBase

class ChargingPluggedActivity : FontScaleLockedBase() {

    val binding: LottieHeaderBinding by lazy { LottieHeaderBinding.inflate(layoutInflater) }

    /**
     * Looked up only when the capacity is read below.
     */
    val batteryManager by lazy {
        getSystemService(Context.BATTERY_SERVICE) as BatteryManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContentView(binding.root)
        // Asks for light-colored status bar icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        
        // Insets are applied to `binding.root` itself, not to a `rootContainer` lookup as on the
        // other charging screens.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> applyWindowInsets(v, insets) }

        val chargingStatus = intent.getStringExtra("charging_status")
        // Only the exact value "plugged" selects the plugged text; a missing extra (null) or any
        // other string shows "Charging Unplugged".
        if (chargingStatus == "plugged") {
            binding.subtitleView.text = "Charging Plugged In"
        } else {
            binding.subtitleView.text = "Charging Unplugged"
        }

        binding.iconView.setOnClickListener { onCloseClicked(it) }

        // The capacity is read once as a whole percentage. For example, 57 gives the title
        // "Charging: 57%", which stays as shown until the screen is recreated.
        val percentage = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        binding.titleView.text = "Charging: ${percentage}%"

        // Uses the ad type `LARGE_NATIVE_CHARGING_PLUGIN`, while the settings screens use
        // `LARGE_NATIVE`.
        AdManager.loadNativeAd(
            this,
            binding.frameLayout,
            NativeAdType.LARGE_NATIVE_CHARGING_PLUGIN,
            AdManager.adsResponse.native_All_Array,
            ChargingPluggedActivity::class.java.simpleName
        )
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        return insets
    }
    
    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClicked(view: View) {
        finish()
    }
}
