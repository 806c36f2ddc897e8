/*
 * Entry screen with two cards, one per monitor type. Each card shows whether that monitor is on
 * and opens PackageMonitorAdvantagesActivity for it. onCreate loads a large native ad and wires
 * back handling and the cards. The status texts are set in onResume instead, so flags changed in
 * the advantages or confirmation screens show as soon as the user comes back.
 */
package com.soltetix.textsms.messaging.feature.packagemonitor.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.ads.NativeAdType
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ui.base.FontScaleLockedBase
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import core.MonitorPreferences
import app.ui.binding.CardPairBinding
import app.resources2.ResourceIdBlockSix
import app.resources2.ResourceIds

class PackageMonitorSettingActivity : FontScaleLockedBase() {

    val binding by lazy { CardPairBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Pads the root container by the system-bar insets because edge-to-edge drawing is enabled
        // above.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ResourceIds.rootContainer)) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            insets
        }

        loadNativeAd()

        // Back and the image view both just finish the screen.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
        binding.imageView.setOnClickListener { callback.handleOnBackPressed() }

        setupButtons()
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show as well as on every return, and is the only place the labels are set.
        updateStatusLabels()
    }

    private fun setupButtons() {
        // The activity is not finished when a card opens the next screen, so back returns here and
        // onResume refreshes the labels.
        binding.cardOne.setOnClickListener { onMonitorAdvantagesClicked(it) }
        binding.cardTwo.setOnClickListener { onDisableAdvantagesClicked(it) }
    }

    private fun onMonitorAdvantagesClicked(view: View) {
        val intent = Intent(this, PackageMonitorAdvantagesActivity::class.java)
        // Type 1 is the monitor shown by textOne.
        intent.putExtra("packageMonitorType", 1)
        startActivity(intent)
    }

    private fun onDisableAdvantagesClicked(view: View) {
        val intent = Intent(this, PackageMonitorAdvantagesActivity::class.java)
        // Type 2 is the monitor shown by textTwo.
        intent.putExtra("packageMonitorType", 2)
        startActivity(intent)
    }

    private fun updateStatusLabels() {
        // On shows the monitorStatusOn string in the fixed color #979595; off shows
        // monitorStatusOff in the platform's holo_red_dark.
        if (MonitorPreferences.primaryEnabled) {
            binding.textOne.text = getString(ResourceIdBlockSix.monitorStatusOn)
            binding.textOne.setTextColor(Color.parseColor("#979595"))
        } else {
            binding.textOne.text = getString(ResourceIdBlockSix.monitorStatusOff)
            binding.textOne.setTextColor(getColor(android.R.color.holo_red_dark))
        }

        // Same mapping for the second card, driven by secondaryEnabled.
        if (MonitorPreferences.secondaryEnabled) {
            binding.textTwo.text = getString(ResourceIdBlockSix.monitorStatusOn)
            binding.textTwo.setTextColor(Color.parseColor("#979595"))
        } else {
            binding.textTwo.text = getString(ResourceIdBlockSix.monitorStatusOff)
            binding.textTwo.setTextColor(getColor(android.R.color.holo_red_dark))
        }
    }

    private fun loadNativeAd() {
        // The ad goes into frameLayout, with this class's simple name as the last argument.
        AdManager.loadNativeAd(this, binding.frameLayout, NativeAdType.LARGE_NATIVE, AdManager.adsResponse.native_All_Array, PackageMonitorSettingActivity::class.java.simpleName)
    }
}
