/*
 * One news article as it arrives inside a category of the news response.
 */
package com.soltetix.textsms.messaging.feature.launcher.news

import androidx.annotation.Keep

@Keep
data class NewsModel(
    val image: String,
    val title: String,
    val description: String,
    val lastUpdate: String,
    val source: String,
    val news_link: String,
    val id: Int
)
