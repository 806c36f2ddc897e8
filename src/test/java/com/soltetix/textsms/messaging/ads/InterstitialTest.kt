/*
 * Checks the fallback chain of AdManager.showInterstitial. An AdMob interstitial comes first,
 * AppLovin steps in when AdMob has no fill, and a fail page opens in Chrome when neither has one.
 * A turn with no ad completes and then opens a gap page. Each test counts completions in
 * completed, finds shown ads by their ad_impression lines and reads the next intent started from
 * the screen. Tests that need a load call startAdCycle after setting the no-fill switches, so the
 * loads see them.
 */
package com.soltetix.textsms.messaging.ads

import android.app.Activity
import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.applovin.mediation.StandIn as MaxStandIn
import com.google.android.gms.ads.StandIn as GmsStandIn

@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    private lateinit var screen: Activity
    /**
     * Counts completion callbacks; every path is checked to call it exactly once.
     */
    private var completed = 0

    /**
     * Shared values for the fallback tests: both networks on with a unit each, plus a fail page.
     */
    private val bothNetworks = arrayOf(
        "Ads_click" to "0",
        "Interstitial_All_Array" to "admob-inter",
        "Applovin_Ad_Status" to "true",
        "Applovin_Interstitial" to "max-inter",
        "Interstitial_All_Fail_Web_Array" to "https://fail.example/",
    )

    @After
    fun reset() = Ads.reset(screen)

    private fun showInterstitial() {
        AdManager.showInterstitial(screen) { completed++ }
        Robo.idle()
    }

    /**
     * True if any impression line names the unit, wherever it sits in the line.
     */
    private fun shown(unit: String) = Ads.events().any { "ad_impression" in it && "ad_unit_id=$unit" in it }

    @Test
    fun theAppStartLoadsAdmobAndTheAdTurnShowsIt() {
        Robo.online(true)
        FirebaseRemoteConfig.getInstance().serve(mapOf("Ads_status" to "true", "Ads_click" to "1", "Interstitial_All_Array" to "admob-inter"))
        // The screen is the first intent started after launch, so the app's own start does the
        // loading, with no startAdCycle call.
        screen = Robo.start(Robo.next(Robo.launch())!!)

        showInterstitial()

        assertEquals(1, completed)
        assertTrue(shown("admob-inter"))
        // A null next intent shows that no page opened after the ad.
        assertNull(Robo.next(screen))
    }

    @Test
    fun admobNoFillShowsApplovin() {
        Ads.config(*bothNetworks)
        screen = Ads.screen()
        GmsStandIn.noFill = true
        AdManager.startAdCycle(screen)
        Robo.idle()

        showInterstitial()

        assertEquals(1, completed)
        assertTrue(shown("max-inter"))
        assertNull(Robo.next(screen))
    }

    @Test
    fun bothNoFillOpenTheFailPageInChrome() {
        Ads.config(*bothNetworks)
        screen = Ads.screen()
        GmsStandIn.noFill = true
        MaxStandIn.noFill = true
        AdManager.startAdCycle(screen)
        Robo.idle()

        showInterstitial()

        assertEquals(1, completed)
        val page = Robo.next(screen)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://fail.example/", page.dataString)
        assertEquals("com.android.chrome", page.`package`)
    }

    @Test
    fun aTurnWithoutAnAdCompletesThenOpensAGapPage() {
        Ads.config("Ads_click" to "2", "Web_Gap_Array" to "https://gap.example/")
        screen = Ads.screen()
        // The count is set to 0 before the call. With Ads_click 2 and no units served, this turn
        // shows no ad.
        AdManager.setClickCount(0)
        var openedBeforeComplete: Intent? = null

        // The callback records what had already been started when it ran, which shows the gap page
        // opens only after completion.
        AdManager.showInterstitial(screen) { completed++; openedBeforeComplete = Robo.next(screen) }
        Robo.idle()

        assertEquals(1, completed)
        assertNull(openedBeforeComplete)
        assertEquals("https://gap.example/", Robo.next(screen)!!.dataString)
    }
}
