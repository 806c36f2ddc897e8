/*
 * Lets the user change how the app drawer shows labels and icons, with a live preview of four
 * sample labels and icons. onCreate inflates the layout, pads it for the system bars, requests a
 * native ad, and then runs loadSettings before setupListeners. loadSettings copies the saved
 * values into the switch and both seek bars before any listener is attached, so loading writes
 * nothing back. After that, every toggle or seek bar move writes straight to getAppSettings() and
 * refreshes the preview, so there is no separate save step. Font size is stored as the size
 * itself; icon size is stored as a scale relative to scaleFactor.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.NativeAdType
import app.launcher.util.getAppSettings
import resources.R
import app.ui.binding.SettingsBinding
import ui.base.FontScaleLockedBase
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import kotlin.math.roundToInt

class AppDrawerSettingActivity : FontScaleLockedBase() {

    lateinit var binding: SettingsBinding
    private val minFontSize = 8
    private val maxFontSize = 28
    /**
     * The bar runs 0..32 but usable sizes are 8..28, so positions 0..7 all give 8 and positions
     * 29..32 all give 28.
     */
    private val fontSeekBarMax = 32
    private val minIconSize = 32
    private val maxIconSize = 128
    /**
     * The bar runs 0..128 with a 32 dp floor, so the first quarter of the track all maps to 32 dp.
     */
    private val iconSeekBarMax = 128
    /**
     * Icon size is stored as dp divided by this value, so 64 dp is stored as 1.0 and 96 dp as 1.5.
     */
    private val scaleFactor = 64f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets, since edge-to-edge drawing would otherwise put
        // content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        AdManager.loadNativeAd(this,binding.nativeContainer,NativeAdType.LARGE_NATIVE_BANNER, AdManager.adsResponse.native_Banner_All_Array,AppDrawerSettingActivity::class.java.simpleName)
        // The switch is checked here before its listener exists, so the initial state does not
        // trigger a redundant write to settings.
        loadSettings()
        setupListeners()
    }

    private fun setupListeners() {
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.switchHideLabels.setOnCheckedChangeListener { _, isChecked ->
            getAppSettings().setDrawerLabelHide(isChecked)
            setTextViewsVisibility(isChecked)

            // Hidden labels make the text size meaningless, so its row is dimmed and the bar
            // disabled until labels are shown again.
            if (isChecked) {
                binding.llTextSize.alpha = 0.5f
                binding.sbTextSize.isEnabled = false
            } else {
                binding.llTextSize.alpha = 1.0f
                binding.sbTextSize.isEnabled = true
            }
        }

    }

    private fun loadSettings() {
        // Enable/Disable switch
        val isHidden = getAppSettings().drawerLabelHide
        binding.switchHideLabels.isChecked = isHidden
        binding.llTextSize.alpha = if (isHidden) 0.5f else 1.0f
        setTextViewsVisibility(isHidden)
        binding.sbTextSize.isEnabled = !isHidden

        // Font size
        val savedFontSize = getAppSettings().drawerTextSize.toInt()
        binding.sbTextSize.max = fontSeekBarMax
        // Progress equals the size in range; for example, saved 20 gives progress 20, saved 30
        // gives 32 (track end) and saved 6 gives 0.
        when {
            savedFontSize >= maxFontSize -> binding.sbTextSize.progress = fontSeekBarMax
            savedFontSize <= minFontSize -> binding.sbTextSize.progress = 0
            else -> binding.sbTextSize.progress = savedFontSize
        }

        // The label and preview use the clamped size rather than the bar position; for example, a
        // saved 6 shows as 8 pt.
        val initialFontSize = savedFontSize.coerceIn(minFontSize, maxFontSize)
        showFontSizeLabel(initialFontSize)
        applyFontSize(initialFontSize.toFloat())

        // Attached only after progress is set, so loading fires nothing. It then fires on every
        // step, including drags, and saves each step.
        binding.sbTextSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val size = progress.coerceIn(minFontSize, maxFontSize)
                getAppSettings().setDrawerTextSize(size.toFloat())
                showFontSizeLabel(size)
                applyFontSize(size.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Icon size
        val savedScale = if (getAppSettings().drawerIconSize <= 0f) 1f else getAppSettings().drawerIconSize
        // A missing or non-positive stored scale falls back to 1.0, which is 64 dp; a scale of
        // 1.25 gives 80 dp.
        val savedIconSize = (savedScale * scaleFactor).roundToInt()
        binding.sbIconSize.max = iconSeekBarMax
        when {
            savedIconSize >= maxIconSize -> binding.sbIconSize.progress = iconSeekBarMax
            savedIconSize <= minIconSize -> binding.sbIconSize.progress = 0
            else -> binding.sbIconSize.progress = savedIconSize
        }

        val initialIconSize = savedIconSize.coerceIn(minIconSize, maxIconSize)
        showIconSizeLabel(initialIconSize)
        applyIconSize(initialIconSize)

        binding.sbIconSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val newSize = progress.coerceIn(minIconSize, maxIconSize)
                // For example, progress 96 stores 96 / 64 = 1.5, which loadSettings turns back
                // into 96 dp.
                val scale = newSize.toFloat() / scaleFactor
                getAppSettings().setDrawerIconSize(scale)
                showIconSizeLabel(newSize)
                applyIconSize(newSize)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun setTextViewsVisibility(hide: Boolean) {
        // INVISIBLE keeps the labels' space in the layout, so the preview icons do not shift when
        // labels are hidden.
        val visibility = if (hide) View.INVISIBLE else View.VISIBLE
        binding.tvLabel1.visibility = visibility
        binding.tvLabel2.visibility = visibility
        binding.tvLabel3.visibility = visibility
        binding.tvLabel4.visibility = visibility
    }

    private fun showIconSizeLabel(size: Int) {
        binding.tvIconSize.text = "$size dp"
    }

    private fun showFontSizeLabel(size: Int) {
        binding.tvTextSize.text = "$size pt"
    }

    /**
     * The TextView textSize setter takes scaled pixels, so this value is applied as sp.
     */
    private fun applyFontSize(sizeInPt: Float) {
        binding.tvLabel1.textSize = sizeInPt
        binding.tvLabel2.textSize = sizeInPt
        binding.tvLabel3.textSize = sizeInPt
        binding.tvLabel4.textSize = sizeInPt
    }

    private fun applyIconSize(sizeInDp: Int) {
        // Converts dp to pixels; for example, 64 dp at density 2.75 gives 176 px, and the fraction
        // is dropped.
        val px = (sizeInDp * resources.displayMetrics.density).toInt()
        setViewSize(binding.ivIcon1, px)
        setViewSize(binding.ivIcon2, px)
        setViewSize(binding.ivIcon3, px)
        setViewSize(binding.ivIcon4, px)
    }

    /**
     * Assigning the layoutParams back requests a new layout, so the size change shows on screen.
     */
    private fun setViewSize(view: ImageView, size: Int) {
        val lp = view.layoutParams
        lp.width = size
        lp.height = size
        view.layoutParams = lp
    }
}
