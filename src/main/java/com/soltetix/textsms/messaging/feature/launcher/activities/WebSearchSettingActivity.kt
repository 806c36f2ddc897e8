/*
 * Shows the web search settings: four switches bound to search preferences and a header that opens
 * a dialog for choosing the search engine. onCreate loads a native ad into its container, copies
 * the stored values onto the views in bindSettings, and only then attaches listeners. After that,
 * every switch toggle writes straight back to the app settings. Choosing an engine in the dialog
 * saves it and reruns bindSettings so the header title follows.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.enableEdgeToEdge
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ui.base.FontScaleLockedBase
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.models.SearchEngine
import app.ui.binding.RadioGroupBinding
import app.ui.binding.ToggleSettingsBinding
import app.launcher.util.getAppSettings
import app.ads.NativeAdType
import resources.R

class WebSearchSettingActivity : FontScaleLockedBase() {

    /**
     * Assigned in onCreate before any method that reads it runs.
     */
    lateinit var binding: ToggleSettingsBinding

    private fun setupListeners() {

        binding.switchFour.setOnCheckedChangeListener { button, isChecked ->
            onSafeSearchChanged(this, button, isChecked)
        }

        binding.switchTwo.setOnCheckedChangeListener { button, isChecked ->
            onPersonalizedChanged(this, button, isChecked)
        }

        binding.switchThree.setOnCheckedChangeListener { button, isChecked ->
            onSuggestionsChanged(this, button, isChecked)
        }

        binding.switchOne.setOnCheckedChangeListener { button, isChecked ->
            onHistoryChanged(this, button, isChecked)
        }

        binding.icon.setOnClickListener { view ->
            onBackClicked(this, view)
        }

        binding.header.setOnClickListener { view ->
            onEngineClicked(this, view)
        }
    }

    private fun bindSettings() {
        val engine = getAppSettings().searchEngine
        // Maps the engine's display name to a localized string; a name outside these three leaves
        // the title as it is.
        when (engine.displayName) {
            "Bing" -> {
                binding.title.text = resources.getString(R.string.bing_name)
            }
            "Google (Default)" -> {
                binding.title.text = resources.getString(R.string.google_default_name)
            }
            "DuckDuckGo" -> {
                binding.title.text = resources.getString(R.string.duckduckgo_name)
            }
        }

        // Set before setupListeners attaches listeners, so these initial values are not written
        // back. When rerun after an engine change the values are unchanged, and the checked-change
        // listeners do not fire.
        binding.switchFour.isChecked = getAppSettings().safeSearch
        binding.switchTwo.isChecked = getAppSettings().personalizedResults
        binding.switchThree.isChecked = getAppSettings().searchSuggestions
        binding.switchOne.isChecked = getAppSettings().searchHistory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ToggleSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { view, insets ->
            applyWindowInsets(view, insets)
        }

        // Fills nativeContainer with a large native banner using the ids in
        // native_Banner_All_Array, passing this class's simple name along.
        AdManager.loadNativeAd(
            this,
            binding.nativeContainer,
            NativeAdType.LARGE_NATIVE_BANNER,
            AdManager.adsResponse.native_Banner_All_Array,
            WebSearchSettingActivity::class.java.simpleName
        )

        bindSettings()
        setupListeners()
    }


    fun showEngineDialog() {
        val dialog = Dialog(this)
        val dialogBinding = RadioGroupBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        // Full-width window, a transparent background so the layout's own background shows, and a
        // strong dim behind the dialog.
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            setDimAmount(0.8f)
        }
        val currentEngine = getAppSettings().searchEngine
        // Preselects the saved engine, so confirming without a change keeps it.
        when (currentEngine) {
            SearchEngine.GOOGLE -> dialogBinding.firstOption.isChecked = true
            SearchEngine.BING -> dialogBinding.secondOption.isChecked = true
            SearchEngine.DUCKDUCKGO -> dialogBinding.thirdOption.isChecked = true
        }

        dialogBinding.button.setOnClickListener { view ->
            onEngineSelected(dialogBinding, this, dialog, view)
        }

        dialog.show()
    }


    companion object {
        @JvmStatic
        fun onSafeSearchChanged(activity: WebSearchSettingActivity, compound: CompoundButton, isChecked: Boolean) {
            // Each toggle is saved immediately; there is no separate save step.
            activity.getAppSettings().safeSearch = isChecked
        }

        @JvmStatic
        fun onPersonalizedChanged(activity: WebSearchSettingActivity, compound: CompoundButton, isChecked: Boolean) {
            activity.getAppSettings().personalizedResults = isChecked
        }

        @JvmStatic
        fun onSuggestionsChanged(activity: WebSearchSettingActivity, compound: CompoundButton, isChecked: Boolean) {
            activity.getAppSettings().searchSuggestions = isChecked
        }

        @JvmStatic
        fun onHistoryChanged(activity: WebSearchSettingActivity, compound: CompoundButton, isChecked: Boolean) {
            activity.getAppSettings().searchHistory = isChecked
        }

        @JvmStatic
        fun onBackClicked(activity: WebSearchSettingActivity, view: View) {
            // Goes through the dispatcher so any registered back callbacks run; with none, the
            // activity finishes.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun onEngineClicked(activity: WebSearchSettingActivity, view: View) {
            activity.showEngineDialog()
        }

        @JvmStatic
        private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            return insets
        }

        @JvmStatic
        fun onEngineSelected(binding: RadioGroupBinding, activity: WebSearchSettingActivity, dialog: Dialog, view: View) {
            val selectedId = binding.optionGroup.checkedRadioButtonId

            // With nothing checked the id is -1, which falls to the else branch and picks GOOGLE,
            // as does any id not listed.
            val engine = when (selectedId) {
                R.id.rbGoogle -> SearchEngine.GOOGLE
                R.id.rbBing -> SearchEngine.BING
                R.id.rbDuckDuckGo -> SearchEngine.DUCKDUCKGO
                else -> SearchEngine.GOOGLE
            }

            activity.getAppSettings().setSearchEngine(engine)

            // update the header text with the engine's localised name
            activity.bindSettings()

            // The dialog closes only after the engine is saved and the screen refreshed.
            dialog.dismiss()
        }
    }

}
