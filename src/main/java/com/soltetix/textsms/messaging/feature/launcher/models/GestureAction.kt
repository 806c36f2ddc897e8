/*
 * Enumerates the actions a gesture can trigger, with NONE meaning no action.
 */
package com.soltetix.textsms.messaging.feature.launcher.models

import androidx.annotation.Keep

@Keep
enum class GestureAction {
    NONE,
    OPEN_APP_DRAWER,
    OPEN_LAUNCHER_SETTING,
    OPEN_HOME_POPUP,
    OPEN_GLOBAL_SEARCH
}
