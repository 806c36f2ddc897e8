/*
 * Top-level news payload, where NEWS_DATA holds the list of categories.
 */
package com.soltetix.textsms.messaging.feature.launcher.news

import androidx.annotation.Keep

@Keep
data class NewsResponse(
    val NEWS_DATA: List<NewsCategory>
)
