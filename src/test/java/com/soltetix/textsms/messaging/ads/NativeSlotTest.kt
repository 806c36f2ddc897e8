/*
 * Checks what the charging screen's native ad slot shows for each fill outcome. chargingScreen()
 * starts ChargingPluggedActivity, whose binding.frameLayout is the slot. views() and find() search
 * a view tree depth-first for the first view of a type. The chain runs AdMob native, then AppLovin
 * native, then an inline AdMob banner, then a web image from Native_All_Fail_Array whose click
 * opens its page. Offline, the slot ends up empty. Every NativeAdType is also rendered into its
 * own frame to check that only the banner types lack a media view.
 */
package com.soltetix.textsms.messaging.ads

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ads.NativeAdType
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.chargingmonitor.activity.ChargingPluggedActivity
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import com.applovin.mediation.StandIn as MaxStandIn
import com.google.android.gms.ads.StandIn as GmsStandIn

@RunWith(RobolectricTestRunner::class)
class NativeSlotTest {
    private lateinit var screen: ChargingPluggedActivity

    @After
    fun reset() = Ads.reset(screen)

    private fun chargingScreen(): ChargingPluggedActivity =
        Robo.start(Intent(Robo.context, ChargingPluggedActivity::class.java)) as ChargingPluggedActivity

    /**
     * A getter, so it always reads the slot of the current screen.
     */
    private val slot get() = screen.binding.frameLayout

    /**
     * Yields the view first, then each child's subtree in child order. A view that is not a group
     * yields only itself.
     */
    private fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * reified lets filterIsInstance test T at run time. The result is null when the tree has no
     * view of that type.
     */
    private inline fun <reified T : View> find(view: View): T? = views(view).filterIsInstance<T>().firstOrNull()

    @Test
    fun admobRendersEveryTypeThroughItsBinding() {
        Ads.config("Native_All_Array" to "nat-1")
        screen = chargingScreen()
        // Opening the screen alone already puts an AdMob NativeAdView with a headline into the
        // slot.
        assertNotNull(find<NativeAdView>(slot)!!.headlineView)

        for (type in NativeAdType.entries) {
            val frame = FrameLayout(screen)
            // Each type loads into a fresh frame under its own key, so one type's view cannot be
            // mistaken for another's.
            AdManager.loadNativeAd(screen, frame, type, listOf("nat-1"), "slot_$type")
            Robo.idle()
            val ad = find<NativeAdView>(frame)
            assertEquals(type.name, 1, frame.childCount)
            assertNotNull(type.name, ad!!.headlineView)
            // Only SMALL_NATIVE_BANNER and LARGE_NATIVE_BANNER are expected to have no media view;
            // every other type must have one.
            val banner = type == NativeAdType.SMALL_NATIVE_BANNER || type == NativeAdType.LARGE_NATIVE_BANNER
            assertEquals(type.name, !banner, ad.mediaView != null)
        }
    }

    @Test
    fun admobNoFillShowsApplovinNative() {
        Ads.config("Native_All_Array" to "nat-1", "Applovin_Ad_Status" to "true", "Applovin_Native" to "max-native")
        // Set before chargingScreen so the screen's own load meets no fill.
        GmsStandIn.noFill = true
        screen = chargingScreen()

        assertNotNull(find<MaxNativeAdView>(slot))
    }

    @Test
    fun applovinNoFillShowsTheInlineBanner() {
        Ads.config("Applovin_Ad_Status" to "true", "Applovin_Native" to "max-native", "Banner_Inline_Native_Fail" to "inline-1")
        MaxStandIn.noFill = true
        screen = chargingScreen()

        assertEquals("inline-1", find<AdView>(slot)!!.adUnitId)
    }

    @Test
    fun nothingFilledShowsTheWebImageWhoseClickOpensItsPage() {
        // A real 8 by 8 PNG is written so the image loader gets a decodable file URI; deleteOnExit
        // removes it when the JVM exits.
        val image = File.createTempFile("web-ad", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image)
        Ads.config(
            "Native_All_Array" to "nat-1",
            "Native_All_Fail_Array" to """[{"image_url":"${image.toURI()}","click_url":"https://click.example/"}]""",
        )
        GmsStandIn.noFill = true
        screen = chargingScreen()
        // The image arrives from outside the main thread, so the loop sleeps and idles until an
        // ImageView sits in the slot. It gives up after 5 seconds, and the cast below then fails.
        val deadline = System.currentTimeMillis() + 5_000
        while (slot.getChildAt(0) !is ImageView && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            Robo.idle()
        }

        val ad = slot.getChildAt(0) as ImageView
        // A down and an up at the same point, 10 ms apart, make a click.
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals("https://click.example/", Robo.next(screen)!!.dataString)
    }

    @Test
    fun offlineCollapsesAndEmptiesTheSlot() {
        Ads.config("Native_All_Array" to "nat-1")
        screen = chargingScreen()
        // The network goes off only after the screen has opened, so just the load below runs
        // offline.
        Robo.online(false)

        AdManager.loadNativeAd(screen, slot, NativeAdType.LARGE_NATIVE_CHARGING_PLUGIN, listOf("nat-1"), "offline")
        // idleFor moves the main looper's clock on by one second and runs the delayed tasks that
        // fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(0, slot.childCount)
    }
}
