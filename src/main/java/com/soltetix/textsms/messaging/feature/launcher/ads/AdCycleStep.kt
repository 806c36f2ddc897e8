/*
 * Two ad step constants; @Keep stops code shrinking from renaming them.
 */
package com.soltetix.textsms.messaging.feature.launcher.ads

import androidx.annotation.Keep

@Keep
enum class AdCycleStep {
    INTERSTITIAL,
    APP_OPEN
}
