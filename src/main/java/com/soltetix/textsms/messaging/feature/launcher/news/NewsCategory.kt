/*
 * One category label together with the articles listed under it.
 */
package com.soltetix.textsms.messaging.feature.launcher.news

import androidx.annotation.Keep

@Keep
data class NewsCategory(
    val category: String,
    val items: List<NewsModel>
)
