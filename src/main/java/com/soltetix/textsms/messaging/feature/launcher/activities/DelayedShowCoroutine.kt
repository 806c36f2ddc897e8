/*
 * Waits 500 ms, suspending rather than blocking, then calls adLoader.show().
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import kotlinx.coroutines.delay
import loading.AdLoader

suspend fun delayedShow(adLoader: AdLoader) {
    delay(500)
    adLoader.show()
}
