package com.soltetix.textsms.messaging.feature.launcher.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.ads.NativeAdType
import app.launcher.util.getAppSettings
import app.resources2.ResourceIds
import app.ui.binding.SettingsBinding
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import kotlin.math.roundToInt
import ui.base.FontScaleLockedBase

class HomeScreenSettingActivity : FontScaleLockedBase() {

    lateinit var binding: SettingsBinding

    private val minFontSize = 8
    private val maxFontSize = 28
    /**
     * The slider runs 0..32 while text sizes are clamped to 8..28, so positions 0 to 8 all mean 8
     * and positions 28 to 32 all mean 28.
     */
    private val fontSeekMax = 32
    private val minIconSize = 32                         // Min size
    private val maxIconSize = 128                        // Max size
    /**
     * The icon slider runs 0..128 while icon sizes are clamped to 32..128 dp, so positions 0 to 32
     * all mean 32 dp.
     */
    private val iconSeekMax = 128                        // SeekBar max
    /**
     * The stored icon size is a scale factor where dp = scale × 64, so 1.0 is 64 dp and 1.5 is 96
     * dp.
     */
    private val iconScaleDivisor = 64f
    /**
     * Updates the icon size display label to show the current size in dp.
     * @param size The current icon size in dp
     */
    private fun updateIconDpLabel(size: Int) {
        binding.tvIconSize.text = "$size dp"
    }

    /**
     * Applies the specified text size to the four preview labels.
     * @param size The text size in scalable pixels (sp)
     */
    private fun applyTextSize(size : Float) {
        binding.tvLabel1.textSize = size
        binding.tvLabel2.textSize = size
        binding.tvLabel3.textSize = size
        binding.tvLabel4.textSize = size
    }

    /**
     * Updates the text size display label to show the current size in points.
     * @param size The current text size
     */
    private fun updateTextPtLabel(size: Int) {
        binding.tvTextSize.text = "$size pt"
    }

    /**
     * Sets up listeners for the settings screen:
     * - Back button: Handles navigation back to the previous screen
     * - Switch toggle: Hides or shows the preview labels and enables or disables the text size setting
     */
    private fun setupListeners() {
        binding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.switchHideLabels.setOnCheckedChangeListener { _, isChecked ->
            getAppSettings().setHomeLabelHide(isChecked)
            setLabelsVisibility(isChecked)

            // With the labels hidden there is no text to preview, so the text size row is dimmed
            // and its slider is disabled. initSettings applies the same rule at startup.
            if (isChecked) {
                binding.llTextSize.alpha = 0.5f
                binding.sbTextSize.isEnabled = false
            } else {
                binding.llTextSize.alpha = 1f
                binding.sbTextSize.isEnabled = true
            }

        }
    }
    /**
     * Controls the visibility of the preview labels based on the provided boolean.
     * @param shouldHide If true, hides the preview labels; if false, shows them
     */
    private fun setLabelsVisibility(shouldHide: Boolean) {
        // INVISIBLE keeps the labels' space, unlike GONE, so the preview icons do not shift when
        // labels are hidden.
        val visibility = if (shouldHide) View.INVISIBLE else View.VISIBLE
        binding.tvLabel1.visibility = visibility
        binding.tvLabel2.visibility = visibility
        binding.tvLabel3.visibility = visibility
        binding.tvLabel4.visibility = visibility
    }
    /**
     * Generic method to set the size of any view dynamically.
     * @param view The view whose size needs to be adjusted.
     * @param size The new size in pixels (applied to both width and height).
     */
    private fun setViewSize(view: ImageView, size: Int) {
        val params = view.layoutParams
        params.width = size
        params.height = size
        // Reassigning layoutParams requests a new layout; changing width and height on the object
        // alone does not.
        view.layoutParams = params
    }

