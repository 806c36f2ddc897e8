/*
 * Maps each web search engine to a query URL prefix and a label, and builds full search URLs from
 * a query.
 */
package com.soltetix.textsms.messaging.feature.launcher.models

import android.net.Uri
import androidx.annotation.Keep

@Keep
enum class SearchEngine(
    val baseUrl: String,
    val displayName: String
) {
    GOOGLE("https://www.google.com/search?q=", "Google (Default)"),
    BING("https://www.bing.com/search?q=", "Bing"),
    DUCKDUCKGO("https://duckduckgo.com/?q=", "DuckDuckGo");

    fun buildSearchUrl(query: String): String {
        // Uri.encode escapes the query. For example, "a b&c" becomes "a%20b%26c" after the prefix.
        return baseUrl + Uri.encode(query)
    }
}
