/*
 * Runs the launcher's home screen. Creation wires up the drawer grid, the search bar and the back
 * key, and starts the permission flow. Each resume reloads the launchable apps, rebinds every
 * drawer cell and submits the list again. Touches pass through dispatchTouchEvent, where a gesture
 * detector and a swipe test turn double taps, long presses and side swipes into actions; the back
 * and home keys are turned into actions too, with every action read from the gesture settings. A
 * tapped drawer app reaches openApp, which launches it inside an ad callback when a full-screen ad
 * is ready, and directly otherwise.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.launcher.AnalyticsHolder
import app.launcher.AppListStore
import app.launcher.getDefaultColor
import app.launcher.util.addRecentApp
import app.launcher.util.getAppSettings
import app.launcher.util.getPopupThemeResId
import app.launcher.util.launchActivity
import app.launcher.util.roleManager
import app.support.AfterCallPermissionManager
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.ads.LauncherAdsManager
import com.soltetix.textsms.messaging.feature.launcher.models.AppLauncher
import com.soltetix.textsms.messaging.feature.launcher.models.GestureAction
import com.soltetix.textsms.messaging.feature.launcher.models.GestureType
import databinding.ActivityMainLauncherBinding
import kotlinx.coroutines.launch
import resources.R
import ui.base.FontScaleLockedBase

class MainLauncherActivity : FontScaleLockedBase() {

    /**
     * Built on first access and then reused; setContentView in onCreate is the first use, and
     * bindingOf shares the same instance.
     */
    private val binding by lazy(LayoutInflaterProvider(this))

    // Package of the app that opens web links, or "" when none does.
    val browserPackage: String
        get() = packageManager.resolveActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://")), PackageManager.MATCH_DEFAULT_ONLY
        )?.activityInfo?.packageName.orEmpty()

    // Registers its permission launchers, so it is made before the screen starts.
    private val permissions = AfterCallPermissionManager(this, object : AfterCallPermissionManager.AfterCallCallback {
        // No step follows the permission flow, so completion is ignored.
        override fun onComplete() = Unit
    })

    /**
     * Raw screen position of the last ACTION_DOWN, which is the origin for the swipe test at lift.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * In pixels, since raw coordinates are pixels. A lift 150 to the left and 40 down is a swipe;
     * 80 sideways is not.
     */
    private val swipeThreshold = 100f

    // Double tap and tap-and-hold are home gestures only where no drawer cell is under the finger.
    private val gestures by lazy {
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (onEmptySpace(e)) performGesture(GestureType.DOUBLE_TAP)
                // This result goes nowhere: dispatchTouchEvent ignores what the detector returns,
                // so the views still get the touch.
                return false
            }

            // Fires while the finger is still down, before the lift reaches the swipe test.
            override fun onLongPress(e: MotionEvent) {
                if (onEmptySpace(e)) performGesture(GestureType.TAP_HOLD)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The findViewById calls below search this layout, so they must come after it.
        setContentView(binding.root)
        // Creates the drawer's adapter and grid. onResume reads that adapter through appsAdapter,
        // which throws if this has not run.
        bindingOf(this).appList.setupFragment(this)
        findViewById<View>(R.id.homeSearchBar).apply {
            // Read only here; onResume does not re-read it, so a changed setting shows the next
            // time the activity is created.
            isVisible = getAppSettings().showSearchBar
            setOnClickListener { startActivity(Intent(this@MainLauncherActivity, WebSearchActivity::class.java)) }
        }
        findViewById<View>(R.id.homeSearchVoice).setOnClickListener {
            startActivity(Intent(this, WebSearchActivity::class.java).putExtra("isVoiceIconClick", true))
        }
        // Always enabled, so back never leaves the home screen; it only runs the BACK_BUTTON
        // action, which may be NONE.
        onBackPressedDispatcher.addCallback { performGesture(GestureType.BACK_BUTTON) }
        // Runs once per creation of the activity, not on each return home.
        permissions.checkPermissions()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every return home, so installed and removed apps show up.
        AppListStore.setItems(launchableApps())
        // Drawer settings changed while away: every cell is measured and bound again.
        bindingOf(this).appList.appsAdapter().apply { updateItemSize(); notifyDataSetChanged() }
        // Launched on the lifecycle scope, so it is cancelled if the activity is destroyed first.
        // It runs after the store already holds the new list.
        lifecycleScope.launch { submitAppList(this@MainLauncherActivity) }
    }

    // Home pressed while the home is already in front.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The focus check limits this to a home press while the home window itself has focus.
        if (intent.hasCategory(Intent.CATEGORY_HOME) && hasWindowFocus()) performGesture(GestureType.HOME_BUTTON)
    }

    override fun onDestroy() {
        permissions.stopWatchingOverlayPermission()
        super.onDestroy()
    }

    /**
     * Feeds the home gestures. A mostly horizontal swipe is the home's: the views under the finger
     * get a cancel in place of the up, and a swipe opposite to the side page's own close swipe
     * opens the side page.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every event feeds the detector first, including events that later end a swipe.
        gestures.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw coordinates measure the move on the screen, not relative to whichever view
                // is under the finger.
                touchDownX = ev.rawX
                touchDownY = ev.rawY
            }
            MotionEvent.ACTION_UP -> {
                val dx = ev.rawX - touchDownX
                val dy = ev.rawY - touchDownY
                if (Math.abs(dx) > swipeThreshold && Math.abs(dx) > Math.abs(dy)) {
                    // Rewritten to CANCEL and then dispatched, so the views under the finger drop
                    // the press instead of treating the lift as a click.
                    ev.action = MotionEvent.ACTION_CANCEL
                    super.dispatchTouchEvent(ev)
                    // On LEFT_SIDE, a leftward swipe (dx < 0) opens the page; on any other side, a
                    // rightward one does. The swipe is consumed either way.
                    if ((AnalyticsHolder.side == AnalyticsHolder.Side.LEFT_SIDE) == (dx < 0)) {
                        startActivity(Intent(this, RightSideDrawerActivity::class.java))
                    }
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onEmptySpace(e: MotionEvent): Boolean {
        val recycler = findViewById<RecyclerView>(R.id.recyclerView)
        // The recycler's origin in window coordinates, the same frame the activity-level event
        // uses.
        val at = IntArray(2).also { recycler.getLocationInWindow(it) }
        // A cell scrolled partly out of the drawer counts only where it shows.
        val y = e.y - at[1]
        // Empty means outside the recycler's height or between its cells. For example, with the
        // recycler at y 300 and 1000 tall, a touch at y 1400 maps to 1100, which is out of range,
        // so it counts as empty.
        return y !in 0f..recycler.height.toFloat() || recycler.findChildViewUnder(e.x - at[0], y) == null
    }

    // Runs the action chosen for the gesture in the gesture settings.
    private fun performGesture(type: GestureType) {
        when (getAppSettings().getGestureAction(type)) {
            // Opening the drawer here means scrolling its grid back to the first cell.
            GestureAction.OPEN_APP_DRAWER -> findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
            GestureAction.OPEN_LAUNCHER_SETTING -> startActivity(Intent(this, LauncherSettingsActivity::class.java))
            GestureAction.OPEN_HOME_POPUP -> showHomeMenu()
            GestureAction.OPEN_GLOBAL_SEARCH -> startActivity(Intent(this, WebSearchActivity::class.java))
            GestureAction.NONE -> Unit
        }
    }

    // The home menu, themed as the grid-item menu: the wallpapers and the launcher settings.
    private fun showHomeMenu() {
        PopupMenu(ContextThemeWrapper(this, getPopupThemeResId()), binding.root, Gravity.TOP or Gravity.END).apply {
            inflate(R.menu.homeMenu)
            setOnMenuItemClickListener { item ->
                val screen = if (item.itemId == R.id.actionWallpapers) WallpaperListActivity::class.java else LauncherSettingsActivity::class.java
                startActivity(Intent(this@MainLauncherActivity, screen))
                // Any item other than actionWallpapers opens the launcher settings; returning true
                // marks the click as handled.
                true
            }
            show()
        }
    }

    // The make-default row asks the system for the home role; the row goes once the role is held.
    @Suppress("DEPRECATION")
    fun requestHomeRole() = startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME), 0)

    // The launchable activities: system apps first, each group by title.
    private fun launchableApps(): List<AppLauncher> {
        // Only activities declaring MAIN with LAUNCHER, which are the entry points an app drawer
        // shows.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Each entry keeps its ResolveInfo beside it only for SystemAppComparator. Ties there fall
        // to TitleComparator on the AppLauncher, and then the pairs are unwrapped. Every entry
        // gets a null id, order 0 and the default color.
        return packageManager.queryIntentActivities(intent, 0)
            .map { info ->
                info to AppLauncher(
                    null,
                    info.loadLabel(packageManager).toString(),
                    info.activityInfo.packageName,
                    info.activityInfo.name,
                    0,
                    getDefaultColor(),
                    info.loadIcon(packageManager)
                )
            }
            .sortedWith(
                compareBy<Pair<ResolveInfo, AppLauncher>, ResolveInfo>(SystemAppComparator()) { it.first }
                    .thenBy(TitleComparator()) { it.second }
            )
            .map { it.second }
    }

    /**
     * Opens the app behind whichever full-screen ad is loaded: the app-open ad, else the
     * interstitial when the config shows one on third-party apps. With neither, the callbacks
     * hear false and the app opens at once.
     */
    fun openApp(app: AppLauncher) {
        // Deferred, so each path below decides when the launch and the recent-app record happen.
        val action = {
            launchActivity(app.packageName, app.activityName)
            addRecentApp(app.packageName, app.activityName)
        }
        val appOpenAds = LauncherAdsManager.getAppOpenAdManager()
        // Checked first, so the interstitial flag is read only when no app-open ad is ready.
        if (appOpenAds != null && appOpenAds.isAdAvailable()) {
            appOpenAds.showAdIfAvailable(ThirdPartyAdCallback(action, this))
        } else if (AdManager.adsResponse.ads_Third_Party_App_Interstitial_Show) {
            LauncherAdsManager.showInterstitialAd(this, AdManager.adsResponse, false, AppOpenAdCallback(action, this))
        } else {
            openWithoutAd(this, action)
        }
    }

    companion object {
        // After the ad: the app opens, and with showAd the next ad starts loading.
        fun openWithAd(action: () -> Unit, activity: MainLauncherActivity, showAd: Boolean) {
            action()
            if (showAd) AdManager.startAdCycle(activity)
        }

        fun openWithoutAd(activity: MainLauncherActivity, action: () -> Unit) {
            action()
        }

        /**
         * Looked up on every call, so a change of default browser shows on the next call.
         */
        fun browserPackageOf(activity: MainLauncherActivity): String = activity.browserPackage

        /**
         * Goes through the lazy binding, so a first call inflates the layout.
         */
        fun bindingOf(activity: MainLauncherActivity): ActivityMainLauncherBinding = activity.binding
    }
}
