/*
 * Runs the after-call feature end to end under Robolectric. Calls sends the phone-state broadcasts
 * a call would produce, reads the posted notifications, and starts the activity from a
 * notification's saved content intent. The tests then check the notification's title, the screen's
 * texts and tabs, the call type worked out from the order of states, and the ad fallback that puts
 * a web image into the screen's frame. They also check the warning posted when overlays are
 * denied. Every test starts with overlay drawing allowed, so a test that needs it denied must
 * switch it off before its first broadcast.
 */
package com.soltetix.textsms.messaging.aftercall

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.ads.Ads
import com.soltetix.textsms.messaging.feature.aftercall.activity.AfterCallActivity
import com.soltetix.textsms.messaging.feature.aftercall.data.model.CallInfo
import com.soltetix.textsms.messaging.feature.aftercall.enum_.CallType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import zalvora.AfterCallBannerAds
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import com.google.android.gms.ads.StandIn as GmsStandIn

/** What the host does around a call: phone-state broadcasts, the notification tap, the tabs. */
object Calls {
    /**
     * Sends one ACTION_PHONE_STATE_CHANGED broadcast, limited to this app's package, with the
     * given state. The incoming-number extra is added only when a number is passed, so the IDLE
     * that ends a call can be sent without one, as callTypeFollowsThePhoneStates does.
     */
    fun state(state: String, number: String? = null) {
        Robo.context.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .setPackage(Robo.context.packageName)
            .putExtra(TelephonyManager.EXTRA_STATE, state)
            .apply { number?.let { putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, it) } })
        // Idles after every broadcast, so each state is handled in order before the next one is
        // sent and before callers look at the notifications.
        Robo.idle()
    }

    /**
     * Sends a whole answered call: RINGING, then OFFHOOK, then IDLE, all with the number. The
     * call-type test expects this order to come out as INCOMING, RINGING straight to IDLE as
     * MISSED, and OFFHOOK without RINGING as OUTGOING.
     */
    fun incoming(number: String) {
        state(TelephonyManager.EXTRA_STATE_RINGING, number)
        state(TelephonyManager.EXTRA_STATE_OFFHOOK, number)
        state(TelephonyManager.EXTRA_STATE_IDLE, number)
    }

    /**
     * Returns every notification posted so far, read from the shadow NotificationManager. Callers
     * use single() on it, so they rely on exactly one notification existing at that point.
     */
    fun notifications() = shadowOf(Robo.context.getSystemService(NotificationManager::class.java)).allNotifications

    /** Taps the after-call notification: the host starts its content intent. */
    fun tapNotification(): AfterCallActivity =
        Robo.start(shadowOf(notifications().single().contentIntent).savedIntent) as AfterCallActivity

    /** The reminder singletons outlive a test's application (one process here, many apps): drop them. */
    fun noReminders() = listOf(app.aftercall.ReminderScheduler::class.java,
        com.soltetix.textsms.messaging.feature.aftercall.database.ReminderDatabase::class.java).forEach {
        // Clears the static field named instance on each class by reflection, so the next use
        // builds a fresh object for the current test's application. A class without such a field
        // makes getDeclaredField throw.
        it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Switches the pager to the tab without animation and idles so the page's fragment is
     * attached. It then returns the fragment by the tag "f" plus the position, and the !! fails
     * the test if no fragment carries that tag.
     */
    fun tab(activity: AfterCallActivity, position: Int): Fragment {
        activity.binding.pager.setCurrentItem(position, false)
        Robo.idle()
        return activity.supportFragmentManager.findFragmentByTag("f$position")!!
    }
}

/**
 * The ad tests end by destroying the banner and calling Ads.reset on their screen, so no ad state
 * is left behind for the tests that run after them.
 */
@RunWith(RobolectricTestRunner::class)
class AfterCallTest {

    /**
     * Runs before every test, because the normal notification is posted only with overlay drawing
     * allowed; when it is denied, a warning is posted instead.
     */
    @Before
    fun overlayAllowed() = ShadowSettings.setCanDrawOverlays(true)

    @Test
    fun endedCallNotifiesAndItsTapOpensTheScreenWithFourTabs() {
        // One full call ends in IDLE, after which exactly one notification must exist.
        Calls.incoming("5551234")
        val notification = Calls.notifications().single()
        assertEquals("See Call Information", shadowOf(notification).contentTitle)

        val screen = Calls.tapNotification()
        assertEquals("Incoming call", screen.binding.title.text)
        assertEquals("5551234", screen.binding.caption.text)
        // The call's states are sent back to back, and the label reads 00:00. The footer only has
        // to have the shape of two digits, a colon and two digits.
        assertEquals("00:00", screen.binding.label.text)
        assertEquals(4, screen.binding.tabs.tabCount)
        assertTrue(screen.binding.footer.text.matches(Regex("\\d\\d:\\d\\d")))
    }

