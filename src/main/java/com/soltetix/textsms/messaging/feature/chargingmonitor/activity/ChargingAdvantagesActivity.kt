/*
 * Shows three charging-monitor advantages and lets the user either turn the monitor on or move on.
 * `buildAdvantages` turns string resources into title/description pairs, and `populateAdvantages`
 * inflates one row per pair into `binding.leftLayout`. `onCreate` then wires the insets, the rows,
 * the two buttons and back handling. Both buttons act on the enabled flag in
 * `ChargingMonitorPrefs`: the primary button sets it to true and closes the screen. The secondary
 * button closes the screen when the flag is off, and opens `ChargingDisableConfirmationActivity`
 * when it is on.
 */
package com.soltetix.textsms.messaging.feature.chargingmonitor.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.resources2.ResourceIdBlockOne
import app.resources2.ResourceIdBlockSix
import app.resources2.ResourceIds
import app.ui.binding.ButtonPanelBinding
import prefs.ChargingMonitorPrefs
import ui.base.FontScaleLockedBase

class ChargingAdvantagesActivity : FontScaleLockedBase() {

    /**
     * Created on first access, which is `setContentView` in `onCreate`, so every later use of
     * `binding` works on the same view tree that is on screen.
     */
    val binding by lazy { ButtonPanelBinding.inflate(layoutInflater) }

    data class Advantage(
        val title: String,
        val description: String
    )

    /**
     * The order of this list is the order the rows appear in; the texts are resolved with
     * `getString`, so they follow the current locale.
     */
    fun buildAdvantages(): List<Advantage> {
        return listOf(
            Advantage(
                getString(ResourceIdBlockSix.advantageOneTitle),
                getString(ResourceIdBlockSix.advantageOneDescription)
            ),
            Advantage(
                getString(ResourceIdBlockSix.advantageTwoTitle),
                getString(ResourceIdBlockSix.advantageTwoDescription)
            ),
            Advantage(
                getString(ResourceIdBlockSix.advantageThreeTitle),
                getString(ResourceIdBlockSix.advantageThreeDescription)
            )
        )
    }

    fun populateAdvantages() {
        val advantages = buildAdvantages()
        // Clearing first means a second call replaces the rows instead of appending a duplicate
        // set of three.
        binding.leftLayout.removeAllViews()

        // `attachToRoot` is false, so `leftLayout` only supplies layout params during inflation
        // and `addView` below attaches each row exactly once.
        advantages.forEach { advantage ->
            val itemView = LayoutInflater.from(this).inflate(
                ResourceIdBlockOne.advantageItem,
                binding.leftLayout,
                false
            )
            itemView.findViewById<TextView>(ResourceIds.advantageTitle).text = advantage.title
            itemView.findViewById<TextView>(ResourceIds.advantageDescription).text = advantage.description
            binding.leftLayout.addView(itemView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // This must run before the `findViewById` call below, because `rootContainer` is looked up
        // inside the tree that `binding` inflates.
        setContentView(binding.root)

        // After `enableEdgeToEdge`, content draws under the system bars; padding by the system-bar
        // insets pushes it back into the visible area while still returning the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(ResourceIds.rootContainer)
        ) { v, insets -> applyWindowInsets(v, insets) }

        populateAdvantages()
        setupClickListeners()

        // Enabled from the start, so both the system back gesture and the header icon end in
        // `finish`.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
        // The icon calls the callback directly, so it behaves exactly like system back.
        binding.iconView.setOnClickListener { onBackButtonClick(callback, it) }
    }

    private fun setupClickListeners() {
        binding.primaryButton.setOnClickListener { onEnableClicked(it) }
        binding.secondaryButton.setOnClickListener { onContinueClicked(it) }
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        return insets
    }

    private fun onBackButtonClick(callback: OnBackPressedCallback, view: View) {
        callback.handleOnBackPressed()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEnableClicked(view: View) {
        ChargingMonitorPrefs.setEnabled(true)
        finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onContinueClicked(view: View) {
        // With the monitor already off there is nothing to turn off, so the screen just closes.
        // When it is on, the confirmation screen opens on top, and this screen stays in the back
        // stack.
        if (!ChargingMonitorPrefs.isEnabled()) {
            finish()
        } else {
            startActivity(Intent(this, ChargingDisableConfirmationActivity::class.java))
        }
    }
}
