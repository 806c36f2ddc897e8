/*
 * Runs the launcher's news surfaces, the right side drawer, the news reader and web search, with
 * Ads.config supplying the remote flags each screen reads. Before each test the server is started,
 * NewsApi.baseUrl points at it and NewsCache.categories is cleared, so every screen fetches again;
 * after each test the server shuts down. Loading happens off the main thread, so until polls a
 * condition while idling the main looper. relayout gives each screen a fixed 1080 by 6000 layout,
 * so RecyclerView binds the rows a test taps. news builds the response body from category names
 * and item counts.
 */
package com.soltetix.textsms.messaging.news

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.launcher.util.recentAppsDao
import app.launcher.SidePageAdapter
import app.launcher.LauncherDisplayItem
import app.launcher.NewsAdapter
import app.launcher.NewsListItem
import com.google.android.material.tabs.TabLayout
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.ads.Ads
import com.soltetix.textsms.messaging.feature.launcher.activities.MainLauncherActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.RightSideDrawerActivity
import com.soltetix.textsms.messaging.feature.launcher.activities.WebSearchActivity
import com.soltetix.textsms.messaging.feature.launcher.models.RecentApps
import com.soltetix.textsms.messaging.feature.launcher.news.CategoryRequest
import com.soltetix.textsms.messaging.feature.launcher.news.NewsApi
import com.soltetix.textsms.messaging.feature.launcher.news.NewsCache
import com.soltetix.textsms.messaging.feature.launcher.news.NewsDetailsActivity
import com.soltetix.textsms.messaging.feature.launcher.news.NewsResponse
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import resources.R
import kotlin.concurrent.thread

