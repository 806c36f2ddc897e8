/*
 * Checks how CustomTabActivity opens its "url" extra and when it finishes. The first test drives
 * the activity through its controller, so it can walk it through pause, stop, restart and resume
 * as if the user came back from the page. After that the result must be RESULT_OK and the activity
 * finishing. The second test registers only a generic https browser and turns on activity checks,
 * so the view intent must carry no package.
 */
package com.soltetix.textsms.messaging.ads

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.launcher.ads.CustomTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomTabActivityTest {
    /**
     * Opens the activity with the same url extra the first test builds by hand.
     */
    private fun open(): Activity =
        Robo.start(Intent(Robo.context, CustomTabActivity::class.java).putExtra("url", "https://page.example/"))

    @Test
    fun opensTheUrlInChromeThenFinishesOkOnceTheUserIsBack() {
        // buildActivity keeps the controller that the lifecycle steps below need; Robo.start hands
        // back only the activity.
        val screen = Robolectric.buildActivity(CustomTabActivity::class.java,
            Intent(Robo.context, CustomTabActivity::class.java).putExtra("url", "https://page.example/")).setup()
        val tab = screen.get()

        // The first intent the activity starts is the page, aimed at Chrome by package.
        val page = Robo.next(tab)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://page.example/", page.dataString)
        assertEquals("com.android.chrome", page.`package`)
        // The activity stays open while the page is in front and finishes only after the return
        // trip below.
        assertFalse(tab.isFinishing)
        // The page covers the screen; the user comes back from it.
        screen.pause().stop().restart().start().resume()
        assertEquals(Activity.RESULT_OK, shadowOf(tab).resultCode)
        assertTrue(tab.isFinishing)
    }

    @Test
    fun withoutChromeAnyBrowserOpensIt() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(Robo.context.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
        }
        // With checks on, starting an intent that no registered activity handles fails, so the
        // Chrome-targeted intent cannot open and the activity falls back to a package-less one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        val page = Robo.next(open())!!

        assertNull(page.`package`)
        assertEquals("https://page.example/", page.dataString)
    }
}
