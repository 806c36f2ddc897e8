/*
 * Shows a launcher settings hub whose rows each lead to a separate settings screen. onCreate draws
 * edge to edge, inflates the binding, pads the root for system bars, loads a large native ad and
 * only then wires the rows in setupViews. Every row click goes through AdManager.showInterstitial,
 * and the matching navigate method runs from its onComplete callback. Three rows are shown or
 * hidden from flags in AdManager.adsResponse, and both back paths close this activity.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.ads.NativeAdType
import app.resources2.ResourceIds
import app.ui.binding.ActivityLauncherSettingsBinding
import com.soltetix.textsms.messaging.feature.aftercall.activity.AfterCallSettingsActivity
import com.soltetix.textsms.messaging.feature.chargingmonitor.activity.ChargingSettingActivity
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.packagemonitor.activity.PackageMonitorSettingActivity
import ui.base.FontScaleLockedBase

class LauncherSettingsActivity : FontScaleLockedBase() {
    /**
     * Assigned in onCreate before setupViews or the ad loader read it; touching it earlier throws
     * because it is lateinit.
     */
    private lateinit var binding: ActivityLauncherSettingsBinding

    private fun setupViews() {
        // This callback is added without a lifecycle owner and finishes the activity, so system
        // back ends the screen here.
        onBackPressedDispatcher.addCallback {
            finish()
        }
        binding.btnBack.setOnClickListener {
            // The toolbar button dispatches through the same dispatcher, so it reaches the
            // finish() callback above instead of closing the activity directly.
            onBackPressedDispatcher.onBackPressed()
        }
        binding.llHomeScreenSetting.setOnClickListener {

            // Navigation happens only inside onComplete, so each settings screen opens only
            // when AdManager invokes that callback.
            AdManager.showInterstitial(this,
                onComplete = { navigateToHomeScreenSettings() }
            )
        }

        binding.llAppDrawerSetting.setOnClickListener {
            AdManager.showInterstitial(this,
                onComplete = { navigateToAppDrawerSettings() }
            )
        }

        binding.llWebSearchSetting.setOnClickListener {
            AdManager.showInterstitial(this,
                onComplete = { navigateToWebSearchSettings() }
            )
        }

        binding.llGesturesSetting.setOnClickListener {

            AdManager.showInterstitial(this,
                onComplete = { navigateToGesturesSettings() }
            )
        }

        // isVisible set to false makes these rows GONE, so their click listeners below stay
        // attached but cannot fire until the matching adsResponse flag is true.
        binding.llPackageMonitorSetting.isVisible = AdManager.adsResponse.ads_PackageMonitor_Show
        binding.llChargingSetting.isVisible = AdManager.adsResponse.ads_Charging_Monitor_Show
        binding.llAfterCallSetting.isVisible = AdManager.adsResponse.ads_Aftercall_Visible
        binding.llAfterCallSetting.setOnClickListener {

            AdManager.showInterstitial(this,
                onComplete = { navigateToAfterCallSettings() }
            )
        }

        binding.llPackageMonitorSetting.setOnClickListener {

            AdManager.showInterstitial(this,
                onComplete = { navigateToPackageMonitorSettings() }
            )
        }

        binding.llChargingSetting.setOnClickListener {

            AdManager.showInterstitial(this,
                onComplete = { navigateToChargingSettings() }
            )

        }

        binding.llHelpSetting.setOnClickListener {

            AdManager.showInterstitial(this,
                onComplete = { navigateToHelpSettings() }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw behind the system bars
        enableEdgeToEdge()

        binding = ActivityLauncherSettingsBinding.inflate(layoutInflater)
        // The content view must be set before findViewById(ResourceIds.main) runs, since that
        // lookup searches the inflated layout.
        setContentView(binding.root)

        // Configure edge-to-edge layout with proper insets
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(ResourceIds.main)
        ) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // enableEdgeToEdge lets content sit under the status and navigation bars, so the root
            // is padded by their insets to keep rows reachable.
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom,
            )
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
        // The ad request reuses the native_All_Array IDs and is keyed by this class's simple name,
        // the same pattern HomeScreenSettingActivity uses for its own container.
        AdManager.loadNativeAd(
            context = this,
            container = binding.nativeContainer,
            nativeType = NativeAdType.LARGE_NATIVE,
            adId = AdManager.adsResponse.native_All_Array,
            uniqueKey = LauncherSettingsActivity::class.java.simpleName
        )

        // Called last so the binding already exists when listeners and row visibility are set.
        setupViews()
    }

    /**
     * Navigates to the GesturesSettingActivity.
     */
    private fun navigateToGesturesSettings() {
        startActivity(Intent(this, GesturesSettingActivity::class.java))
    }

    /**
     * Navigates to the AfterCallSettingsActivity.
     */
    private fun navigateToAfterCallSettings() {
        startActivity(Intent(this, AfterCallSettingsActivity::class.java))
    }

    /**
     * Navigates to the PackageMonitorSettingActivity.
     */
    private fun navigateToPackageMonitorSettings() {
        startActivity(Intent(this, PackageMonitorSettingActivity::class.java))
    }

    /**
     * Navigates to the ChargingSettingActivity.
     */
    private fun navigateToChargingSettings() {
        startActivity(Intent(this, ChargingSettingActivity::class.java))
    }

    /**
     * Navigates to the HelpAndSupportActivity.
     */
    private fun navigateToHelpSettings() {
        startActivity(Intent(this, HelpAndSupportActivity::class.java))
    }

    /**
     * Navigates to the HomeScreenSettingActivity.
     */
    private fun navigateToHomeScreenSettings() {
        // That screen saves label hiding, text size and icon scale to app settings as its sliders
        // and switch change, so there is nothing to read back here when it returns.
        startActivity(Intent(this, HomeScreenSettingActivity::class.java))
    }

    /**
     * Navigates to the AppDrawerSettingActivity.
     */
    private fun navigateToAppDrawerSettings() {
        startActivity(Intent(this, AppDrawerSettingActivity::class.java))
    }

    /**
     * Navigates to the WebSearchSettingActivity.
     */
    private fun navigateToWebSearchSettings() {
        // Each navigate method starts a new activity on top of this one, so back from any settings
        // screen returns to this hub.
        startActivity(Intent(this, WebSearchSettingActivity::class.java))
    }
}