/** The news server is a MockWebServer answering the app's own POST with news JSON. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private val server = MockWebServer()
    /**
     * dispatch reads answer on every request, so a test may replace it before starting a screen;
     * by default it holds 8 Trending items and 3 Sports items.
     */
    private var answer = MockResponse().setBody(news("Trending" to 8, "Sports" to 3))

    @Before
    fun serve() {
        // Any other method or path gets a 404, so a request to the wrong endpoint shows up as a
        // failed load.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.method == "POST" && request.path == "/ax_app_launcher/ax_app_launcher.php") answer
                else MockResponse().setResponseCode(404)
        }
        server.start()
        NewsApi.baseUrl = server.url("/").toString()
        // NewsCache.categories outlives a single test, so clearing it keeps one test's parsed news
        // from sparing another test its fetch.
        NewsCache.categories = null
        // Ads_News_Show set to true lets the side page show news, and Trending_Search_Array lists
        // the trending terms, of which the search screen shows the first two.
        Ads.config("Ads_News_Show" to "true", "Trending_Search_Array" to "cats,dogs,birds")
    }

    @After
    fun stop() {
        Ads.reset(Ads.screen())
        server.shutdown()
    }

    /**
     * A category given n gets items 0 until n, each titled with its name and number, with its id
     * set to that number and a link ending in it; so "Sports" to 3 gives items 0 to 2, and the
     * link of item 2 ends in /2.
     */
    private fun news(vararg categories: Pair<String, Int>) = """{"NEWS_DATA":[${categories.joinToString(",") { (name, n) ->
        """{"category":"$name","items":[${(0 until n).joinToString(",") {
            """{"image":"","title":"$name $it","description":"about $it","lastUpdate":"1h","source":"Wire","news_link":"https://news.example/$it","id":$it}"""
        }}]}"""
    }}]}"""

    private fun until(done: () -> Boolean) {
        // The bound is ten seconds of wall-clock time; each pass sleeps 10 ms so that background
        // threads and the server can progress, then idles the main looper so that their posted
        // results are applied.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            Robo.idle()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, Any>): T {
        // bundleOf keeps each extra's type, so an Int position stays an Int for getIntExtra.
        return (Robo.start(Intent(Robo.context, cls).putExtras(bundleOf(*extras))) as T).also { relayout(it) }
    }

    /** Lays the screen out tall enough for the rows a test taps. */
    private fun relayout(a: Activity) = a.window.decorView.run {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so exact,
        // tall measure specs keep the tapped rows attached.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
    }

    /**
     * The web search screen keeps its list under searchList, and the other screens use
     * recyclerView.
     */
    private fun list(a: Activity) = a.findViewById<RecyclerView>(if (a is WebSearchActivity) R.id.searchList else R.id.recyclerView)

    private fun sideItems(a: Activity) = (list(a).adapter as SidePageAdapter).currentList

    private fun tapRow(recycler: RecyclerView, position: Int) {
        // The !! fails the test if the row has not been bound yet.
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun newsApiPostsTheCategoryAndParsesTheAnswer() {
        // The call runs synchronously on the test thread, so the request body and the parsing are
        // checked without any screen.
        val response = NewsApi.service.getNewsByCategory(CategoryRequest("all data")).execute()
        // takeRequest returns the recorded POST, whose body must be exactly the serialized
        // CategoryRequest.
        val request = server.takeRequest()
        assertEquals("""{"category":"all data"}""", request.body.readUtf8())
        // NEWS_DATA keeps the order of the answer, so index 1 is Sports.
        val sports = response.body()!!.NEWS_DATA[1]
        assertEquals("Sports", sports.category)
        assertEquals("https://news.example/2", sports.items[2].news_link)
    }

    @Test
    fun sidePageShowsAppsAndNewsAndOpensTheTappedOnes() {
        // A background thread writes the recent app, and join waits for it before the drawer reads
        // the table.
        thread { Robo.context.recentAppsDao.insert(listOf(RecentApps(0, "Atlas", "com.example.atlas", "com.example.atlas.Main", 0, 0))) }.join()
        // This launcher activity must be the only entry in the drawer's Google apps list.
        val gmail = ComponentName("com.google.android.gm", "com.google.android.gm.Main")
        shadowOf(Robo.context.packageManager).apply {
            addActivityIfNotPresent(gmail)
            addIntentFilterForActivity(gmail, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val side = start(RightSideDrawerActivity::class.java)
        // No "top story" in the answer: the first category is shown, and a tap opens that one.
        until { sideItems(side).count { it is LauncherDisplayItem.News } == 8 && (sideItems(side)[2] as LauncherDisplayItem.Apps).recentApps.isNotEmpty() }
        // The apps row sits at index 2, and the wait above ensures its recent apps have loaded.
        val apps = sideItems(side)[2] as LauncherDisplayItem.Apps
        assertEquals(listOf("com.google.android.gm"), apps.googleApps.map { it.packageName })
        // The layout is redone once the list is full, so the news rows get view holders.
        relayout(side)
        // indexOf relies on LauncherDisplayItem.News comparing by value, and here finds the row
        // for Trending's second item, at position 1.
        tapRow(list(side), sideItems(side).indexOf(LauncherDisplayItem.News(NewsCache.categories!![0].items[1], 1)))
        val opened = Robo.next(side)!!
        assertEquals("Trending", opened.getStringExtra("targetCategory"))
        assertEquals(1, opened.getIntExtra("currentArticlePosition", -1))

        // The recent-apps strip is a nested RecyclerView inside row 2; tapping its first entry
        // launches the stored component and closes the drawer.
        val recent = list(side).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.recentRecycler)
        tapRow(recent, 0)
        assertEquals(ComponentName("com.example.atlas", "com.example.atlas.Main"), Robo.next(side)?.component)
        assertTrue(side.isFinishing)
    }

    @Test
    fun sidePageTopButtonOpensMessagingAndBackReturnsHome() {
        val side = start(RightSideDrawerActivity::class.java)
        // The drawer finishes asynchronously after the top button is tapped, hence the wait, and
        // the intent it starts targets the messaging MainActivity.
        side.findViewById<View>(R.id.row_right_layout).performClick()
        until { side.isFinishing }
        assertEquals("com.soltetix.textsms.messaging.feature.main.MainActivity", Robo.next(side)?.component?.className)

        val again = start(RightSideDrawerActivity::class.java)
        // Back goes to MainLauncherActivity and closes the drawer.
        again.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainLauncherActivity::class.java.name, Robo.next(again)?.component?.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun closingTheSidePageUnregistersItsConnectivityRow() {
        // Counts the receivers registered on the application for Wi-Fi state changes.
        fun wifiReceivers() = shadowOf(Robo.context as Application).registeredReceivers
            .count { it.intentFilter.hasAction(WifiManager.WIFI_STATE_CHANGED_ACTION) }
        val side = Robolectric.buildActivity(RightSideDrawerActivity::class.java).setup()
        // The layout is redone on each pass until the connectivity row has registered its
        // receiver; exactly one must exist.
        until { relayout(side.get()); wifiReceivers() == 1 }
        // Destroying the activity must bring that count down to zero.
        side.pause().stop().destroy()
        assertEquals(0, wifiReceivers())
    }

    @Test
    fun sidePageHidesNewsWhenTheConfigSaysSo() {
        // This overrides the flag that serve set to true.
        Ads.config("Ads_News_Show" to "false")
        val side = start(RightSideDrawerActivity::class.java)
        // The cache filling shows the fetch has finished; the extra sleep and idle let the screen
        // apply it, so the checks below see the final list.
        until { NewsCache.categories != null }
        Thread.sleep(100)
        Robo.idle()
        // With news hidden, the list keeps four rows, none of them news or loading placeholders.
        assertEquals(4, sideItems(side).size)
        assertTrue(sideItems(side).none { it is LauncherDisplayItem.News || it is LauncherDisplayItem.Loading })
    }

    @Test
    fun readerOpensAtTheTappedArticleOfItsCategory() {
        Ads.config("Banner_All" to "banner-1")
        // The extra is lowercase while the tab reads Sports, at index 1, so the reader matches
        // categories regardless of case; position 2 is the article it must open on.
        val reader = start(NewsDetailsActivity::class.java, "targetCategory" to "sports", "currentArticlePosition" to 2)
        val tabs = reader.findViewById<TabLayout>(R.id.tabLayout)
        until { tabs.tabCount == 2 }
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals("Sports", reader.findViewById<TextView>(R.id.thirdText).text)
        // The pager reaches the article only after its pages load, so this is awaited too.
        until { reader.findViewById<ViewPager2>(R.id.pager).currentItem == 2 }
        assertEquals(1, reader.findViewById<ViewGroup>(R.id.tabFrame).childCount)
        reader.onBackPressedDispatcher.onBackPressed()
        until { reader.isFinishing }
    }

    @Test
    fun readerTellsOfAServerError() {
        // A 500 makes the reader fail to load and report it with a toast.
        answer = MockResponse().setResponseCode(500)
        start(NewsDetailsActivity::class.java)
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Failed to load data", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webSearchOpensTypedAndSpokenQueriesInTheEngine() {
        // isVoiceIconClick starts speech recognition at once; only the first result becomes the
        // query, with its space encoded as %20.
        val search = start(WebSearchActivity::class.java, "isVoiceIconClick" to true)
        val speech = shadowOf(search).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        shadowOf(search).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("rain today", "train")))
        assertEquals("https://www.google.com/search?q=rain%20today", Robo.next(search)?.dataString)

        val field = search.findViewById<EditText>(R.id.searchField)
        field.setText("cats")
        // IME_ACTION_SEARCH sends the typed query to the browser package named on the intent.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val tab = Robo.next(search)!!
        assertEquals("com.android.chrome", tab.`package`)
        assertEquals("https://www.google.com/search?q=cats", tab.dataString)
    }

    @Test
    fun webSearchListsTrendingAndNewsWithAds() {
        val search = start(WebSearchActivity::class.java)
        val items = { (list(search).adapter as NewsAdapter).currentList }
        until { items().any { it is NewsListItem.News } }
        // Trending shows only the first two of the three configured terms.
        assertEquals(NewsListItem.Trending(listOf("cats", "dogs")), items()[0])
        val rows = items().map { if (it is NewsListItem.News) "N${it.realPosition}" else it.javaClass.simpleName }
        // Ads take list slots 7 and 11, four apart, so the first ad follows four news items and
        // the second follows three; AllNewsItem closes the list.
        assertEquals(listOf("Trending", "DividerItem", "HeaderItem", "N0", "N1", "N2", "N3", "NewsAd", "N4", "N5", "N6", "NewsAd", "N7", "AllNewsItem"), rows)

        relayout(search)
        // Row 0 holds the trending terms as a nested list, and its item 1 is dogs.
        val trending = list(search).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_list)
        tapRow(trending, 1)
        assertEquals("https://www.google.com/search?q=dogs", Robo.next(search)?.dataString)
    }

    @Test
    fun webSearchNewsWithoutTrendingOpensTheTappedArticleOfTheListedCategory() {
        // There is no Trending category here, so Sports, listed first, is the category shown and
        // opened.
        answer = MockResponse().setBody(news("Sports" to 3, "World" to 2))
        val search = start(WebSearchActivity::class.java)
        val items = { (list(search).adapter as NewsAdapter).currentList }
        until { items().any { it is NewsListItem.News } }
        relayout(search)
        tapRow(list(search), items().indexOf(NewsListItem.News(NewsCache.categories!![0].items[1], 1)))
        val opened = Robo.next(search)!!
        assertEquals("Sports", opened.getStringExtra("targetCategory"))
        // Starting the reader from that intent shows that it moves to the tapped position, 1.
        val pager = Robo.start(opened).findViewById<ViewPager2>(R.id.pager)
        until { pager.currentItem == 1 }
    }

    @Test
    fun cachedCategoriesAreNotFetchedAgain() {
        // Parsing the builder's JSON fills the cache, so the screen must show both items without
        // any request reaching the server.
        NewsCache.categories = Gson().fromJson(news("Trending" to 2), NewsResponse::class.java).NEWS_DATA
        val search = start(WebSearchActivity::class.java)
        until { (list(search).adapter as NewsAdapter).currentList.count { it is NewsListItem.News } == 2 }
        assertEquals(0, server.requestCount)
    }
}
