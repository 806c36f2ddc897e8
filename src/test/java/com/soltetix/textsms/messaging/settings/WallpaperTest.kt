/*
 * Checks the wallpaper list built from the Wallpaper_Array config and the preview screen that
 * applies a wallpaper. A MockWebServer serves every image. A WallpaperManager shadow records the
 * target flag of each setStream call and changes no wallpaper. Loading and applying finish
 * asynchronously, so await polls with short sleeps and main-looper idling until its condition
 * holds or about five seconds pass.
 */
package com.soltetix.textsms.messaging.settings

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.ads.Ads
import com.soltetix.textsms.messaging.feature.launcher.activities.SetWallpaperActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.WallpaperListActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import resources.R
import java.io.InputStream
import java.time.Duration
import java.util.Base64

/**
 * The wallpaper server is a MockWebServer serving one PNG for every path but /missing.png. The
 * WallpaperManager shadow of Robolectric 4.18.1 can't load on SDK 35, so a recording one stands in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperTest.RecordingWallpaperManager::class])
class WallpaperTest {

    @Implements(WallpaperManager::class)
    class RecordingWallpaperManager {
        @Implementation
        fun setStream(data: InputStream, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
            // Reads the whole stream before recording the flag, and returns 1 for every call.
            data.readBytes()
            set += which
            return 1
        }

        companion object {
            /**
             * Kept in the companion because Robolectric creates shadow instances itself. The list
             * outlives a test, so it is cleared in stop and between loop passes.
             */
            val set = mutableListOf<Int>()
        }
    }

    private val png = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
    )
    /**
     * The server starts at construction, so each test instance has its own server before any URL
     * is built from it.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Every path except /missing.png gets the same image bytes with an image/png type, so
            // every wallpaper and thumbnail loads.
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/missing.png") MockResponse().setResponseCode(404)
                else MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png))
        }
        start()
    }

    private fun url(path: String) = server.url(path).toString()

    @After
    fun stop() {
        FirebaseRemoteConfig.reset()
        RecordingWallpaperManager.set.clear()
        server.shutdown()
    }

    private fun await(done: () -> Boolean) {
        // This allows 500 rounds of 10 ms. After them, one last check fails the test with "timed
        // out".
        repeat(500) {
            if (done()) return
            Thread.sleep(10)
            Robo.idle()
        }
        assertTrue("timed out", done())
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        Robo.idle()
    }

    @Test
    fun eachConfigCategoryIsATabOfThumbnailsAndATapOpensThePreview() {
        // Two categories are configured. Nature has one wallpaper with a thumbUrl and one without,
        // and City has one.
        Ads.config("Wallpaper_Array" to """[
            {"categoryName":"Nature","wallpapers":[{"imageUrl":"${url("/full1.png")}","thumbUrl":"${url("/thumb1.png")}"},{"imageUrl":"${url("/full2.png")}"}]},
            {"categoryName":"City","wallpapers":[{"imageUrl":"${url("/city.png")}"}]}]""")
        val activity = Robo.start(Intent(Robo.context, WallpaperListActivity::class.java)) as WallpaperListActivity
        val tabs = activity.binding.tlCategory
        assertEquals(listOf("Nature", "City"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val decor = activity.window.decorView
        // Laid out twice, with the main looper idled after each pass, before the grid fragment's
        // view is read.
        layout(decor)
        layout(decor)
        val grid = activity.supportFragmentManager.fragments.first().view as RecyclerView
        assertEquals(2, grid.adapter!!.itemCount)
        // Thumbnails load from their thumbUrl, or the image itself when there is none.
        await { server.requestCount >= 2 }
        // City's image is removed from the set, so the check holds whether or not that tab's image
        // was also requested.
        assertEquals(setOf("/thumb1.png", "/full2.png"), List(server.requestCount) { server.takeRequest().path }.toSet() - "/city.png")

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = Robo.next(activity)!!
        assertEquals(SetWallpaperActivity::class.java.name, next.component!!.className)
        // The first thumbnail opens the preview with the full image's URL, not the thumbnail's, in
        // the wallpaper_url extra.
        assertEquals(url("/full1.png"), next.getStringExtra("wallpaper_url"))
    }

    private fun preview(path: String) = Robo.start(
        Intent(Robo.context, SetWallpaperActivity::class.java).putExtra("wallpaper_url", url(path))
    )

    private fun apply(activity: android.app.Activity, choice: Int) {
        activity.findViewById<View>(R.id.button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick()
    }

    @Test
    fun applySetsTheChosenTargetThenToastsAndCloses() {
        // The three choices are lock screen, home screen, or both, with both recorded as system
        // then lock.
        val flags = listOf(
            R.id.firstText to listOf(WallpaperManager.FLAG_LOCK),
            R.id.secondText to listOf(WallpaperManager.FLAG_SYSTEM),
            R.id.thirdText to listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK),
        )
        for ((n, pair) in flags.withIndex()) {
            val (choice, expected) = pair
            val activity = preview("/wall.png")
            // Apply is enabled only once the image has loaded, so waiting on it waits for the
            // download.
            await { activity.findViewById<View>(R.id.button).isEnabled }
            assertEquals("hh:mma", activity.findViewById<android.widget.TextClock>(R.id.clock).format12Hour)
            apply(activity, choice)
            await { RecordingWallpaperManager.set.size == expected.size }
            assertEquals(expected, RecordingWallpaperManager.set)
            // The result reaches the screen on the main thread; the toast follows 1.5 s later.
            await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowToast.shownToastCount() == n + 1 }
            // The toast count grows by one per pass, since the shadow keeps earlier passes'
            // toasts. The screen also finishes after applying.
            assertEquals(Robo.context.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast())
            assertTrue(activity.isFinishing)
            RecordingWallpaperManager.set.clear()
        }
    }

    @Test
    fun anImageThatFailsLeavesApplyOffAndASetThatFailsToasts() {
        val broken = preview("/missing.png")
        // Both conditions are needed: a request was made and the spinner is hidden, so the load
        // has ended rather than not yet begun.
        await { server.requestCount > 0 && broken.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(false, broken.findViewById<View>(R.id.button).isEnabled)
        // Apply reached anyway: the download fails, so nothing is set and the failure is told.
        (broken as SetWallpaperActivity).setWallpaper(com.soltetix.textsms.messaging.feature.launcher.models.WallpaperType.HOME)
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowToast.getTextOfLatestToast() != null }
        assertEquals(Robo.context.getString(R.string.wallpaper_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Int>(), RecordingWallpaperManager.set)
    }
}
