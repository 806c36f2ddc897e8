/*
 * Builds a new Retrofit client on every read of service, so a change to baseUrl applies to the
 * next caller. Separately, it keeps one category list in memory for the whole process.
 */
package com.soltetix.textsms.messaging.feature.launcher.news

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The news server's client. The side page, web search and the news reader all use this one.
 */
object NewsApi {
    /**
     * The news server, a setting that points at this machine; a run or test may point it
     * elsewhere before a screen opens.
     */
    var baseUrl = "http://localhost:8080/"

    /**
     * Answers are handed to the callers on the main thread, since each of them updates its views.
     */
    val service: NewsApiService
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(NewsApiService::class.java)
}

/**
 * The categories of the last successful answer, kept for the process so the other screens
 * show them without asking again.
 */
object NewsCache {
    /**
     * Null until some caller stores a list, so readers must treat null as nothing cached yet.
     */
    var categories: List<NewsCategory>? = null
}
