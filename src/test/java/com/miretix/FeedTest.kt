/*
 * Robolectric tests for the paged feed. PulseHandler holds the loaded items, AdAdapter binds them
 * into a RecyclerView, ProgressLoadCoroutine loads the first page and EndlessScrollListener
 * requests the next page when the list can scroll no further. The first test serves both pages
 * from a MockWebServer that ApiClient.baseUrl points at. The second binds rows directly, without
 * any network.
 */
package com.miretix

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.textsms.messaging.Robo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun feedLoadsItemsWithSponsoredOnesAndScrollingToTheEndAppendsThenextPage() {
        // Answers by form content: page=1 gets two items, one sponsored entry and a click URL; any
        // other page gets a single item; a request without key=unit-1 gets an empty object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val form = request.body.readUtf8()
                val body = if ("page=1" in form)
                    """{"items":[{"title":"One","link":"one.example"},{"title":"Two"}],"sponsored":[{"title":"Ad"}],"clickUrl":"https://sponsor.example"}"""
                else """{"items":[{"title":"Three"}]}"""
                return MockResponse().setBody(if ("key=unit-1" in form) body else "{}")
            }
        }
        server.start()
        ApiClient.baseUrl = server.url("/").toString()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val feed = PulseHandler(activity, MainScope())
        // "unit-1" is the key the dispatcher checks, so the AdUnitConfig key must reach the
        // request form for any items to load.
        val config = ConfigBundle(SettingsConfig(0), AdUnitConfig("unit-1", true, 1), AdUnitInfo("int-1", true, 1, ""))
        feed.config = config
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        feed.adapter = AdAdapter(feed).also { list.adapter = it }
        activity.setContentView(list)
        val progress = ProgressBar(activity)

        // runBlocking waits for the first page to finish, so the items are in place before the
        // assertions.
        runBlocking { ProgressLoadCoroutine(activity, progress, config, feed).load() }
        assertEquals(listOf("One", "Two", "Ad"), feed.items.map { it.title })
        assertTrue(feed.items.last().isSponsored)
        assertEquals("/pulse/feed", server.takeRequest().path)

        // Scrolled to the end, the list can't scroll further: the next page is loaded.
        list.addOnScrollListener(EndlessScrollListener(feed, progress, config))
        // Idling first lets the list lay out its rows; without that, scrollBy would have nothing
        // to scroll.
        Robo.idle()
        list.scrollBy(0, 10_000)
        // Polls for up to about five seconds, idling the main looper between sleeps, because the
        // second page arrives from the network off the test thread.
        repeat(100) { if (feed.items.size < 4) { Thread.sleep(50); Robo.idle() } }
        assertEquals(listOf("One", "Two", "Ad", "Three"), feed.items.map { it.title })
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun aRowReboundToAnUntitledItemKeepsNothingOfTheItemBefore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val feed = PulseHandler(activity, MainScope())
        feed.items += listOf(AdData(JSONObject("""{"title":"One","body":"first","link":"one.example"}"""), false),
            AdData(JSONObject("{}"), false))
        val adapter = AdAdapter(feed)
        // One row holder is bound to both positions in turn, as RecyclerView does when it recycles
        // a row.
        val row = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        // Concatenating title and body checks that both are empty after binding the item with no
        // fields, and no click listener may remain from the linked item.
        assertEquals("", row.title.text.toString() + row.body.text)
        assertFalse(row.itemView.hasOnClickListeners())
    }
}
