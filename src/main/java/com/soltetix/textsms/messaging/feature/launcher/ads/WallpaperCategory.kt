/*
 * Named wallpaper group; the defaults allow building it with no arguments.
 */
package com.soltetix.textsms.messaging.feature.launcher.ads

import androidx.annotation.Keep

@Keep
data class WallpaperCategory(
    val categoryName: String = "",
    val wallpapers: List<WallpaperItem> = emptyList()
)
