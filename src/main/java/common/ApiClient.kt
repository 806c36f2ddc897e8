/*
 * Hands out one shared ApiClient, whose feedbackApi call builds a new Retrofit client each time
 * using baseUrl as it is at that moment.
 */
package common

import android.os.Handler
import android.os.Looper
import com.soltetix.textsms.messaging.feature.language.feedback.FeedbackApi
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Builds the clients of the app's own server; [baseUrl] is the setting that names the server. */
class ApiClient private constructor() {

    /**
     * With the scalars converter, bodies are plain strings or primitives, and callbacks are posted
     * to the main looper, so they run on the main thread.
     */
    fun feedbackApi(): FeedbackApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(FeedbackApi::class.java)

    companion object {
        /** The feedback server on this machine. */
        var baseUrl = "http://localhost:8080/"

        val instance = ApiClient()
    }
}
