/*
 * Writes debug lines to logcat under the shared "Messaging" tag.
 */
package logging

import android.util.Log

object Logger {

    fun log(message: String) {
        Log.d("Messaging", message)
    }

}
