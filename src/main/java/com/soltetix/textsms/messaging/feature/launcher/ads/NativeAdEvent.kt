/*
 * Native ad load state, keyed by uniqueKey, which has no default.
 */
package com.soltetix.textsms.messaging.feature.launcher.ads

import androidx.annotation.Keep

@Keep
data class NativeAdEvent(
    val isLoaded: Boolean = false,
    val uniqueKey: String
)
