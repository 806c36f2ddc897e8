/*
 * Checks which shown native ads the app logs as ad_impression analytics events. impressions()
 * opens the charging screen, whose native slot loads the unit served as Native_All_Array, and
 * returns only the FirebaseAnalytics lines for impressions. One unit id form is logged with its
 * unit and USD currency; a unit id starting with ca-app-pub yields no line.
 */
package com.soltetix.textsms.messaging.ads

import android.content.Intent
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.chargingmonitor.activity.ChargingPluggedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRevenueTest {

    /**
     * Runs after every test because the ad managers keep their state for the whole process.
     */
    @After
    fun reset() = Ads.reset(Ads.screen())

    private fun impressions(): List<String> {
        Robo.start(Intent(Robo.context, ChargingPluggedActivity::class.java))
        return Ads.events().filter { it.startsWith("event ad_impression ") }
    }

    @Test
    fun aShownAdLogsItsRevenueAsAnImpression() {
        Ads.config("Native_All_Array" to "/6499/example/native")

        // single() also fails if opening the screen logged more than one impression.
        val event = impressions().single()

        assertTrue(event, "ad_unit_id=/6499/example/native" in event)
        assertTrue(event, "currency=USD" in event)
    }

    @Test
    fun admobUnitsAreNotLoggedByTheApp() {
        Ads.config("Native_All_Array" to "ca-app-pub-1/2")

        assertEquals(emptyList<String>(), impressions())
    }
}
