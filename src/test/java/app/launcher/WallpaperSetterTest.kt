/*
 * Calls WallpaperSetter.setWallpaperAsync with an image URL that can't be loaded and checks that
 * the callback reports false. apply turns the asynchronous callback into a return value by
 * polling.
 */
package app.launcher

import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.launcher.models.WallpaperType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Robolectric 4.18.1's WallpaperManager shadow can't load on SDK 35 (it names an SDK 36 class), so
 * only the path that never reaches WallpaperManager runs here.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperSetterTest {

    private fun apply(url: String, type: WallpaperType): Boolean? {
        var result: Boolean? = null
        WallpaperSetter.setWallpaperAsync(Robo.context, url, type) { result = it }
        // Up to 200 rounds of a 10 ms sleep plus Robo.idle give roughly 2 s. If the callback never
        // fires, apply returns null and the assertion fails.
        repeat(200) {
            if (result == null) { Thread.sleep(10); Robo.idle() }
        }
        return result
    }

    @Test
    fun reportsFailureWhenTheImageCannotBeLoaded() {
        // toURI gives a file: URI for a path that doesn't exist, so loading fails before any
        // wallpaper is set.
        assertEquals(false, apply(File("/nonexistent/wallpaper.png").toURI().toString(), WallpaperType.BOTH))
    }
}
