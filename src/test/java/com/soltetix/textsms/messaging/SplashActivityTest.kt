/*
 * Robolectric tests for where launching the app lands. Each test sets the network state, the
 * remote-config values served and whether the set-default prompt was already shown. It then starts
 * the manifest launcher activity and reads the first activity that activity started: the launcher
 * home, the set-default guide or a store page. Remote config is reset after every test.
 */
package com.soltetix.textsms.messaging

import app.launcher.util.getAppSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soltetix.textsms.messaging.feature.launcher.activities.MainLauncherActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.SetDefaultLauncherGuideActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun reset() = FirebaseRemoteConfig.reset()

    /**
     * Returns the started component's class name, or the intent's data string when the start is a
     * link, and null when nothing was started.
     */
    private fun landsOn(): String? = Robo.next(Robo.launch())?.let { it.component?.className ?: it.dataString }

    @Test
    fun offlineGoesHomeWithoutFetching() {
        // Offline, the compulsory flag served here has no effect, and the app goes straight home.
        Robo.online(false)
        Robo.context.getAppSettings().setSetAsDefaultShow(true)
        FirebaseRemoteConfig.getInstance().serve(mapOf("Ads_Launcher_Compulsory" to "true"))
        assertEquals(MainLauncherActivity::class.java.name, landsOn())
    }

    @Test
    fun onlineRedirectOpensTheStore() {
        Robo.online(true)
        // Ads_Redirect names a package, and the app lands on that package's store page.
        FirebaseRemoteConfig.getInstance().serve(mapOf("Ads_Redirect" to "com.example.other"))
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other", landsOn())
    }

    @Test
    fun onlineNeverPromptedOpensSetDefaultScreen() {
        Robo.online(true)
        // Nothing is stored, so the prompt has never been shown and the guide opens.
        assertEquals(SetDefaultLauncherGuideActivity::class.java.name, landsOn())
    }

    @Test
    fun onlineAlreadyPromptedGoesHome() {
        Robo.online(true)
        Robo.context.getAppSettings().setSetAsDefaultShow(true)
        assertEquals(MainLauncherActivity::class.java.name, landsOn())
    }

    @Test
    fun onlineCompulsoryPromptsAgain() {
        Robo.online(true)
        Robo.context.getAppSettings().setSetAsDefaultShow(true)
        // The compulsory flag overrides the stored record that the prompt was already shown.
        FirebaseRemoteConfig.getInstance().serve(mapOf("Ads_Launcher_Compulsory" to "true"))
        assertEquals(SetDefaultLauncherGuideActivity::class.java.name, landsOn())
    }

    @Test
    fun defaultHomeGoesHomeEvenWhenCompulsory() {
        Robo.online(true)
        // Holding the home role wins over the compulsory flag.
        Robo.holdHomeRole()
        FirebaseRemoteConfig.getInstance().serve(mapOf("Ads_Launcher_Compulsory" to "true"))
        assertEquals(MainLauncherActivity::class.java.name, landsOn())
    }

    @Test
    fun failedFetchStillMovesOn() {
        Robo.online(true)
        // A failed fetch supplies no served values, so the flow continues as on a first run.
        FirebaseRemoteConfig.failFetch = true
        assertEquals(SetDefaultLauncherGuideActivity::class.java.name, landsOn())
    }

    @Test
    fun setDefaultScreenMarksThePromptShown() {
        Robo.start(android.content.Intent(Robo.context, SetDefaultLauncherGuideActivity::class.java))
        // Just starting the guide screen stores the shown flag.
        assertTrue(Robo.context.getAppSettings().isSetAsDefaultShow)
    }
}
