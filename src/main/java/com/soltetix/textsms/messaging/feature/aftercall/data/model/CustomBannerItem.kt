/*
 * Holds one banner's two required strings, image_url and click_url.
 */
package com.soltetix.textsms.messaging.feature.aftercall.data.model

import androidx.annotation.Keep

@Keep
data class CustomBannerItem(
    val image_url: String,
    val click_url: String,
)
