/*
 * Opens each launcher settings screen and checks that its controls write the app settings and
 * update what the screen shows. Each hub row starts one screen. Three of those rows are shown or
 * hidden by remote config values, which Ads.config sets before the hub starts, and the config is
 * reset after each test. Dialog choices are made by checking a radio button in the latest dialog
 * and then clicking its confirm button.
 */
package com.soltetix.textsms.messaging.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import app.launcher.util.getAppSettings
import app.ui.binding.SettingsBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.ads.Ads
import com.soltetix.textsms.messaging.feature.aftercall.activity.AfterCallSettingsActivity
import com.soltetix.textsms.messaging.feature.chargingmonitor.activity.ChargingSettingActivity
import com.soltetix.textsms.messaging.feature.packagemonitor.activity.PackageMonitorSettingActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.LauncherSettingsActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.AppDrawerSettingActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.GesturesSettingActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.HelpAndSupportActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.HomeScreenSettingActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.WebSearchSettingActivity
import com.soltetix.textsms.messaging.feature.launcher.models.GestureAction
import com.soltetix.textsms.messaging.feature.launcher.models.GestureType
import com.soltetix.textsms.messaging.feature.launcher.models.SearchEngine
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import resources.R

@RunWith(RobolectricTestRunner::class)
class LauncherSettingsTest {

    /**
     * This is a getter, so every read sees the settings as they stand after the last click.
     */
    private val settings get() = Robo.context.getAppSettings()

    private inline fun <reified T : Activity> start(): T = Robo.start(Intent(Robo.context, T::class.java)) as T

