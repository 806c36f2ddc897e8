/*
 * Posts pid, ad unit and page number to the feed endpoint and turns the reply into AdData rows.
 * The page counter, sponsored items and sponsor link are shared state of this object. loadPage is
 * synchronized, so the counter advances once per call. The call blocks on the network, so it must
 * run off the main thread.
 */
package com.miretix

import android.content.Context
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject

/**
 * Fetches the content feed page by page from the SDK's server, and keeps the sponsored items and
 * the sponsor's link that came with the last page.
 */
object SponsoredItemsCache {
    private const val FEED_URL = "https://pulse.notify-api.example/feed"
    private var page = 0

    class Sponsor(val clickUrl: String)

    /** The sponsored items of the last page; null when it had none. */
    var items: List<AdData>? = null

    var sponsor = Sponsor("")

    /** The items of the next page for the ad unit [adUnitId]; without [nextPage] the feed starts over. */
    @JvmStatic
    @Synchronized
    fun loadPage(context: Context, adUnitId: String, nextPage: Boolean): List<AdData> {
        // Resetting to 0 before the pre-increment below makes the first page 1. Each nextPage call
        // then asks for 2, 3 and so on.
        if (!nextPage) page = 0
        val body = FormBody.Builder()
            .add("pid", PreferenceUtil.getInstance(context).getIdData("pid"))
            .add("key", adUnitId)
            .add("page", (++page).toString())
            .build()
        val request = Request.Builder().url(ApiClient.resolve(context, FEED_URL)).post(body).build()
        val json = ApiClient.client.newCall(request).execute().use { JSONObject(it.body!!.string()) }
        val feed = json.optJSONArray("items")
        val sponsored = json.optJSONArray("sponsored")
        // An absent or empty sponsored array sets items to null, replacing the previous page's
        // list.
        items = sponsored?.takeIf { it.length() > 0 }?.let { s -> List(s.length()) { AdData(s.getJSONObject(it), true) } }
        sponsor = Sponsor(json.optString("clickUrl"))
        // A reply without items yields an empty list. Feed rows are built with the flag false and
        // sponsored rows with true.
        return if (feed == null) emptyList() else List(feed.length()) { AdData(feed.getJSONObject(it), false) }
    }
}
