/*
 * Both fields default, so Kotlin also generates a no-argument constructor.
 */
package com.soltetix.textsms.messaging.feature.aftercall.data.model

import androidx.annotation.Keep

@Keep
data class WebPopupItem(
    val web_image_url: String = "",
    val web_click_url: String = ""
)
