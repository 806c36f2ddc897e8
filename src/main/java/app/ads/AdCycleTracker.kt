/*
 * Steps through the AdCycleStep entries in declaration order, wrapping from the last back to the
 * first.
 */
package app.ads

import com.soltetix.textsms.messaging.feature.launcher.ads.AdCycleStep

object AdCycleTracker {
    private var index = 0

    fun currentStep(): AdCycleStep = AdCycleStep.entries[index]

    fun advance() {
        // The modulo wraps the index. With three entries, index 2 advances to 0.
        index = (index + 1) % AdCycleStep.entries.size
    }
}
