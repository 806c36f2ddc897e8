/*
 * Shows a side drawer list of quick rows, recent and Google apps, ads and an optional news
 * section, and sends the user back to the main launcher on a horizontal swipe or on back. onCreate
 * builds the adapter first, then starts three independent loads (Google apps, recent apps, news).
 * Each load finishes by calling buildCombinedList, which rebuilds the whole row list from the
 * shared fields recentApps, googleApps, newsItems and newsLoading and submits it. News categories
 * are kept in NewsCache, so a reopened drawer can reuse them without a new request.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import app.launcher.AnalyticsHolder
import app.launcher.setEnabled
import app.launcher.util.addRecentApp
import app.launcher.util.googleAppsList
import app.launcher.util.recentAppsDao
import app.launcher.util.launchActivity
import app.launcher.SidePageAdapter
import app.launcher.LauncherDisplayItem
import app.ui.binding.RecyclerFramesBinding
import com.soltetix.textsms.messaging.feature.launcher.ads.AdManager
import com.soltetix.textsms.messaging.feature.launcher.models.GoogleAppsModel
import com.soltetix.textsms.messaging.feature.launcher.models.RecentApps
import com.soltetix.textsms.messaging.feature.launcher.news.CategoryRequest
import com.soltetix.textsms.messaging.feature.launcher.news.NewsApi
import com.soltetix.textsms.messaging.feature.launcher.news.NewsCache
import com.soltetix.textsms.messaging.feature.launcher.news.NewsModel
import com.soltetix.textsms.messaging.feature.launcher.news.NewsResponse
import com.soltetix.textsms.messaging.feature.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.base.FontScaleLockedBase

class RightSideDrawerActivity: FontScaleLockedBase() {

    private lateinit var binding: RecyclerFramesBinding
    private lateinit var combinedAdapter: SidePageAdapter

    private var newsLoading = false
    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared against ACTION_UP to measure the
     * swipe.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    private var recentApps: List<RecentApps> = emptyList()
    private var googleApps: List<GoogleAppsModel> = emptyList()
    private var newsItems: List<NewsModel> = emptyList()
    private var selectedCategory = "top story"

    /**
     * Minimum horizontal travel, in raw pixels, before a swipe counts as closing the drawer.
     */
    private val swipeThreshold = 100f

    /**
     * The swipe is checked here, before child views handle the event, so it works over any row of
     * the list.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.rawX
                touchDownY = ev.rawY
            }
            MotionEvent.ACTION_UP -> {
                val dx = ev.rawX - touchDownX
                val dy = ev.rawY - touchDownY

                // A mostly horizontal swipe back towards the launcher closes the drawer
                val swipeOut = when (AnalyticsHolder.side) {
                    // Example on a non-left side: down at x=500, up at x=380 with dy=20 gives
                    // dx=-120, which is below -100 and larger than |dy|, so the drawer closes.
                    AnalyticsHolder.Side.LEFT_SIDE -> dx > swipeThreshold && Math.abs(dx) > Math.abs(dy)
                    else -> dx < -swipeThreshold && Math.abs(dx) > Math.abs(dy)
                }

                if (swipeOut) {
                    returnToMainLauncher()
                    // Returning true consumes the ACTION_UP, so no child receives it as a tap.
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun returnToMainLauncher() {
        setEnabled(true)
        // NEW_TASK with CLEAR_TOP starts MainLauncherActivity, or clears the activities above an
        // existing instance.
        val intent = Intent(this@RightSideDrawerActivity, MainLauncherActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)

        // The transition pair matches the side the drawer was opened from.
        if (AnalyticsHolder.side == AnalyticsHolder.Side.LEFT_SIDE) {
            overridePendingTransition(R.anim.enterLeft, R.anim.exitLeft)
        } else {
            overridePendingTransition(R.anim.enterRight, R.anim.exitRight)
        }

        finish()
    }

    override fun onDestroy() {
        // Removing the rows runs onViewDetachedFromWindow, so the connectivity row unregisters.
        binding.recyclerView.adapter = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerFramesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.isNavigationBarContrastEnforced = false
        // System bar insets are split between two frames: the top inset goes to frameOne and the
        // bottom inset to frameTwo. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->

            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.frameOne.updatePadding(top = systemBars.top)
            binding.frameTwo.updatePadding(bottom = systemBars.bottom)

            insets
        }

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false

        // initCombinedAdapter must run before the loads, because buildCombinedList and
        // selectTopCategory both use the lateinit combinedAdapter.
        initCombinedAdapter()
        loadGoogleApps()
        loadRecentApps()
        loadNewsData()
        registerBackCallback()
    }

    private fun loadNewsData() {
        // Without a network connection, nothing is requested and newsLoading stays false, so the
        // news section gets no rows.
        if (AdManager.isNetworkAvailable(this)){
            val cached = NewsCache.categories
            if (!cached.isNullOrEmpty()) {
                newsLoading = false
                selectTopCategory()
                buildCombinedList()
                return
            }
            // A loading row is shown at once while the request is in flight.
            newsLoading = true
            buildCombinedList()

            val request = CategoryRequest("all data")
            NewsApi.service.getNewsByCategory(request).enqueue(object : Callback<NewsResponse> {
                override fun onResponse(
                    call: Call<NewsResponse>,
                    response: Response<NewsResponse?>
                ) {
                    // The loading flag is cleared before parsing, so the loading row disappears
                    // even if parsing throws or the body has no data.
                    newsLoading = false

                    try {
                        if (response.isSuccessful) {
                            val body = response.body()
                            val categories = body?.NEWS_DATA
                            if (categories != null) {
                                NewsCache.categories = categories
                                selectTopCategory()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    buildCombinedList()
                }

                override fun onFailure(call: Call<NewsResponse>, t: Throwable) {
                    newsLoading = false
                    buildCombinedList()
                    t.printStackTrace()
                }
            })
        }
    }

    /**
     * Back follows the same exit path as the swipe, with the same flag and transition.
     */
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback {
            returnToMainLauncher()
        }
    }

    private fun loadGoogleApps() {
        // Recent and Google apps load independently, and every rebuild emits the full list. The
        // last one to finish therefore yields the complete sidebar.
        lifecycleScope.launch(Dispatchers.IO) {
            // The list is read on the IO dispatcher, and the rebuild is switched to Main because
            // it submits to the adapter.
            googleApps = googleAppsList
            withContext(Dispatchers.Main) {
                buildCombinedList()
            }
        }
    }

    private fun loadRecentApps() {
        lifecycleScope.launch(Dispatchers.IO) {

            recentApps = recentAppsDao.getAll()
            withContext(Dispatchers.Main) {
                buildCombinedList()
            }
        }
    }

    /**
     * Fixed rows always come first: Defaults, Connectivity, Apps and a NativeAd. The news section
     * is added only when the ads config enables it.
     */
    private fun buildCombinedList() {
        val list = mutableListOf<LauncherDisplayItem>()

        list += LauncherDisplayItem.Defaults
        list += LauncherDisplayItem.Connectivity
        list += LauncherDisplayItem.Apps(recentApps, googleApps)
        list += LauncherDisplayItem.NativeAd

        val adsResponse = AdManager.adsResponse
        if (adsResponse.ads_News_Show) {
            if (newsLoading) {
                list += LauncherDisplayItem.Loading
            } else {
                if (newsItems.isNotEmpty()) list += LauncherDisplayItem.Title
                // An ad follows the third item, so 5 items give header, 3 items, ad, 2
                // items, footer. With fewer than 3 items there is no ad.
                newsItems.forEachIndexed { index, item ->
                    list += LauncherDisplayItem.News(item, index)
                    if (index == 2) list += LauncherDisplayItem.NativeAd
                }
                if (newsItems.isNotEmpty()) list += LauncherDisplayItem.AllNews
            }
        }

        combinedAdapter.submitList(list)
    }

    /**
     * The category named "top story" is preferred, compared without case. Otherwise the first
     * category is used. An empty category list leaves newsItems and the category name unchanged.
     */
    private fun selectTopCategory() {
        val categories = NewsCache.categories ?: return
        val desired = "top story"
        val chosen = categories.firstOrNull {
            it.category.equals(desired, ignoreCase = true)
        } ?: categories.firstOrNull()
        chosen?.let {
            newsItems = it.items
            selectedCategory = it.category
            // The adapter's categoryName is updated here because it was built with the initial
            // selectedCategory value.
            combinedAdapter.categoryName = it.category
        }
    }

    private fun initCombinedAdapter() {
        // A tapped app has null package or activity values passed on as empty strings. The app is
        // then recorded as recent, and the drawer closes.
        combinedAdapter = SidePageAdapter(
            onAppClick = { pkg, activity ->
                launchActivity(pkg.orEmpty(), activity.orEmpty())
                addRecentApp(pkg.orEmpty(), activity.orEmpty())
                finish()
                overridePendingTransition(R.anim.enterLeft, R.anim.exitLeft)
            },
            onButtonClick = { openRight ->
                openDrawerTarget(openRight)
            },
            categoryName = selectedCategory
        )
        binding.recyclerView.adapter = combinedAdapter
    }

    private fun openDrawerTarget(openRight: Boolean) {

        // openRight picks the primary target, and false picks the fallback. If targets is null,
        // the action is null.
        val targetAction = if (openRight) AnalyticsHolder.targets?.primary else AnalyticsHolder.targets?.fallback
        // The navigation runs only in the callback passed to the interstitial call. A missing
        // action opens MainActivity instead.
        AdManager.showApplovinInterstitialFirst(this@RightSideDrawerActivity) {
            val action = targetAction?.action
            if (action != null) {
                action()
            } else {
                startActivity(Intent(this@RightSideDrawerActivity, MainActivity::class.java))
            }
            finish()
            overridePendingTransition(R.anim.enterLeft, R.anim.exitLeft)
        }
    }
}
