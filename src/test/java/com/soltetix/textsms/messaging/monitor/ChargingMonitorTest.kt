/*
 * Drives the charging-monitor screens and the power broadcasts, checking that the setting card,
 * the advantages screen and the disable-confirmation switch all flip the one ChargingMonitorPrefs
 * flag. It also checks that a power connect or disconnect opens the plugged screen only while that
 * flag is on. Intents the app starts are read back from the application shadow's started-activity
 * queue and then launched by hand. The third test relies on the monitor being off when nothing has
 * turned it on.
 */
package com.soltetix.textsms.messaging.monitor

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.chargingmonitor.activity.ChargingAdvantagesActivity
import com.soltetix.textsms.messaging.feature.chargingmonitor.activity.ChargingDisableConfirmationActivity
import com.soltetix.textsms.messaging.feature.chargingmonitor.activity.ChargingPluggedActivity
import com.soltetix.textsms.messaging.feature.chargingmonitor.activity.ChargingSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.ChargingMonitorPrefs

@RunWith(RobolectricTestRunner::class)
class ChargingMonitorTest {

    /** The system's power broadcast; what it opened, if anything. */
    private fun power(action: String): Intent? {
        // The broadcast reaches the manifest receiver, and idling lets it run before the
        // started-activity queue is read; that queue yields null when nothing was started.
        Robo.context.sendBroadcast(Intent(action))
        Robo.idle()
        return shadowOf(Robo.context as Application).nextStartedActivity
    }

    @Test
    fun settingsTurnTheMonitorOnAndOff() {
        val setting = Robolectric.buildActivity(ChargingSettingActivity::class.java).setup()
        // The same TextView is read again after each pause and resume, so the assertions pass only
        // if the screen updates this view's text when it resumes.
        val status = setting.get().binding.titleView
        assertEquals("Charging screen is off", status.text)

        setting.get().binding.cardView.performClick()
        // Tapping the card queues the advantages screen, which is started here; its left layout
        // holds three rows.
        val advantages = Robo.start(Robo.next(setting.get())!!) as ChargingAdvantagesActivity
        assertEquals(3, advantages.binding.leftLayout.childCount)
        advantages.binding.primaryButton.performClick()
        // A single tap on the primary button both writes the flag and closes the screen.
        assertTrue(ChargingMonitorPrefs.isEnabled() && advantages.isFinishing)
        // Pausing and resuming mimics a return to the setting screen, which is when it reads the
        // flag again.
        setting.pause().resume()
        assertEquals("Charging screen is on", status.text)

        val again = Robo.start(Intent(Robo.context, ChargingAdvantagesActivity::class.java)) as ChargingAdvantagesActivity
        // With the monitor already on, the secondary button leads to the confirmation screen
        // instead of just closing.
        again.binding.secondaryButton.performClick()
        val confirm = Robo.start(Robo.next(again)!!) as ChargingDisableConfirmationActivity
        // The switch starts checked to match the enabled flag, and unchecking it turns the monitor
        // off.
        assertTrue(confirm.binding.toggleSwitch.isChecked)
        confirm.binding.toggleSwitch.performClick()
        assertFalse(ChargingMonitorPrefs.isEnabled())
        setting.pause().resume()
        assertEquals("Charging screen is off", status.text)
    }

    @Test
    fun plugAndUnplugOpenTheChargingScreen() {
        ChargingMonitorPrefs.setEnabled(true)
        // The plugged screen reads its percentage from BatteryManager's capacity property, so 80
        // here fixes its title.
        shadowOf(Robo.context.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)

        // The !! fails the test if the receiver started nothing, and the cast fails if it started
        // any other screen.
        val plugged = Robo.start(power(Intent.ACTION_POWER_CONNECTED)!!) as ChargingPluggedActivity
        assertEquals("Charging: 80%", plugged.binding.titleView.text)
        assertEquals("Charging Plugged In", plugged.binding.subtitleView.text)

        // Disconnecting opens the same activity class, and only the subtitle differs.
        val unplugged = Robo.start(power(Intent.ACTION_POWER_DISCONNECTED)!!) as ChargingPluggedActivity
        assertEquals("Charging Unplugged", unplugged.binding.subtitleView.text)
    }

    @Test
    fun noChargingScreenWhileTheMonitorIsOff() {
        assertNull(power(Intent.ACTION_POWER_CONNECTED))
    }
}
