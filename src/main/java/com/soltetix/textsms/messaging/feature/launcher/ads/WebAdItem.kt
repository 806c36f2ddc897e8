/*
 * Image and click URLs for one web ad, both defaulting empty.
 */
package com.soltetix.textsms.messaging.feature.launcher.ads

import androidx.annotation.Keep

@Keep
data class WebAdItem(
    val image_url: String = "",
    val click_url: String = ""
)
