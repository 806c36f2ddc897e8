// Stand-in for the Facebook SDK's AppEventsLogger (its served facebook-core needs the maker's app id and client token): events go to the log; see README.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log

class AppEventsLogger private constructor() {

    fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle?) {
        Log.i("AppEventsLogger", "$eventName $valueToSum $parameters")
    }

    companion object {
        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
