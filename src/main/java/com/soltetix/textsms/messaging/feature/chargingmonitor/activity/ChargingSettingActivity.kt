/*
 * Acts as the entry screen for the charging monitor. It shows whether the monitor is enabled, a
 * native ad, and a card that opens `ChargingAdvantagesActivity`. The status comes from
 * `ChargingMonitorPrefs` in `onResume`, not in `onCreate`. That way, returning from the advantages
 * screen (where Enable sets the flag) or from the confirmation switch always shows the current
 * value. Back and the header icon both just close the screen.
 */
package com.soltetix.textsms.messaging.feature.chargingmonitor.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.NativeAdType
import app.resources2.ResourceIdBlockSix
import app.resources2.ResourceIds
import app.ui.binding.CardRowBinding
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import prefs.ChargingMonitorPrefs
import ui.base.FontScaleLockedBase

class ChargingSettingActivity : FontScaleLockedBase() {

    val binding by lazy { CardRowBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContentView(binding.root)
        
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(ResourceIds.rootContainer)
        ) { v, insets -> applyWindowInsets(v, insets) }

        // Must follow `setContentView`, since the ad goes into `binding.frameLayout`.
        loadNativeAd()
        
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        // The callback is registered against this activity's lifecycle, and the header icon below
        // invokes it directly, so both paths finish the same way.
        onBackPressedDispatcher.addCallback(this, callback)
        binding.iconView.setOnClickListener { onBackButtonClick(callback, it) }

        setupListeners()
    }

    private fun loadNativeAd() {
        AdManager.loadNativeAd(
            this,
            binding.frameLayout,
            NativeAdType.LARGE_NATIVE,
            AdManager.adsResponse.native_All_Array,
            ChargingSettingActivity::class.java.simpleName
        )
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        return insets
    }
    
    @Suppress("UNUSED_PARAMETER")
    private fun onBackButtonClick(callback: OnBackPressedCallback, view: View) {
        callback.handleOnBackPressed()
    }

    private fun setupListeners() {
        // The screens reached from this card are the only places in these screens that change the
        // enabled flag, which is why the status is refreshed on resume.
        binding.cardView.setOnClickListener { onAdvantagesClicked(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAdvantagesClicked(view: View) {
        startActivity(Intent(this, ChargingAdvantagesActivity::class.java))
    }

    /**
     * `onResume` runs after `onCreate` on first display and again on every return from another
     * activity, so `refreshStatus` covers both cases.
     */
    override fun onResume() {
        super.onResume()
        refreshStatus()
    }

    fun refreshStatus() {
        
        // Read fresh on each call, with no cached copy in this class.
        val isEnabled = ChargingMonitorPrefs.isEnabled()

        // Enabled shows the enabled string in a fixed grey, parsed from a #RRGGBB literal.
        // Disabled shows the disabled string in the framework `holo_red_dark` color.
        if (isEnabled) {
            binding.titleView.text = getString(ResourceIdBlockSix.chargingStatusEnabled)
            binding.titleView.setTextColor(Color.parseColor("#979595"))
        } else {
            binding.titleView.text = getString(ResourceIdBlockSix.chargingStatusDisabled)
            binding.titleView.setTextColor(getColor(android.R.color.holo_red_dark))
        }
    }
}
