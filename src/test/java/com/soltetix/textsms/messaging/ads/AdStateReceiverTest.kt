/*
 * Checks how device-state broadcasts affect the ad turn that AdManager.shouldShowAdNow reports.
 * With Ads_click served as 3, a user-present broadcast on an unlocked, interactive device leaves
 * shouldShowAdNow false. A screen-on broadcast with the keyguard locked leaves it true.
 * Robo.idle() after each send lets the queued delivery run before the check.
 */
package com.soltetix.textsms.messaging.ads

import android.app.KeyguardManager
import android.content.Intent
import android.os.PowerManager
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdStateReceiverTest {

    @After
    fun reset() = Ads.reset(Ads.screen())

    /**
     * The power and keyguard states are set before the broadcast so they already hold while it is
     * handled.
     */
    private fun device(interactive: Boolean, locked: Boolean) {
        shadowOf(Robo.context.getSystemService(PowerManager::class.java)).setIsInteractive(interactive)
        shadowOf(Robo.context.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(locked)
    }

    @Test
    fun userBackOnTheDeviceStartsTheCountOver() {
        Ads.config("Ads_click" to "3")
        device(interactive = true, locked = false)

        Robo.context.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        Robo.idle()

        assertFalse(AdManager.shouldShowAdNow())
    }

    @Test
    fun screenOnBehindTheLockKeepsTheCount() {
        Ads.config("Ads_click" to "3")
        device(interactive = true, locked = true)

        Robo.context.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        Robo.idle()

        assertTrue(AdManager.shouldShowAdNow())
    }
}
