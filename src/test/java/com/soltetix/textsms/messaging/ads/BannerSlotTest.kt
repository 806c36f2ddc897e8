/*
 * Checks where AdManager.showBanner puts a banner inside a slot and what it does when the networks
 * have no fill. showBanner() builds a fresh FrameLayout slot on the current screen and idles so
 * the load callbacks land. With AdMob, every BannerType ends in a wrapper LinearLayout of three
 * children with the AdView at index 1, between the dividers. With GmsStandIn.noFill on, an
 * AppLovin MaxAdView takes that place. With both networks empty and no web banners, the slot is
 * emptied and set to GONE.
 */
package com.soltetix.textsms.messaging.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ads.BannerType
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.applovin.mediation.StandIn as MaxStandIn
import com.google.android.gms.ads.StandIn as GmsStandIn

@RunWith(RobolectricTestRunner::class)
class BannerSlotTest {
    private lateinit var screen: Activity
    private lateinit var slot: FrameLayout

    @After
    fun reset() = Ads.reset(screen)

    /**
     * Each call replaces slot, so assertions after it look only at the latest banner.
     */
    private fun showBanner(type: BannerType = BannerType.NORMAL_BANNER, key: String = "banner") {
        slot = FrameLayout(screen)
        AdManager.showBanner(screen, key, slot, type)
        Robo.idle()
    }

    @Test
    fun admobBannerOfEachTypeShowsBetweenDividers() {
        Ads.config("Banner_All" to "banner-1")
        screen = Ads.screen()
        for (type in BannerType.entries) {
            // Each type gets its own key, built from its enum name.
            showBanner(type, "banner_$type")
            val wrapper = slot.getChildAt(0) as LinearLayout
            assertEquals(type.name, 3, wrapper.childCount)
            assertEquals(type.name, "banner-1", (wrapper.getChildAt(1) as AdView).adUnitId)
        }
    }

    @Test
    fun admobNoFillShowsApplovinBanner() {
        Ads.config("Banner_All" to "banner-1", "Applovin_Ad_Status" to "true", "Applovin_Banner" to "max-banner")
        screen = Ads.screen()
        // The switch is set after config and the screen open, so only the banner load below meets
        // no fill.
        GmsStandIn.noFill = true

        showBanner()

        // Index 1 of the wrapper holds the ad view; indices 0 and 2 are the dividers.
        val banner = (slot.getChildAt(0) as ViewGroup).getChildAt(1) as MaxAdView
        assertEquals("max-banner", banner.adUnitId)
    }

    @Test
    fun bothNoFillWithoutWebBannersHidesTheSlot() {
        Ads.config("Banner_All" to "banner-1", "Applovin_Ad_Status" to "true", "Applovin_Banner" to "max-banner")
        screen = Ads.screen()
        GmsStandIn.noFill = true
        MaxStandIn.noFill = true

        showBanner()

        assertEquals(View.GONE, slot.visibility)
        assertEquals(0, slot.childCount)
    }
}
