/*
 * Enumerates header kinds, with SET_DEFAULT_LAUNCHER as its only constant.
 */
package com.soltetix.textsms.messaging.feature.launcher.models

import androidx.annotation.Keep

@Keep
enum class HeaderType {
    SET_DEFAULT_LAUNCHER,
}
