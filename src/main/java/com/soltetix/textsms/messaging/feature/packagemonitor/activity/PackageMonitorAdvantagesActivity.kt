/*
 * Shows a list of advantages for one of two monitor types and lets the user keep that monitor on
 * or go on to turn it off. The type comes from the "packageMonitorType" extra. onCreate reads the
 * type once, then fills the list, wires the buttons and sets the title, all from that value. The
 * continue button writes the enabled flag in MonitorPreferences and closes the screen. The other
 * button opens PackageMonitorDisableConfirmationActivity with the same type unless that monitor is
 * already off. This screen does not re-read the flags when the user comes back from the
 * confirmation screen.
 */
package com.soltetix.textsms.messaging.feature.packagemonitor.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ui.base.FontScaleLockedBase
import core.MonitorPreferences
import app.ui.binding.ButtonPanelBinding
import app.resources2.ResourceIdBlockOne
import app.resources2.ResourceIdBlockSix
import app.resources2.ResourceIds

class PackageMonitorAdvantagesActivity : FontScaleLockedBase() {

    val binding by lazy { ButtonPanelBinding.inflate(layoutInflater) }
    /**
     * Starts at 1 and is replaced from the intent in onCreate; 2 selects the secondary monitor,
     * and buildAdvantages returns nothing for any other value.
     */
    private var monitorType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // With edge-to-edge on, content draws under the system bars, so the root container is
        // padded by their insets; returning the insets unchanged still lets child views see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ResourceIds.rootContainer)) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            insets
        }

        // Read before the three setup calls below, since each of them branches on this value.
        monitorType = intent.getIntExtra("packageMonitorType", 1)

        populateAdvantages()
        setupButtons()
        updateTitle()

        // The icon calls this same handler, so system back and the icon both just finish the
        // screen.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
        binding.iconView.setOnClickListener { callback.handleOnBackPressed() }
    }

    fun updateTitle() {
        // Only 2 picks the secondary title; every other value, including unknown types, shows the
        // primary one.
        val titleRes = when (monitorType) {
            2 -> ResourceIdBlockSix.secondaryMonitorTitle
            else -> ResourceIdBlockSix.primaryMonitorTitle
        }
        binding.messageView.text = getString(titleRes)
    }

    private fun populateAdvantages() {
        val advantages = buildAdvantages(monitorType)
        // Clearing first keeps a repeated call from stacking duplicate rows.
        binding.leftLayout.removeAllViews()
        for (item in advantages) {
            // Inflated with attachToRoot false so leftLayout's layout params apply, then added
            // explicitly below.
            val view = LayoutInflater.from(this).inflate(ResourceIdBlockOne.advantageItem, binding.leftLayout, false)
            val title = view.findViewById<TextView>(ResourceIds.advantageTitle)
            val description = view.findViewById<TextView>(ResourceIds.advantageDescription)
            title.text = item.title
            description.text = item.description
            binding.leftLayout.addView(view)
        }
    }

    private fun setupButtons() {
        // accentColor must be a string Color.parseColor accepts, such as "#RRGGBB", or this line
        // throws.
        binding.primaryButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(MonitorPreferences.accentColor))
        binding.primaryButton.setOnClickListener { onContinueClicked(it) }
        binding.secondaryButton.setOnClickListener { onDisableClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        // Type 1 sets primaryEnabled; every other value sets secondaryEnabled.
        if (monitorType == 1) MonitorPreferences.primaryEnabled = true else MonitorPreferences.secondaryEnabled = true
        finish()
    }

    private fun onDisableClicked(view: View) {
        // If the chosen monitor is already off there is nothing to confirm, so the screen just
        // closes.
        if (monitorType == 1 && !MonitorPreferences.primaryEnabled) {
            finish()
            return
        }
        if (monitorType == 2 && !MonitorPreferences.secondaryEnabled) {
            finish()
            return
        }

        // Reached when the monitor is on, or for a type other than 1 or 2; this activity stays
        // open underneath the confirmation screen.
        val intent = Intent(this, PackageMonitorDisableConfirmationActivity::class.java)
        intent.putExtra("packageMonitorType", monitorType)
        startActivity(intent)
    }

    /**
     * Each known type has three title and description pairs read from string resources in display
     * order; any type other than 1 or 2 gives an empty list, which leaves leftLayout empty.
     */
    fun buildAdvantages(type: Int): List<Advantage> {
        return when (type) {
            1 -> listOf(
                Advantage(getString(ResourceIdBlockSix.primaryAdvantage1Title), getString(ResourceIdBlockSix.primaryAdvantage1Description)),
                Advantage(getString(ResourceIdBlockSix.primaryAdvantage2Title), getString(ResourceIdBlockSix.primaryAdvantage2Description)),
                Advantage(getString(ResourceIdBlockSix.primaryAdvantage3Title), getString(ResourceIdBlockSix.primaryAdvantage3Description))
            )
            2 -> listOf(
                Advantage(getString(ResourceIdBlockSix.secondaryAdvantage1Title), getString(ResourceIdBlockSix.secondaryAdvantage1Description)),
                Advantage(getString(ResourceIdBlockSix.secondaryAdvantage2Title), getString(ResourceIdBlockSix.secondaryAdvantage2Description)),
                Advantage(getString(ResourceIdBlockSix.secondaryAdvantage3Title), getString(ResourceIdBlockSix.secondaryAdvantage3Description))
            )
            else -> emptyList()
        }
    }

    /**
     * One row of the list: a title and its description text.
     */
    data class Advantage(val title: String, val description: String)
}
