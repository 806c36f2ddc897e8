/*
 * Lets the user pick System, Light or Dark theme from three radio rows. The choice lives in
 * selectedMode, which starts from the saved preference and is changed by row taps. Each change
 * redraws the radio icons. The next button shows an interstitial, and only its callback saves the
 * row index, applies the matching AppCompatDelegate night mode and completes the intro. Back
 * completes the intro without saving, while close just finishes the activity.
 */
package com.soltetix.textsms.messaging.feature.language

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import app.ads.NativeAdType
import android.content.Intent
import android.os.Bundle
import android.view.View
import base.BaseActivity
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.main.MainActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.launcher.util.getAppSettings
import databinding.IntroBinding
import injection.Injector
import javax.inject.Inject
import preferences.AppPreferences
import resources.R
import app.support.AppUtils

class IntroActivity : BaseActivity() {

    @Inject lateinit var prefs: AppPreferences

    private var selectedMode = 0  // 0=System, 1=Light, 2=Dark

    /**
     * Inflated on first access, which is the setContentView call.
     */
    private val binding by lazy { IntroBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before setupViews reads prefs.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Edge-to-edge draws behind the system bars, so the root is padded by their insets. The
        // insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            windowInsets
        }

        setupViews()

        AdManager.loadNativeAd(
            this,
            binding.nativeContainer,
            NativeAdType.LARGE_NATIVE,
            AdManager.adsResponse.native_All_Array,
            IntroActivity::class.java.simpleName,
        )
    }

    private fun setupViews() {

        // AppUtils.isDarkMode() also decides at the end whether MainActivity is started, so here
        // it picks the button label and whether close is shown.
        if (AppUtils.isDarkMode()) {
            binding.nextButton.text = getString(R.string.str_intro_next)
            binding.closeButton.visibility = View.VISIBLE
        }else{
            binding.nextButton.text = getString(R.string.str_intro_get_started)
            binding.closeButton.visibility = View.GONE
        }

        // Show the saved mode and start the selection from it
        selectedMode = prefs.nightMode().get()
        updateModeIcons(selectedMode)

        // Back marks the intro done without storing or applying the row the user selected.
        onBackPressedDispatcher.addCallback {
            completeIntro()
        }
        // Finishes without marking the intro checked or saving the mode.
        binding.closeButton.setOnClickListener { finish() }

        binding.systemModeRow.setOnClickListener {
            selectedMode = 0
            updateModeIcons(selectedMode)
        }

        binding.lightModeRow.setOnClickListener {
            selectedMode = 1
            updateModeIcons(selectedMode)
        }

        binding.darkModeRow.setOnClickListener {
            selectedMode = 2
            updateModeIcons(selectedMode)
        }

        binding.nextButton.setOnClickListener {
            // Saving waits for the interstitial flow to invoke this callback.
            AdManager.showApplovinInterstitialFirst(this) {
                saveModeAndFinish()
            }
        }
    }

    private fun saveModeAndFinish() {
        // Stores the row index 0–2, not the AppCompatDelegate night mode, so the saved-mode
        // icon display reads it back unchanged.
        prefs.nightMode().set(selectedMode)
        applyNightMode(selectedMode)
        completeIntro()
    }

    /**
     * For 0 to 2 exactly one radio is on. Any other stored value leaves all three off.
     */
    private fun updateModeIcons(mode: Int) {
        binding.systemModeIv.setImageResource(
            if (mode == 0) R.drawable.ic_radio_on else R.drawable.ic_radio_off
        )
        binding.lightModeIv.setImageResource(
            if (mode == 1) R.drawable.ic_radio_on else R.drawable.ic_radio_off
        )
        binding.darkModeIv.setImageResource(
            if (mode == 2) R.drawable.ic_radio_on else R.drawable.ic_radio_off
        )
    }

    /**
     * For example, row 2 maps to MODE_NIGHT_YES. Unexpected values fall back to following the
     * system.
     */
    private fun applyNightMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                0 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    private fun completeIntro() {
        getAppSettings().setIntroChecked(true)
        // MainActivity starts only when isDarkMode() is false. Otherwise the activity just
        // finishes.
        if (!AppUtils.isDarkMode()){
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}
