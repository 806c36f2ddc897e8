/*
 * Retrofit description of the multipart feedback POST: four named text parts plus any number of
 * prebuilt image parts, with the response body read as a String.
 */
package com.soltetix.textsms.messaging.feature.language.feedback

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FeedbackApi {
    @Multipart
    @POST("apps_feedback/apps_feedback.php")
    fun sendFeedback(
        @Part("packagename") packagename: RequestBody,
        @Part("issue") issue: RequestBody,
        @Part("others") others: RequestBody,
        @Part("version") version: RequestBody,
        @Part feedbackImages: List<MultipartBody.Part>
    ): Call<String>
}
