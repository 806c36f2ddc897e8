/*
 * Confirmation screen where the user turns one monitor type on or off with a switch. It is opened
 * from PackageMonitorAdvantagesActivity with the "packageMonitorType" extra. onCreate loads a
 * large native ad into frameLayout, shows the monitor's title and tints the switch with the accent
 * color. It then binds the switch to the matching enabled flag in MonitorPreferences. Each toggle
 * writes the flag at once, so nothing needs saving on exit, and PackageMonitorSettingActivity
 * picks up the change in its own onResume.
 */
package com.soltetix.textsms.messaging.feature.packagemonitor.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import app.ads.NativeAdType
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ui.base.FontScaleLockedBase
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import core.MonitorPreferences
import app.aftercall.dpToPx
import app.ui.binding.SwitchCardBinding
import app.resources2.ResourceIdBlockSix
import app.resources2.ResourceIds

class PackageMonitorDisableConfirmationActivity : FontScaleLockedBase() {

    val binding by lazy { SwitchCardBinding.inflate(layoutInflater) }
    private var monitorType = 1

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

        monitorType = intent.getIntExtra("packageMonitorType", 1)

        loadNativeAd()
        updateTexts()
        // accentColor goes through Color.parseColor here, so it must be a valid color string or
        // onCreate throws.
        applySwitchColor(Color.parseColor(MonitorPreferences.accentColor))

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
        // The icon and system back share one handler, which only finishes the screen.
        binding.iconView.setOnClickListener { callback.handleOnBackPressed() }

        // The initial state is set before the listener is attached, so loading the current value
        // does not trigger a write back; type 1 reads primaryEnabled and any other type reads
        // secondaryEnabled.
        binding.toggleSwitch.isChecked = if (monitorType == 1) MonitorPreferences.primaryEnabled else MonitorPreferences.secondaryEnabled
        // The switch writes straight through: checked sets the flag true, unchecked sets it false,
        // with the same type-to-flag mapping as above.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (monitorType == 1) MonitorPreferences.primaryEnabled = true else MonitorPreferences.secondaryEnabled = true
            } else {
                if (monitorType == 1) MonitorPreferences.primaryEnabled = false else MonitorPreferences.secondaryEnabled = false
            }
        }
    }

    private fun updateTexts() {
        // Title and subtitle show the same string; only type 2 selects the secondary one.
        val bodyRes = if (monitorType == 2) ResourceIdBlockSix.secondaryMonitorTitle else ResourceIdBlockSix.primaryMonitorTitle
        binding.subtitleView.text = getString(bodyRes)
        binding.titleView.text = getString(bodyRes)
    }

    private fun loadNativeAd() {
        AdManager.loadNativeAd(this, binding.frameLayout, NativeAdType.LARGE_NATIVE, AdManager.adsResponse.native_All_Array, PackageMonitorDisableConfirmationActivity::class.java.simpleName)
    }

    // Tints the checked state of the switch: thumb stroke and track fill.
    private fun applySwitchColor(color: Int) {
        try {
            // mutate() gives this switch its own drawable state, so tinting does not change other
            // views built from the same drawable resource.
            binding.toggleSwitch.thumbDrawable?.mutate()?.let { drawable ->
                (drawable as? StateListDrawable)?.let { stateList ->
                    stateList.setState(intArrayOf(android.R.attr.state_checked))
                    // After setState to checked, current is the checked-state child, so only that
                    // state gets the stroke of dpToPx(3, this) in the accent color; the as? casts
                    // leave any other drawable kind unchanged instead of failing.
                    stateList.current?.let {
                        (it as? GradientDrawable)?.apply { setStroke(dpToPx(3, this@PackageMonitorDisableConfirmationActivity), color) }
                    }
                }
            }
            // Same steps for the track, whose checked child gets a solid fill instead of a stroke.
            binding.toggleSwitch.trackDrawable?.mutate()?.let { drawable ->
                (drawable as? StateListDrawable)?.let { stateList ->
                    stateList.setState(intArrayOf(android.R.attr.state_checked))
                    stateList.current?.let {
                        (it as? GradientDrawable)?.apply { setColor(color) }
                    }
                }
            }
            // Redraws the switch so the changed drawables show right away.
            binding.toggleSwitch.invalidate()
        } catch (e: Exception) {
            // Any failure is only logged, so a tinting problem never stops the screen from
            // opening.
            e.printStackTrace()
        }
    }
}
