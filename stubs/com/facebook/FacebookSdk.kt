// Stand-in for the Facebook SDK's settings (its served facebook-core needs the maker's app id and client token): see README.
package com.facebook

/**
 * Always reports automatic logging as on, while the Facebook SDK returns the value set in the
 * manifest or through its setter.
 */
object FacebookSdk {
    /** Automatic app-event logging is on, as the SDK's default; the stand-in's events go to the log. */
    @JvmStatic
    fun getAutoLogAppEventsEnabled(): Boolean = true
}
