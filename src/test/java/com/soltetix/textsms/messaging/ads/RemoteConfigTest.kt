/*
 * Checks how fetched remote values become AdManager.adsResponse. The first test serves raw strings
 * and lets the app's own launch fetch them. It then checks the parsing: a non-numeric Ads_click
 * becomes 1, a comma list is trimmed with empty entries dropped, and a JSON array becomes
 * WebAdItem objects. The second test shows that a failing fetch still calls back while the values
 * stored by an earlier fetch stay.
 */
package com.soltetix.textsms.messaging.ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.ads.WebAdItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @After
    fun reset() = Ads.reset(Ads.screen())

    @Test
    fun startFetchesStoresAndServesTheConfig() {
        Robo.online(true)
        FirebaseRemoteConfig.getInstance().serve(
            mapOf(
                "Ads_status" to "true",
                "Ads_click" to "often",
                "Native_All_Array" to " n1 , n2,, ",
                "Native_All_Fail_Array" to """[{"image_url":"https://img.example/a.png","click_url":"https://click.example/a"}]""",
            )
        )
        Robo.launch()

        val stored = AdManager.adsResponse
        assertTrue(stored.ads_status)
        // "often" is not a number, yet the stored value is 1.
        assertEquals(1, stored.ads_click)
        assertEquals(listOf("n1", "n2"), stored.native_All_Array)
        assertEquals(listOf(WebAdItem("https://img.example/a.png", "https://click.example/a")), stored.native_All_Fail_Array)
    }

    @Test
    fun failedFetchKeepsTheStoredConfig() {
        Ads.config("Banner_All" to "banner-1")
        // failFetch is set after config, so only the next fetch fails and the Ads_status false
        // served below must not reach the store.
        FirebaseRemoteConfig.failFetch = true
        FirebaseRemoteConfig.getInstance().serve(mapOf("Ads_status" to "false"))
        var done = false
        AdManager.fetchRemoteConfig { done = true }
        Robo.idle()

        // done being true shows the callback also runs when the fetch fails.
        assertTrue(done)
        assertEquals("banner-1", AdManager.adsResponse.banner_All)
        assertTrue(AdManager.adsResponse.ads_status)
    }
}