    @Test
    fun callTypeFollowsThePhoneStates() {
        // Decodes the CallInfo JSON carried in the call_info extra of the notification's content
        // intent. Because single() is used after every call, each new call must leave exactly one
        // notification.
        fun lastCall(): CallInfo = Gson().fromJson(
            shadowOf(Calls.notifications().single().contentIntent).savedIntent.getStringExtra("call_info"), CallInfo::class.java)
        Calls.state(TelephonyManager.EXTRA_STATE_RINGING, "5550001")
        // This IDLE carries no number, so the phone number stored for the call comes from the
        // RINGING broadcast before it.
        Calls.state(TelephonyManager.EXTRA_STATE_IDLE)
        assertEquals(CallType.MISSED, lastCall().callType)
        assertEquals("5550001", lastCall().phoneNumber)
        Calls.state(TelephonyManager.EXTRA_STATE_OFFHOOK, "5550002")
        Calls.state(TelephonyManager.EXTRA_STATE_IDLE)
        assertEquals(CallType.OUTGOING, lastCall().callType)
        Calls.incoming("5550003")
        assertEquals(CallType.INCOMING, lastCall().callType)
        // The screen's title comes from the call_info extra alone. A copy of the incoming call
        // with its type changed to MISSED is shown as "Missed call".
        val missed = lastCall().copy(callType = CallType.MISSED)
        val screen = Robo.start(Intent(Robo.context, AfterCallActivity::class.java).putExtra("call_info", Gson().toJson(missed)))
        assertEquals("Missed call", (screen as AfterCallActivity).binding.title.text)
    }

    @Test
    fun bannerAndNativeUnfilledShowTheWebImageAddedOnTheMainThread() {
        // A small 8 by 8 PNG is written to a temp file and used as the web ad's image, and its
        // file URI goes into the fallback config.
        val image = File.createTempFile("web-ad", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image)
        // Configures one native unit and a one-entry web fallback list, given as JSON with
        // image_url and click_url.
        Ads.config("Native_All_Array" to "nat-1",
            "Native_All_Fail_Array" to """[{"image_url":"${image.toURI()}","click_url":"https://click.example/"}]""")
        GmsStandIn.noFill = true
        // Drops any banner already held, so the banner for this call is loaded after noFill is
        // set.
        AfterCallBannerAds.destroyBanner()
        Calls.incoming("5551234")
        // The preloaded banner failed; its retry, the native and the web image follow the screen's start.
        val screen = Calls.tapNotification()
        // Records the thread on which an ImageView was added to the frame; the assertion below
        // requires it to be the main looper's thread.
        var addedOn: Thread? = null
        screen.binding.frame.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { if (child is ImageView) addedOn = Thread.currentThread() }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        // Polls for up to five seconds, because the image can arrive through other threads. Each
        // round sleeps 10 ms of real time, then advances the main looper by 100 ms so anything
        // posted to it runs.
        val deadline = System.currentTimeMillis() + 5_000
        while (screen.binding.frame.getChildAt(0) !is ImageView && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(screen.binding.frame.getChildAt(0) is ImageView)
        assertSame(Looper.getMainLooper().thread, addedOn)
        AfterCallBannerAds.destroyBanner()
        Ads.reset(screen)
    }

    @Test
    fun withNoNativeUnitsTheClickedBannersNativeFallbackGoesToTheWebAd() {
        Ads.config()
        // The active network reports the VALIDATED capability for this test.
        val cm = Robo.context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val screen = Ads.screen()
        // The slot starts with one placeholder child, so a childCount of 0 afterwards shows the
        // fallback removed it.
        val frame = FrameLayout(screen).apply { addView(View(screen)) }
        zalvora.AdManager.loadNativeAdWithFallback(screen, frame)
        // No web ads either: the slot is emptied.
        assertEquals(0, frame.childCount)
        Ads.reset(screen)
    }

    @Test
    fun noOverlayPermissionPostsTheWarningThatOpensTheAppAndSwitchedOffPostsNothing() {
        // With overlays denied, an ended call posts a warning that cannot be cleared and whose tap
        // opens the app's launch activity.
        ShadowSettings.setCanDrawOverlays(false)
        Calls.incoming("5551234")
        val warning = Calls.notifications().single()
        assertEquals("⚠️ Caller ID Disabled", shadowOf(warning).contentTitle)
        assertTrue(warning.flags and Notification.FLAG_NO_CLEAR != 0)
        assertEquals(Robo.context.packageManager.getLaunchIntentForPackage(Robo.context.packageName)!!.component,
            shadowOf(warning.contentIntent).savedIntent.component)
        // Clears the warning and allows overlays again, so the next call's outcome depends only on
        // the show switch being off.
        Robo.context.getSystemService(NotificationManager::class.java).cancelAll()
        ShadowSettings.setCanDrawOverlays(true)
        app.aftercall.AfterCallPrefManager.setShowEnabled(false)
        Calls.incoming("5551234")
        assertEquals(0, Calls.notifications().size)
    }
}
