/*
 * Sends an analytics event whose bundle carries the given value under the key "value".
 */
package app.support

import android.os.Bundle
import com.soltetix.textsms.messaging.common.QKApplication

object AnalyticsHelper {

    @JvmStatic
    fun logEvent(eventName: String?, value: String?) {
        val bundle = Bundle().apply {
            putString("value", value)
        }
        // When firebaseAnalytics() returns null, nothing is logged and eventName is not evaluated.
        // Otherwise a null eventName throws.
        QKApplication.firebaseAnalytics()?.logEvent(eventName!!, bundle)
    }

}
