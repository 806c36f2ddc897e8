/*
 * Holds the Firebase and Facebook loggers given to initTrackers and forwards events to Firebase.
 * Until initTrackers runs, both are null and every log call does nothing. Exceptions thrown while
 * logging are caught and printed.
 */
package zalvora

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsTracker {

    private var firebaseAnalytics: FirebaseAnalytics? = null
    var facebookLogger: AppEventsLogger? = null
        private set

    fun initTrackers(analytics: FirebaseAnalytics, facebook: AppEventsLogger?) {
        firebaseAnalytics = analytics
        facebookLogger = facebook
    }

    // 🔹 Main event logger (Firebase)
    fun logEvent(eventName: String, params: Bundle) {
        try { firebaseAnalytics?.logEvent(eventName, params) } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Wraps the single string under the key "value" before logging to Firebase.
     */
    fun logEventWithValue(eventName: String, eventValue: String) {
        try {
            val params = Bundle().apply {
                putString("value", eventValue)
            }
            firebaseAnalytics?.logEvent(eventName, params)
        } catch (e: Exception) { e.printStackTrace() }
    }
}
