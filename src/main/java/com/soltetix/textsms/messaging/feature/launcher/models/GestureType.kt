/*
 * Enumerates the gestures that can be bound, each mapped to the string resource id of its title.
 */
package com.soltetix.textsms.messaging.feature.launcher.models

import androidx.annotation.Keep
import app.resources2.ResourceIdBlockSix

@Keep
enum class GestureType {
    DOUBLE_TAP,
    TAP_HOLD,
    HOME_BUTTON,
    BACK_BUTTON;

    // String resource id of the title shown for this gesture
    fun titleRes(): Int {
        // This when covers all four constants as an expression, so adding a constant breaks
        // compilation until it gets a title.
        return when (this) {
            DOUBLE_TAP -> ResourceIdBlockSix.doubleTapTitle
            TAP_HOLD -> ResourceIdBlockSix.tapHoldTitle
            HOME_BUTTON -> ResourceIdBlockSix.homeButtonTitle
            BACK_BUTTON -> ResourceIdBlockSix.backButtonTitle
        }
    }
}
