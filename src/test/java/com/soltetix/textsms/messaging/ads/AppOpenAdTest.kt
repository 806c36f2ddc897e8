/*
 * Checks that an app-open ad shows at most once, and only when an activity has been started to
 * host it. The first test loads through AdManager's cycle with the served Appopen_All_Array unit.
 * The second builds its own AppOpenAdManager and unregisters it from the application's lifecycle
 * callbacks at the end, so later activities do not reach it. results keeps each showAdIfAvailable
 * callback value in call order.
 */
package com.soltetix.textsms.messaging.ads

import android.app.Activity
import app.ads.AppOpenAdManager
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.ads.AdsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    /**
     * reset() reads this field, so every test has to assign it; the second test does so only
     * halfway through.
     */
    private lateinit var screen: Activity

    @After
    fun reset() = Ads.reset(screen)

    @Test
    fun theCycleLoadsAnAppOpenAdThatShowsOnce() {
        Ads.config("Appopen_All_Array" to "open-1")
        screen = Ads.screen()
        AdManager.startAdCycle(screen)
        Robo.idle()
        val results = mutableListOf<Boolean>()
        val appOpen = AdsApplication.instance.appOpenAdManager!!

        appOpen.showAdIfAvailable { results += it }
        // Idling between the two calls lets the first show finish, so the second finds no ad left
        // and reports false.
        Robo.idle()
        appOpen.showAdIfAvailable { results += it }

        assertEquals(listOf(true, false), results)
    }

    @Test
    fun withNoActivityStartedSinceItsCreationTheAdWaitsForOne() {
        val appOpen = AppOpenAdManager(AdsApplication.instance)
        appOpen.loadAd(Robo.context, "open-1") {}
        Robo.idle()
        val results = mutableListOf<Boolean>()
        // This first call comes before any activity has started since the manager was created, so
        // it reports false. The call after Ads.screen() reports true.
        appOpen.showAdIfAvailable { results += it }
        screen = Ads.screen()
        appOpen.showAdIfAvailable { results += it }
        Robo.idle()
        assertEquals(listOf(false, true), results)
        AdsApplication.instance.unregisterActivityLifecycleCallbacks(appOpen)
    }
}
