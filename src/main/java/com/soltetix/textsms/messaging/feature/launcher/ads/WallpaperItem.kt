/*
 * Full image and thumbnail URLs for one wallpaper, both with defaults.
 */
package com.soltetix.textsms.messaging.feature.launcher.ads

import androidx.annotation.Keep

@Keep
data class WallpaperItem(
    val imageUrl: String = "",
    val thumbUrl: String = ""
)
