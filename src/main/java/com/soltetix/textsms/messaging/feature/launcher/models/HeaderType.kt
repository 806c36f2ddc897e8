package com.soltetix.textsms.messaging.feature.launcher.models

import androidx.annotation.Keep

@Keep
enum class HeaderType {
    /**
     * The trailing comma is allowed, so new constants can go on the next line.
     */
    SET_DEFAULT_LAUNCHER,
}