    /**
     * Only the most recent dialog is searched, so the dialog must be opened just before its view
     * is looked up.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    @After
    fun resetConfig() = FirebaseRemoteConfig.reset()

    private fun hub(vararg shown: Pair<String, Boolean>): Activity {
        // Ads are turned off, and each Boolean is passed as its string form alongside the ads
        // flag.
        Ads.config("Ads_status" to "false", *shown.map { it.first to it.second.toString() }.toTypedArray())
        return start<LauncherSettingsActivity>()
    }

    @Test
    fun eachHubRowOpensItsScreen() {
        val hub = hub("Ads_PackageMonitor_Show" to true, "Ads_Charging_Monitor_Show" to true, "Ads_Aftercall_Visible" to true)
        val rows = mapOf(
            R.id.llHomeScreenSetting to HomeScreenSettingActivity::class.java,
            R.id.llAppDrawerSetting to AppDrawerSettingActivity::class.java,
            R.id.llWebSearchSetting to WebSearchSettingActivity::class.java,
            R.id.llGesturesSetting to GesturesSettingActivity::class.java,
            R.id.llAfterCallSetting to AfterCallSettingsActivity::class.java,
            R.id.llPackageMonitorSetting to PackageMonitorSettingActivity::class.java,
            R.id.llChargingSetting to ChargingSettingActivity::class.java,
            R.id.llHelpSetting to HelpAndSupportActivity::class.java,
        )
        // Each click starts one activity. Robo.next takes that activity off the queue, so each
        // row's check sees only its own.
        for ((row, screen) in rows) {
            hub.findViewById<View>(row).performClick()
            assertEquals(screen.name, Robo.next(hub)!!.component!!.className)
        }
    }

    /**
     * The package monitor row follows Ads_PackageMonitor_Show, charging follows
     * Ads_Charging_Monitor_Show, and after-call follows Ads_Aftercall_Visible. Each row is checked
     * both shown and hidden.
     */
    @Test
    fun theRemoteConfigHidesThePackageMonitorChargingAndAfterCallRows() {
        val hub = hub("Ads_PackageMonitor_Show" to true, "Ads_Charging_Monitor_Show" to false, "Ads_Aftercall_Visible" to false)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.llPackageMonitorSetting, R.id.llChargingSetting, R.id.llAfterCallSetting).map { hub.findViewById<View>(it).visibility })
        val other = hub("Ads_PackageMonitor_Show" to false, "Ads_Charging_Monitor_Show" to true, "Ads_Aftercall_Visible" to true)
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.llPackageMonitorSetting, R.id.llChargingSetting, R.id.llAfterCallSetting).map { other.findViewById<View>(it).visibility })
    }

    /**
     * Hiding labels makes the preview label invisible and disables the text size bar. Icon
     * progress 96 is stored as 1.5 and sizes the preview icon to 96 dp in pixels. Text progress 20
     * is stored as 20 and shown as "20 pt".
     */
    @Test
    fun homeScreenControlsWriteTheSettingsAndResizeThePreview() {
        val b = start<HomeScreenSettingActivity>().binding
        b.switchHideLabels.performClick()
        b.sbIconSize.progress = 96
        b.sbTextSize.progress = 20
        assertEquals(true, settings.homeLabelHide)
        assertEquals(View.INVISIBLE, b.tvLabel1.visibility)
        assertFalse(b.sbTextSize.isEnabled)
        assertEquals(1.5f, settings.homeIconSize)
        assertEquals((96 * Robo.context.resources.displayMetrics.density).toInt(), b.ivIcon1.layoutParams.width)
        assertEquals(20f, settings.homeTextSize)
        assertEquals("20 pt", b.tvTextSize.text.toString())
    }

    /**
     * In the drawer screen, text progress 32 is saved and shown as 28, and icon progress 80 is
     * saved as 1.25.
     */
    @Test
    fun drawerControlsWriteTheSettingsTheDrawerReadsAndStartFromThem() {
        settings.setDrawerIconSize(0.25f)
        val b: SettingsBinding = start<AppDrawerSettingActivity>().binding
        // A stored size under the range shows as its smallest value.
        assertEquals(0, b.sbIconSize.progress)
        // The smallest icon size is labelled 32 dp.
        assertEquals("32 dp", b.tvIconSize.text.toString())
        b.switchHideLabels.performClick()
        b.sbTextSize.progress = 32
        b.sbIconSize.progress = 80
        assertEquals(true, settings.drawerLabelHide)
        assertEquals(28f, settings.drawerTextSize)
        assertEquals(1.25f, settings.drawerIconSize)
        assertEquals("28 pt", b.tvTextSize.text.toString())
    }

    /**
     * Rows one to four set the back button, double tap, home button and tap-and-hold gestures. The
     * dialog's secondButton saves the checked option, and each row's text then shows its action's
     * label.
     */
    @Test
    fun eachGestureRowSavesTheChosenActionAndShowsIt() {
        val activity = start<GesturesSettingActivity>()
        val b = activity.binding
        val cases = listOf(
            Triple(b.row1, GestureType.BACK_BUTTON, R.id.fifthOption to GestureAction.OPEN_LAUNCHER_SETTING),
            Triple(b.row2, GestureType.DOUBLE_TAP, R.id.secondOption to GestureAction.OPEN_APP_DRAWER),
            Triple(b.row3, GestureType.HOME_BUTTON, R.id.thirdOption to GestureAction.OPEN_GLOBAL_SEARCH),
            Triple(b.row4, GestureType.TAP_HOLD, R.id.firstOption to GestureAction.NONE),
        )
        for ((row, type, choice) in cases) {
            row.performClick()
            (dialogView(choice.first) as RadioButton).isChecked = true
            dialogView(R.id.secondButton).performClick()
            assertEquals(choice.second, settings.getGestureAction(type))
        }
        assertEquals(activity.getActionLabel(GestureAction.OPEN_LAUNCHER_SETTING), b.titleText.text.toString())
        assertEquals(activity.getActionLabel(GestureAction.OPEN_APP_DRAWER), b.subtitleText.text.toString())
        assertEquals(activity.getActionLabel(GestureAction.OPEN_GLOBAL_SEARCH), b.detailText.text.toString())
        assertEquals(activity.getActionLabel(GestureAction.NONE), b.footerText.text.toString())

        // Cancel keeps the saved action.
        b.row1.performClick()
        (dialogView(R.id.firstOption) as RadioButton).isChecked = true
        // firstButton closes the dialog without saving, so the option checked just before it is
        // dropped.
        dialogView(R.id.firstButton).performClick()
        assertEquals(GestureAction.OPEN_LAUNCHER_SETTING, settings.getGestureAction(GestureType.BACK_BUTTON))
    }

    /**
     * Each pass opens the engine dialog from the header, checks one engine and confirms with
     * button. The choice is stored and its name string becomes the title, with the last pass
     * ending on Google.
     */
    @Test
    fun theEngineChosenInTheDialogIsSavedAndShownByItsName() {
        val b = start<WebSearchSettingActivity>().binding
        for ((radio, engine, name) in listOf(
            Triple(R.id.rbBing, SearchEngine.BING, R.string.bing_name),
            Triple(R.id.rbDuckDuckGo, SearchEngine.DUCKDUCKGO, R.string.duckduckgo_name),
            Triple(R.id.rbGoogle, SearchEngine.GOOGLE, R.string.google_default_name),
        )) {
            b.header.performClick()
            (dialogView(radio) as RadioButton).isChecked = true
            dialogView(R.id.button).performClick()
            assertEquals(engine, settings.searchEngine)
            assertEquals(Robo.context.getString(name), b.title.text.toString())
        }
    }

    /**
     * The four switches start off. Toggling one and two turns on history and personalized results.
     * Then three and four turn on suggestions and safe search, and a second tap on one turns
     * history off.
     */
    @Test
    fun theSearchSwitchesWriteTheirSettings() {
        val b = start<WebSearchSettingActivity>().binding
        b.switchOne.performClick()
        b.switchTwo.performClick()
        assertEquals(listOf(true, true, false, false),
            listOf(settings.searchHistory, settings.personalizedResults, settings.searchSuggestions, settings.safeSearch))
        b.switchThree.performClick()
        b.switchFour.performClick()
        b.switchOne.performClick()
        assertEquals(listOf(false, true, true, true),
            listOf(settings.searchHistory, settings.personalizedResults, settings.searchSuggestions, settings.safeSearch))
    }

    /**
     * The third question's header shows its answer and turns its arrow to 270 degrees, while the
     * fourth answer stays hidden. A second tap hides the answer and turns the arrow back to 90.
     */
    @Test
    fun eachQuestionOpensAndClosesItsAnswer() {
        val activity = start<HelpAndSupportActivity>()
        val header = activity.findViewById<View>(R.id.llFAQ3)
        val answer = activity.findViewById<View>(R.id.tvA3)
        val arrow = activity.findViewById<View>(R.id.ivArrow3)
        header.performClick()
        // Idling lets the work the click posts finish before visibility and rotation are read.
        Robo.idle()
        assertEquals(View.VISIBLE, answer.visibility)
        assertEquals(270f, arrow.rotation)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvA4).visibility)
        header.performClick()
        Robo.idle()
        assertEquals(View.GONE, answer.visibility)
        assertEquals(90f, arrow.rotation)
    }
}
