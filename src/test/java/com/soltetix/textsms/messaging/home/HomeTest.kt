/*
 * Tests the launcher's home screen under Robolectric, with four fake apps installed before each
 * test, two of them flagged as system apps. The helpers start the home through its HOME intent
 * with window focus, wait until the drawer's icons are loaded, and lay the window out 1080 pixels
 * wide. They then send touches, double taps, long presses and swipes at points taken from the
 * laid-out views. The tests check drawer order, launches with and without loaded ads, every
 * configured gesture, the home menu, the search bar, the side page, the make-default row,
 * onboarding, recent apps and drawer settings. Remote config is reset after every test.
 */
package com.soltetix.textsms.messaging.home

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.util.getAppSettings
import app.launcher.util.recentAppsDao
import app.launcher.SidePageAdapter
import app.resources2.ResourceIds
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.launcher.activities.LauncherSettingsActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.MainLauncherActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.RightSideDrawerActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.WallpaperListActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.WebSearchActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.ads.AdsResponse
import com.soltetix.textsms.messaging.feature.launcher.ads.LauncherAdsManager
import com.soltetix.textsms.messaging.feature.launcher.models.GestureAction
import com.soltetix.textsms.messaging.feature.launcher.models.GestureType
import com.soltetix.textsms.messaging.feature.launcher.models.LauncherDisplayItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun installApps() {
        // The titles are chosen so that sorting system apps first, then by title, gives Clock,
        // Zebra, Atlas, Bravo.
        install("com.example.zebra", "Zebra", system = true)
        install("com.example.atlas", "Atlas", system = false)
        install("com.example.clock", "Clock", system = true)
        install("com.example.bravo", "Bravo", system = false)
    }

    @After
    fun resetConfig() = FirebaseRemoteConfig.reset()

    /**
     * Registers a package with one exported activity, named after the package plus ".Main",
     * labelled with the title and matching MAIN with CATEGORY_LAUNCHER, so queries for launchable
     * apps find it. The system flag sits on the ApplicationInfo that the package and the activity
     * share.
     */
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

    /** The manifest's HOME intent, resolved to this app's home. */
    private fun homeIntent(): Intent {
        // setPackage limits resolution to this app, and the resolved component is then set
        // explicitly on the intent.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(Robo.context.packageName)
        val info = Robo.context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        return intent.setComponent(ComponentName(info.packageName, info.name))
    }

    /**
     * Set by home() and used by returnHome and the HOME_BUTTON gesture, so those work only after
     * home() has run.
     */
    private lateinit var controller: ActivityController<MainLauncherActivity>

    private fun home(): MainLauncherActivity {
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainLauncherActivity::class.java, homeIntent()).setup()
        // In front, the home holds the window focus, which Robolectric gives only when asked.
        controller.windowFocusChanged(true)
        // Its first start is the onboarding's permission request (see onboardingAsks...).
        return controller.get().also { Robo.idle(); Robo.next(it); awaitIcons(it); layout(it) }
    }

    /** Glide sets the drawer's icons from its own threads: the home is laid out once they are in. */
    private fun awaitIcons(home: MainLauncherActivity) = until {
        // Done when every visible cell that has a shapeImage shows a drawable; a cell without one,
        // such as the make-default row, counts as done.
        recycler(home).children.all { it.findViewById<ImageView>(ResourceIds.shapeImage)?.let { icon -> icon.drawable != null } ?: true }
    }

    /** Back to the running home: resumed again and laid out. */
    private fun returnHome(home: MainLauncherActivity) {
        // Pauses and resumes the same activity instead of recreating it, so settings changed in
        // the meantime show only if the home applies them on resume.
        controller.pause().resume()
        Robo.idle()
        layout(home)
    }

    /**
     * Measures and lays out the whole decor view at exactly 1080 wide by the given height, 1920 by
     * default; the touch points and the view holders looked up by position depend on this layout.
     */
    private fun layout(home: Activity, height: Int = 1920) = home.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, height)
    }

    /**
     * Reads the titles from the adapter's current list. Items that are not apps, such as the
     * make-default row, become the text "make default", so tests can find them by title.
     */
    private fun titles(home: MainLauncherActivity) =
        MainLauncherActivity.bindingOf(home).appList.appsAdapter().currentList
            .map { if (it is LauncherDisplayItem.App) it.launcher.title else "make default" }

    private fun recycler(home: Activity) = home.findViewById<RecyclerView>(resources.R.id.recyclerView)

    /**
     * A title's index in the list is its adapter position. The !! fails if the title is absent or
     * its cell has no laid-out view holder, for example a cell scrolled off screen.
     */
    private fun cell(home: MainLauncherActivity, title: String) =
        recycler(home).findViewHolderForAdapterPosition(titles(home).indexOf(title))!!.itemView

    /** Taps the drawer cell showing [title] as a finger would. */
    private fun tap(home: MainLauncherActivity, title: String) {
        val cell = cell(home, title)
        // Sends a down and an up 50 ms apart at (5, 5) inside the cell, dispatched to the cell
        // directly rather than through the window.
        val t = SystemClock.uptimeMillis()
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    private fun touch(home: Activity, down: Long, at: Long, action: Int, x: Float, y: Float) =
        home.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0))

    /**
     * Sends two taps 100 ms apart, each 50 ms long, through the activity at the same point.
     */
    private fun doubleTap(home: Activity, point: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        for (d in listOf(0L, 100L)) {
            touch(home, t + d, t + d, MotionEvent.ACTION_DOWN, point.first, point.second)
            touch(home, t + d, t + d + 50, MotionEvent.ACTION_UP, point.first, point.second)
        }
    }

    /**
     * Presses, then advances the main looper a full second so long-press callbacks fire while the
     * finger is down, then releases with an event time 1000 ms later.
     */
    private fun tapAndHold(home: Activity, point: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        touch(home, t, t, MotionEvent.ACTION_DOWN, point.first, point.second)
        shadowOf(home.mainLooper).idleFor(Duration.ofSeconds(1))
        touch(home, t, t + 1000, MotionEvent.ACTION_UP, point.first, point.second)
    }

    /**
     * Produces the gesture for each type: a tap on empty space for DOUBLE_TAP and TAP_HOLD, the
     * back dispatcher for BACK_BUTTON, and a new HOME intent to the running activity for
     * HOME_BUTTON. The let {} makes every branch return Unit.
     */
    private fun perform(home: MainLauncherActivity, type: GestureType) = when (type) {
        GestureType.DOUBLE_TAP -> doubleTap(home, emptySpace(home))
        GestureType.TAP_HOLD -> tapAndHold(home, emptySpace(home))
        GestureType.BACK_BUTTON -> home.onBackPressedDispatcher.onBackPressed()
        GestureType.HOME_BUTTON -> controller.newIntent(homeIntent()).let {}
    }

    @Test
    fun homeListsTheLaunchableAppsSystemFirstThenByTitle() {
        // With the home role held, the launch activity starts the home next, and the drawer has no
        // make-default row.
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
        // An app-open ad loaded before the home starts delays the launch: right after the tap
        // nothing has started, and the app starts only once queued work has run.
        LauncherAdsManager.getAppOpenAdManager()!!.loadAd(Robo.context, "app-open-unit") {}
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

        // The config switch is served and fetched only after the first tap, so Bravo opened at
        // once, while the tap on Atlas waits for the interstitial first.
        FirebaseRemoteConfig.getInstance().serve(mapOf("Ads_Third_Party_App_Interstitial_Show" to "true"))
        AdManager.fetchRemoteConfig {}
        Robo.idle()
        tap(home, "Atlas")
        assertNull(Robo.next(home))
        Robo.idle()
        assertEquals(ComponentName("com.example.atlas", "com.example.atlas.Main"), Robo.next(home)?.component)
    }

    /**
     * Polls for up to ten seconds of real time, idling between checks, and fails with "timed out"
     * if the condition never holds.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            Robo.idle()
        }
    }

    private fun recentApps(): List<String> {
        var apps = emptyList<String>()
        // The DAO is read on a separate thread, and join makes the result visible before
        // returning.
        thread { apps = Robo.context.recentAppsDao.getAll().map { it.packageName } }.join()
        return apps
    }

    /** The header, not an app cell: the home's own space. */
    private fun emptySpace(home: MainLauncherActivity): Pair<Float, Float> {
        val header = home.findViewById<View>(resources.R.id.header)
        val at = IntArray(2).also { header.getLocationInWindow(it) }
        // Picks a point 20 px in from the header's left edge at its vertical middle, in the window
        // coordinates the touches use.
        return at[0] + 20f to at[1] + header.height / 2f
    }

    @Test
    fun eachGestureRunsTheActionChosenForIt() {
        // Forty extra apps make the drawer long enough to scroll on the 600-pixel-high layout.
        repeat(40) { install("com.example.more$it", "More $it", system = false) }
        val home = home()
        val settings = Robo.context.getAppSettings()
        val screens = mapOf(
            GestureAction.OPEN_LAUNCHER_SETTING to LauncherSettingsActivity::class.java.name,
            GestureAction.OPEN_GLOBAL_SEARCH to WebSearchActivity::class.java.name
        )
        // Tries every type with every action. The drawer is first scrolled to its end, so a
        // gesture that opens the app drawer shows as the first visible position going back to 0.
        for (type in GestureType.values()) for (action in GestureAction.values()) {
            settings.setGestureAction(type, action)
            // A short screen, so the drawer scrolls.
            recycler(home).scrollToPosition(titles(home).size - 1)
            layout(home, 600)
            // Captures the latest popup before the gesture; a different one afterwards means the
            // gesture opened the home popup.
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            perform(home, type)
            layout(home, 600)
            val what = "$type $action"
            // Only the two actions in screens start an activity, and every other action must start
            // nothing; the message names the failing pair.
            assertEquals(what, screens[action], Robo.next(home)?.component?.className)
            assertEquals(what, action == GestureAction.OPEN_HOME_POPUP, ShadowPopupMenu.getLatestPopupMenu() !== menu)
            val first = (recycler(home).layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            assertEquals(what, action == GestureAction.OPEN_APP_DRAWER, first == 0)
        }
    }

    @Test
    fun aTapOnAnAppCellIsNoHomeGesture() {
        Robo.context.getAppSettings().setGestureAction(GestureType.DOUBLE_TAP, GestureAction.OPEN_LAUNCHER_SETTING)
        val home = home()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Both gestures land 5 px inside the Bravo cell. Together they must start only Bravo,
        // never the settings, and open no popup.
        val at = IntArray(2).also { cell(home, "Bravo").getLocationInWindow(it) }
        doubleTap(home, at[0] + 5f to at[1] + 5f)
        tapAndHold(home, at[0] + 5f to at[1] + 5f)
        val started = generateSequence { Robo.next(home) }.map { it.component!!.className }.toSet()
        assertEquals(setOf("com.example.bravo.Main"), started)
        assertSame(menu, ShadowPopupMenu.getLatestPopupMenu())
    }

    @Test
    fun homeMenuOpensTheWallpapersAndTheLauncherSettings() {
        val home = home()
        // A long press on empty space opens the popup; each of its two items, clicked through the
        // listener, starts its own screen.
        tapAndHold(home, emptySpace(home))
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val items = (0 until popup.menu.size()).map { popup.menu.getItem(it) }
        assertEquals(listOf("Wallpapers", "Launcher settings"), items.map { it.title.toString() })
        for ((item, screen) in items.zip(listOf(WallpaperListActivity::class.java, LauncherSettingsActivity::class.java))) {
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
            assertEquals(screen.name, Robo.next(home)?.component?.className)
        }
    }

    @Test
    fun searchBarOpensWebSearchAndItsVoiceIconStartsVoiceInput() {
        val home = home()
        home.findViewById<View>(resources.R.id.homeSearchBar).performClick()
        val search = Robo.next(home)!!
        assertEquals(WebSearchActivity::class.java.name, search.component?.className)
        assertFalse(search.getBooleanExtra("isVoiceIconClick", false))
        home.findViewById<View>(resources.R.id.homeSearchVoice).performClick()
        assertTrue(Robo.next(home)!!.getBooleanExtra("isVoiceIconClick", false))

        Robo.context.getAppSettings().setShowSearchBar(false)
        // A fresh home() replaces the controller, and the new home takes the setting into account,
        // so its search bar is not shown.
        assertFalse(home().findViewById<View>(resources.R.id.homeSearchBar).isShown)
    }

    @Test
    fun swipeTowardTheSidePageOpensIt() {
        val home = home()
        val t = SystemClock.uptimeMillis()
        val at = IntArray(2).also { cell(home, "Bravo").getLocationInWindow(it) }
        val onCell = at[1] + 5f
        // The side page's own close swipe (leftward) opens nothing; the opposite one opens it,
        // over empty space or starting on an app cell, which then opens no app.
        for ((from, to, y) in listOf(Triple(700f, 100f, 900f), Triple(100f, 700f, 900f),
                Triple(at[0] + 5f, at[0] - 600f, onCell), Triple(at[0] + 5f, at[0] + 600f, onCell))) {
            // All four swipes share one down time. Each is a down, a move to the midpoint and an
            // up, drifting 10 px downward.
            touch(home, t, t, MotionEvent.ACTION_DOWN, from, y)
            touch(home, t, t + 20, MotionEvent.ACTION_MOVE, (from + to) / 2, y + 5)
            touch(home, t, t + 40, MotionEvent.ACTION_UP, to, y + 10)
        }
        // Exactly two side-page starts come from the two rightward swipes, and the swipe that
        // began on Bravo opened no app.
        val started = generateSequence { Robo.next(home) }.map { it.component!!.className }.toList()
        assertEquals(List(2) { RightSideDrawerActivity::class.java.name }, started)
        // The swiped cell no longer looks pressed, and a tap on it still opens its app.
        shadowOf(home.mainLooper).idleFor(Duration.ofMillis(500))
        val cell = cell(home, "Bravo")
        // Full alpha and scale mean the pressed effect was undone after the swipe.
        assertEquals(listOf(1f, 1f, 1f), listOf(cell.alpha, cell.scaleX, cell.scaleY))
        touch(home, t + 100, t + 100, MotionEvent.ACTION_DOWN, at[0] + 5f, onCell)
        touch(home, t + 100, t + 150, MotionEvent.ACTION_UP, at[0] + 5f, onCell)
        assertEquals("com.example.bravo.Main", Robo.next(home)?.component?.className)
    }

    @Test
    fun makeDefaultRowAsksForTheHomeRoleAndGoesOnceItIsHeld() {
        val home = home()
        assertEquals("make default", titles(home).first())
        // The row's button takes the tap as the row does.
        val button = cell(home, "make default").findViewById<View>(ResourceIds.actionButton)
        // The down and the up are sent to the row at a point 5 px inside the button's left and
        // top, in the row's own coordinates.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            cell(home, "make default").dispatchTouchEvent(MotionEvent.obtain(t, t, action, button.left + 5f, button.top + 5f, 0))
        }
        Robo.idle()
        val request = Robo.next(home)!!
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.action)
        assertEquals(RoleManager.ROLE_HOME, request.getStringExtra(Intent.EXTRA_ROLE_NAME))

        // Once the role is held, returning home drops the make-default row and leaves only the
        // apps.
        Robo.holdHomeRole()
        returnHome(home)
        assertEquals(listOf("Clock", "Zebra", "Atlas", "Bravo", "Launcher"), titles(home))
    }

    @Test
    fun onboardingAsksForTheFirstPermissionWhenTheHomeIsCreated() {
        val home = home()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun appsOpenedFromTheDrawerAndTheSidePageAreItsRecentAppsNewestFirst() {
        // A system app is installed for the side page's Google group, which the test waits to be
        // non-empty and then clicks.
        install("com.google.android.gm", "Gmail", system = true)
        // The database outlives each test's application.
        thread { Robo.context.recentAppsDao.deleteAll() }.join()
        val home = home()
        tap(home, "Bravo")
        assertEquals(ComponentName("com.example.bravo", "com.example.bravo.Main"), Robo.next(home)?.component)
        // Polls until the launch of Bravo is recorded as the only recent app.
        until { recentApps() == listOf("com.example.bravo") }

        val side = Robolectric.buildActivity(RightSideDrawerActivity::class.java).setup().get()
        // The item at position 2 of the side page holds the recent and Google app lists; the test
        // waits until both are loaded.
        val apps = { (recycler(side).adapter as SidePageAdapter).currentList[2] as app.launcher.LauncherDisplayItem.Apps }
        until { apps().recentApps.isNotEmpty() && apps().googleApps.isNotEmpty() }
        assertEquals(listOf("com.example.bravo"), apps().recentApps.map { it.packageName })
        layout(side)
        val google = recycler(side).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(resources.R.id.googleRecycler)
        google.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("com.google.android.gm", Robo.next(side)?.component?.packageName)
        // The newest launch comes first in the recent list.
        until { recentApps() == listOf("com.google.android.gm", "com.example.bravo") }
    }

    @Test
    fun drawerSettingsShowWhenTheUserComesBackHome() {
        val home = home()
        // Icon width before the change, compared with the width after the 0.3 icon size is
        // applied.
        val iconSize = cell(home, "Bravo").findViewById<ImageView>(ResourceIds.shapeImage).layoutParams.width
        Robo.context.getAppSettings().apply {
            setDrawerLabelHide(true)
            setDrawerTextSize(20f)
            setDrawerIconSize(0.3f)
        }
        returnHome(home)
        val label = cell(home, "Bravo").findViewById<TextView>(ResourceIds.shapeLabel)
        assertFalse(label.isShown)
        // The size of 20 must be applied in sp, converted with the display metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, home.resources.displayMetrics), label.textSize, 0.01f)
        assertTrue(cell(home, "Bravo").findViewById<ImageView>(ResourceIds.shapeImage).layoutParams.width < iconSize)
    }
}
