package com.soltetix.textsms.messaging.feature.aftercall.ads

/** Posted by AfterCallBannerAds when a banner for [uniqueKey] loaded or failed. */
data class BannerAdEvent(val isLoaded: Boolean, val uniqueKey: String)
