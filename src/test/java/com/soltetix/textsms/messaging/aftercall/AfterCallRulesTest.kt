/*
 * Checks the rules around the after-call feature: reminder alarms, the settings switch, banner
 * delivery and the overlay window. Reminders go into the Room DAO, and RemindersViewModel.armNext
 * arms a single alarm through ReminderScheduler. The fired alarm's broadcast posts a notification
 * and arms again. The banner tests go through AfterCallBannerAds and the sticky BannerAdEvent on
 * the default EventBus. The overlay test reads the one view added to the window manager.
 */
package com.soltetix.textsms.messaging.aftercall

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Switch
import app.aftercall.AfterCallPrefManager
import app.aftercall.OverlayWindow
import app.aftercall.ReminderScheduler
import com.google.android.gms.ads.AdView
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.aftercall.activity.AfterCallSettingsActivity
import com.soltetix.textsms.messaging.feature.aftercall.database.Reminder
import com.soltetix.textsms.messaging.feature.aftercall.database.ReminderDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import viewmodel.RemindersViewModel
import zalvora.AfterCallBannerAds
import java.time.Duration
import com.google.android.gms.ads.StandIn as GmsStandIn

@RunWith(RobolectricTestRunner::class)
class AfterCallRulesTest {

    @Test
    fun onlyTheNextReminderAheadIsArmedAndItsAlarmNotifiesThenArmsTheNext() {
        Calls.noReminders()
        val dao = ReminderDatabase.getInstance(Robo.context).getReminderDao()
        val scheduler = ReminderScheduler.getInstance(Robo.context)
        val now = System.currentTimeMillis()
        runBlocking {
            // The past reminder is skipped. Of the two ahead, the one due in one hour comes before
            // the one due in two, so it is the only alarm armed.
            dao.insertReminder(Reminder(0, "Past", now - 60_000, 0, "5550001"))
            dao.insertReminder(Reminder(0, "Later", now + 7_200_000, 0, "5550002"))
            dao.insertReminder(Reminder(0, "Soon", now + 3_600_000, 0, "5550003"))
            RemindersViewModel.armNext(dao, scheduler)
        }
        val alarms = shadowOf(Robo.context.getSystemService(AlarmManager::class.java))
        assertEquals(listOf(now + 3_600_000), alarms.scheduledAlarms.map { it.triggerAtTime })

        // The alarm shadow only records alarms, so the test takes the broadcast its PendingIntent
        // holds and sends it by hand.
        val fired = shadowOf(alarms.scheduledAlarms.single().operation).savedIntent
        // Clearing the list first means any alarm seen below was armed while the broadcast was
        // handled.
        alarms.scheduledAlarms.clear()
        Robo.context.sendBroadcast(fired)
        Robo.idle()
        // Handling the alarm posts exactly one notification, titled with the reminder and opening
        // a tel: intent for its number.
        val shown = shadowOf(Robo.context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Soon", shadowOf(shown).contentTitle)
        assertEquals("tel:5550003", shadowOf(shown.contentIntent).savedIntent.dataString)
        // Re-arming does not happen on the main thread, so the test waits up to about 3 seconds
        // for an alarm to appear.
        repeat(100) { if (alarms.scheduledAlarms.isEmpty()) Thread.sleep(30) }
        // The same time is armed again, since the fired reminder is still the next one ahead.
        assertEquals(listOf(now + 3_600_000), alarms.scheduledAlarms.map { it.triggerAtTime })
    }

    @Test
    fun settingsSwitchTurnsTheScreenOffAndOnAskingForPermissions() {
        val settings = Robolectric.buildActivity(AfterCallSettingsActivity::class.java).setup().get()
        val toggle = settings.binding.toggle as Switch
        // The switch starts checked, so the first click turns the after-call screen off and the
        // second turns it back on.
        assertTrue(toggle.isChecked)
        toggle.performClick()
        assertFalse(AfterCallPrefManager.isShowEnabled())
        assertEquals("Off", settings.binding.value.text)
        toggle.performClick()
        assertTrue(AfterCallPrefManager.isShowEnabled())
        // Turning the switch back on requests POST_NOTIFICATIONS as the only permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(settings).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun preloadedBannerReachesTheScreenThroughTheStickyEvent() {
        // Grants the overlay permission that the call flow checks.
        ShadowSettings.setCanDrawOverlays(true)
        Calls.incoming("5551234")
        val screen = Calls.tapNotification()
        assertTrue(screen.binding.frame.getChildAt(0) is AdView)
        // The sticky event keeps the preload key, so a screen created after the preload still
        // receives the banner.
        assertEquals("afterCallPreload", org.greenrobot.eventbus.EventBus.getDefault()
            .getStickyEvent(com.soltetix.textsms.messaging.feature.aftercall.ads.BannerAdEvent::class.java).uniqueKey)
    }

    @Test
    fun afterTheBannerAndItsRetryFailAShowLoadsOneIntoTheScreen() {
        // Destroying first drops any banner left over from an earlier test in the same process.
        AfterCallBannerAds.destroyBanner()
        GmsStandIn.noFill = true
        AfterCallBannerAds.preloadBanner(Robo.context)
        // Two seconds of main looper time cover the first load and its delayed retry, and both
        // meet no fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val frame = FrameLayout(Robo.context)
        // This show still runs with no fill; only the second show, made with fills back on, is
        // checked.
        AfterCallBannerAds.showBanner(Robo.context, frame)
        Robo.idle()
        GmsStandIn.noFill = false
        AfterCallBannerAds.showBanner(Robo.context, frame)
        Robo.idle()
        assertTrue(frame.getChildAt(0) is AdView)
        AfterCallBannerAds.destroyBanner()
    }

    @Test
    fun theOverlaySlidesIntoView() {
        ShadowSettings.setCanDrawOverlays(true)
        val overlay = OverlayWindow(Robo.context)
        overlay.show()
        // The slide animation runs on the main looper's clock; two seconds let it end at full
        // alpha and zero translation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // single() also checks that the overlay added exactly one view to the window manager.
        val root = Shadow.extract<ShadowWindowManagerImpl>(Robo.context.getSystemService(WindowManager::class.java)).views.single()
        assertEquals(1f, root.alpha)
        assertEquals(0f, root.translationX)
        // Resets the overlay at the end of the test.
        overlay.reset()
    }
}
