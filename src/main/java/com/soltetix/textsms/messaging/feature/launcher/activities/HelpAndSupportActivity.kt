/*
 * Shows a help screen of eight FAQ entries whose answers expand and collapse on tap. onCreate sets
 * the layout, pads it for the system bars and then calls setupFaqItems, which wires the back
 * button and each header to its own answer and arrow.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import resources.R
import databinding.HelpAndSupportBinding
import ui.base.FontScaleLockedBase

class HelpAndSupportActivity : FontScaleLockedBase() {

    /**
     * Inflated on first access, which is setContentView after super.onCreate, when layoutInflater
     * is ready.
     */
    private val binding by lazy { HelpAndSupportBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupFaqItems()
    }

    private fun setupFaqItems() {
        binding.backButton.setOnClickListener {
            // Closes this screen directly rather than going through the back dispatcher.
            finish()
        }
        bindFaqToggle(binding.llFAQ1, binding.tvA1, binding.ivArrow1)
        bindFaqToggle(binding.llFAQ2, binding.tvA2, binding.ivArrow2)
        bindFaqToggle(binding.llFAQ3, binding.tvA3, binding.ivArrow3)
        bindFaqToggle(binding.llFAQ4, binding.tvA4, binding.ivArrow4)
        bindFaqToggle(binding.llFAQ5, binding.tvA5, binding.ivArrow5)
        bindFaqToggle(binding.llFAQ6, binding.tvA6, binding.ivArrow6)
        bindFaqToggle(binding.llFAQ7, binding.tvA7, binding.ivArrow7)
        bindFaqToggle(binding.llFAQ8, binding.tvA8, binding.ivArrow8)
    }

    /**
     * Open or closed is read from the answer's visibility, so each entry starts in whatever state
     * the layout gives it. GONE removes a closed answer's space. The arrow turns to the fixed
     * angle 270 when open and 90 when closed, over 200 ms, so quick repeated taps still end at the
     * right angle.
     */
    private fun bindFaqToggle(header: View, answer: View, arrow: View) {
        header.setOnClickListener {
            if (answer.visibility == View.VISIBLE) {
                answer.visibility = View.GONE
                arrow.animate().rotation(90f).setDuration(200).start()
            } else {
                answer.visibility = View.VISIBLE
                arrow.animate().rotation(270f).setDuration(200).start()
            }
        }
    }
}
