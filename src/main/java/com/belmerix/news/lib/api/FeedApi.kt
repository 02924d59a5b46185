/*
 * Provides a Retrofit client whose one call downloads any address as a raw body for the caller to
 * parse.
 */
package com.belmerix.news.lib.api

import android.content.Context
import com.belmerix.launcher3.app.HttpClientInitializer
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

/** Feeds and news searches, each fetched by its full address and answered with its XML. */
interface FeedApi {
    @GET
    fun getFeed(@Url url: String): Call<ResponseBody>

    companion object {
        @JvmStatic
        fun getInstance(context: Context): FeedApi = Retrofit.Builder()
            .baseUrl("https://api.feedhub.example/")
            .client(HttpClientInitializer.getInstance(context))
            .build()
            .create(FeedApi::class.java)
    }
}
