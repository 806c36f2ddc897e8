/*
 * Request body that names the news category to fetch.
 */
package com.soltetix.textsms.messaging.feature.launcher.news

import androidx.annotation.Keep

@Keep
data class CategoryRequest(
    val category: String
)
