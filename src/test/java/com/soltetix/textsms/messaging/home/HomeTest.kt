package com.soltetix.textsms.messaging.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.launcher.activities.MainLauncherActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.ads.AdsResponse
import com.soltetix.textsms.messaging.feature.launcher.ads.LauncherAdsManager
import com.soltetix.textsms.messaging.feature.launcher.models.LauncherDisplayItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun installApps() {
        install("com.example.zebra", "Zebra", system = true)
        install("com.example.atlas", "Atlas", system = false)
        install("com.example.clock", "Clock", system = true)
        install("com.example.bravo", "Bravo", system = false)
    }

    @After
    fun resetConfig() = FirebaseRemoteConfig.reset()

    private fun install(pkg: String, label: String, system: Boolean) {
        val app = ApplicationInfo().apply {
            packageName = pkg
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        }
        val main = ActivityInfo().apply {
            packageName = pkg
            name = "$pkg.Main"
            nonLocalizedLabel = label
            applicationInfo = app
            exported = true
        }
        val pm = shadowOf(Robo.context.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
        pm.addOrUpdateActivity(main)
        pm.addIntentFilterForActivity(
            ComponentName(pkg, main.name),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
    }

    private fun home() = Robo.start(Intent(Robo.context, MainLauncherActivity::class.java)) as MainLauncherActivity

    private fun titles(home: MainLauncherActivity) =
        MainLauncherActivity.bindingOf(home).appList.appsAdapter().currentList
            .map { (it as LauncherDisplayItem.App).launcher.title }

    /** Lays the screen out, then taps the drawer cell showing [title] as a finger would. */
    private fun tap(home: MainLauncherActivity, title: String) {
        val root = home.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val recycler = MainLauncherActivity.bindingOf(home).appList.findViewById<androidx.recyclerview.widget.RecyclerView>(resources.R.id.recyclerView)
        val cell = recycler.findViewHolderForAdapterPosition(titles(home).indexOf(title))!!.itemView
        val t = SystemClock.uptimeMillis()
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    @Test
    fun homeListsTheLaunchableAppsSystemFirstThenByTitle() {
        Robo.holdHomeRole()
        val home = Robo.start(Robo.next(Robo.launch())!!) as MainLauncherActivity
        // "Launcher" is this app's own entry (its splash screen).
        assertEquals(listOf("Clock", "Zebra", "Atlas", "Bravo", "Launcher"), titles(home))
    }

    @Test
    fun tapWithoutALoadedAdOpensTheAppAtOnce() {
        val home = home()
        tap(home, "Bravo")
        assertEquals(ComponentName("com.example.bravo", "com.example.bravo.Main"), Robo.next(home)?.component)
    }

    @Test
    fun tapWithALoadedAppOpenAdShowsItFirst() {
        LauncherAdsManager.getAdsSettings()!!.loadAd(Robo.context, "app-open-unit") {}
        Robo.idle()
        val home = home()
        tap(home, "Zebra")
        assertNull(Robo.next(home))
        Robo.idle()
        assertEquals(ComponentName("com.example.zebra", "com.example.zebra.Main"), Robo.next(home)?.component)
    }

    @Test
    fun tapWithOnlyAnInterstitialLoadedShowsItWhenTheConfigSaysSo() {
        LauncherAdsManager.loadInterstitialAd(Robo.context, AdsResponse(interstitial_All_Array = listOf("interstitial-unit"))) {}
        Robo.idle()
        val home = home()
        tap(home, "Bravo")
        assertEquals(ComponentName("com.example.bravo", "com.example.bravo.Main"), Robo.next(home)?.component)

        FirebaseRemoteConfig.getInstance().serve(mapOf("Ads_Third_Party_App_Interstitial_Show" to "true"))
        AdManager.fetchRemoteConfig {}
        Robo.idle()
        tap(home, "Atlas")
        assertNull(Robo.next(home))
        Robo.idle()
        assertEquals(ComponentName("com.example.atlas", "com.example.atlas.Main"), Robo.next(home)?.component)
    }
}
