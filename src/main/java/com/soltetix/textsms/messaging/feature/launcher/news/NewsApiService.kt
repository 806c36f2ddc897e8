/*
 * Retrofit endpoint that POSTs a category request and returns a deferred call for a NewsResponse.
 */
package com.soltetix.textsms.messaging.feature.launcher.news

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface NewsApiService {
    @POST("ax_app_launcher/ax_app_launcher.php")
    fun getNewsByCategory(
        @Body requestBody: CategoryRequest
    ): Call<NewsResponse>
}