    /**
     * Applies the given icon size (in dp) to the four preview icons.
     * @param sizeDp The desired icon size in dp.
     */
    private fun applyIconSize(sizeDp: Int) {
        // Convert dp to pixels once
        val sizePx = (sizeDp * resources.displayMetrics.density).toInt()
        // Pixels are dp × density, truncated, so 50 dp at density 2.625 gives 131 px.
        setViewSize(binding.ivIcon1,  sizePx)
        setViewSize(binding.ivIcon2,  sizePx)
        setViewSize(binding.ivIcon3, sizePx)
        setViewSize(binding.ivIcon4,       sizePx)
    }

    /**
     * This must run before setupListeners. The switch is set here while it has no listener, so
     * loading the state never writes the setting back.
     */
    private fun initSettings() {

        // Check if the switch is turned on
        val isHidden = getAppSettings().homeLabelHide
        binding.switchHideLabels.isChecked = isHidden

        // Dim the text size section as per switch
        binding.llTextSize.alpha = if (isHidden) 0.5f else 1f

        // Change visibility of all text as per swich
        setLabelsVisibility(isHidden)

        // Enable or disable the text size slider
        binding.sbTextSize.isEnabled = !isHidden

        // Text Size
        var textSize = getAppSettings().homeTextSize.toInt()
        // The slider is positioned before its listener is attached, so restoring it saves nothing.
        // A stored 5 puts it at 0 and a stored 30 puts it at 32.
        binding.sbTextSize.max = fontSeekMax
        if (textSize >= maxFontSize) {
            binding.sbTextSize.progress = fontSeekMax
        } else if (textSize <= minFontSize) {
            binding.sbTextSize.progress = 0
        } else {
            binding.sbTextSize.progress = textSize
        }
        // The value is clamped after the slider is positioned, so the label and preview always
        // show 8 to 28. A stored 5 shows as 8 pt.
        textSize = textSize.coerceIn(minFontSize, maxFontSize)
        updateTextPtLabel(textSize)
        applyTextSize(textSize.toFloat())
        binding.sbTextSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Every move is saved at once; nothing is saved when the screen closes.
                val clampedSize = progress.coerceIn(minFontSize, maxFontSize)
                getAppSettings().setHomeTextSize(clampedSize.toFloat())
                updateTextPtLabel(clampedSize)
                applyTextSize(clampedSize.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Icon Size
        var iconSize = (
            (if (getAppSettings().homeIconSize <= 0f) 1f else getAppSettings().homeIconSize) * iconScaleDivisor
        ).roundToInt()
        // A stored scale of zero or less is read as 1.0, which is 64 dp. A scale of 0.75 gives 48
        // dp and slider position 48.
        binding.sbIconSize.max = iconSeekMax
        if (iconSize >= maxIconSize) {
            binding.sbIconSize.progress = iconSeekMax
        } else if (iconSize <= minIconSize) {
            binding.sbIconSize.progress = 0
        } else {
            binding.sbIconSize.progress = iconSize
        }
        iconSize = iconSize.coerceIn(minIconSize, maxIconSize)

        updateIconDpLabel(iconSize)
        applyIconSize(iconSize)
        binding.sbIconSize.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                val clampedSize = progress.coerceIn(minIconSize, maxIconSize)
                // The size is saved back as a scale, so 96 dp / 64 = 1.5. The range 32..128 dp
                // stores 0.5..2.0.
                val scale = clampedSize / iconScaleDivisor
                getAppSettings().setHomeIconSize(scale)
                updateIconDpLabel(clampedSize)
                applyIconSize(clampedSize)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw behind the system bars
        enableEdgeToEdge()

        // Setup binding
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Configure edge-to-edge layout with proper insets
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(ResourceIds.main)
        ) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom,
            )
            // The insets are returned unconsumed so child views still receive them.
            insets
        }

        AdManager.loadNativeAd(
            context = this,
            container = binding.nativeContainer,
            nativeType = NativeAdType.LARGE_NATIVE,
            adId = AdManager.adsResponse.native_All_Array,
            uniqueKey = HomeScreenSettingActivity::class.java.simpleName
        )
        // Init setting
        initSettings()

        // Set click listeners
        setupListeners()
    }
}
