/*
 * Shows the action assigned to each of four gestures and lets the user change it through a
 * radio-button dialog. onCreate inflates the rows layout, pads it for the system bars, requests a
 * native ad, fills each row's label from getAppSettings(), and then wires the row clicks. Tapping
 * a row opens a dialog with the stored action preselected; confirming saves the choice and
 * refreshes only that row's label. Rows, label views and radio options are tied to gestures and
 * actions by fixed pairings that do not follow their numbering. So the pairings in
 * setupClickListeners, updateGestureLabel, selectRadioButton and getSelectedAction must be changed
 * together.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.NativeAdType
import app.launcher.util.getAppSettings
import resources.R
import app.ui.binding.InfoRowsBinding
import app.ui.binding.RadioOptionsDialogBinding
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.models.GestureAction
import com.soltetix.textsms.messaging.feature.launcher.models.GestureType
import ui.base.FontScaleLockedBase

class GesturesSettingActivity : FontScaleLockedBase() {

    lateinit var binding: InfoRowsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = InfoRowsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        AdManager.loadNativeAd(this,binding.nativeContainer,NativeAdType.LARGE_NATIVE_TOP_MEDIA_VIEW, AdManager.adsResponse.native_All_Array,GesturesSettingActivity::class.java.simpleName)
        loadGestureActions()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.icon.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Row numbers do not follow gesture order: row1 is back, row2 is double tap, row3 is home
        // and row4 is tap and hold.
        binding.row2.setOnClickListener { showGesturePicker(GestureType.DOUBLE_TAP) }
        binding.row4.setOnClickListener { showGesturePicker(GestureType.TAP_HOLD) }
        binding.row3.setOnClickListener { showGesturePicker(GestureType.HOME_BUTTON) }
        binding.row1.setOnClickListener { showGesturePicker(GestureType.BACK_BUTTON) }
    }

    /**
     * Reads each gesture's stored action once at start; later changes update single labels through
     * showGesturePicker.
     */
    private fun loadGestureActions() {
        updateGestureLabel(GestureType.DOUBLE_TAP, getAppSettings().getGestureAction(GestureType.DOUBLE_TAP))
        updateGestureLabel(GestureType.TAP_HOLD, getAppSettings().getGestureAction(GestureType.TAP_HOLD))
        updateGestureLabel(GestureType.HOME_BUTTON, getAppSettings().getGestureAction(GestureType.HOME_BUTTON))
        updateGestureLabel(GestureType.BACK_BUTTON, getAppSettings().getGestureAction(GestureType.BACK_BUTTON))
    }

    private fun updateGestureLabel(type: GestureType, action: GestureAction) {
        val label = getActionLabel(action)
        // The label views pair with the rows above: titleText with row1 (back), subtitleText with
        // row2, detailText with row3 and footerText with row4.
        when (type) {
            GestureType.DOUBLE_TAP -> binding.subtitleText.text = label
            GestureType.TAP_HOLD -> binding.footerText.text = label
            GestureType.HOME_BUTTON -> binding.detailText.text = label
            GestureType.BACK_BUTTON -> binding.titleText.text = label
        }
    }

    /**
     * The when lists every GestureAction with no else branch, so adding a new action will not
     * compile until it gets a label here.
     */
    fun getActionLabel(action: GestureAction): String {
        return when (action) {
            GestureAction.NONE -> resources.getString(R.string.settings_gestures_action_none)
            GestureAction.OPEN_APP_DRAWER -> resources.getString(R.string.settings_gestures_action_open_drawer)
            GestureAction.OPEN_LAUNCHER_SETTING -> resources.getString(R.string.settings_gestures_action_open_setting)
            GestureAction.OPEN_HOME_POPUP -> resources.getString(R.string.settings_gestures_action_open_home_popup)
            GestureAction.OPEN_GLOBAL_SEARCH -> resources.getString(R.string.settings_gestures_action_google_search)
        }
    }

    private fun showGesturePicker(type: GestureType) {
        // A new dialog and binding are built on every row tap, so nothing carries over from an
        // earlier picker.
        val dialog = Dialog(this)
        val dialogBinding = RadioOptionsDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // A transparent window background lets the layout's own background show, and 0.8 dims the
        // screen behind strongly.
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.8f)
        }
        // The heading comes from the title resource that the gesture type supplies.
        dialogBinding.heading.setText(type.titleRes())
        val currentAction = getAppSettings().getGestureAction(type)
        // Preselects the stored action, so confirming without a change saves the same value again.
        selectRadioButton(dialogBinding, currentAction)
        // The second button confirms: it saves the checked action, updates only this gesture's
        // label and closes the dialog.
        dialogBinding.secondButton.setOnClickListener {
            val selectedAction = getSelectedAction(dialogBinding)
            getAppSettings().setGestureAction(type, selectedAction)
            updateGestureLabel(type, selectedAction)
            dialog.dismiss()
        }
        // The first button cancels, closing the dialog without touching settings or labels.
        dialogBinding.firstButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Must mirror getSelectedAction: the third option is global search, the fourth is home popup
     * and the fifth is launcher settings.
     */
    private fun selectRadioButton(dialogBinding: RadioOptionsDialogBinding, action: GestureAction) {
        when (action) {
            GestureAction.NONE -> dialogBinding.firstOption.isChecked = true
            GestureAction.OPEN_APP_DRAWER -> dialogBinding.secondOption.isChecked = true
            GestureAction.OPEN_LAUNCHER_SETTING -> dialogBinding.fifthOption.isChecked = true
            GestureAction.OPEN_HOME_POPUP -> dialogBinding.fourthOption.isChecked = true
            GestureAction.OPEN_GLOBAL_SEARCH -> dialogBinding.thirdOption.isChecked = true
        }
    }

    private fun getSelectedAction(dialogBinding: RadioOptionsDialogBinding): GestureAction {
        // Checks options in a fixed order and returns the first one checked; if none is checked,
        // the result is NONE.
        return when {
            dialogBinding.firstOption.isChecked -> GestureAction.NONE
            dialogBinding.secondOption.isChecked -> GestureAction.OPEN_APP_DRAWER
            dialogBinding.fifthOption.isChecked -> GestureAction.OPEN_LAUNCHER_SETTING
            dialogBinding.fourthOption.isChecked -> GestureAction.OPEN_HOME_POPUP
            dialogBinding.thirdOption.isChecked -> GestureAction.OPEN_GLOBAL_SEARCH
            else -> GestureAction.NONE
        }
    }
}
