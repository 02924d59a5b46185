/*
 * Provides the single Retrofit instance for the podcast directory, built lazily on first access
 * with a JSON converter.
 */
package com.garvolor.casts.mediaplayer.network

import com.belmerix.launcher3.app.HttpClientInitializer
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit

private const val BASE_URL = "https://api.podcasts.example/"

/** The podcast directory, through the shared client that the app holds at each call; results carry more fields than Podcast reads. */
val retrofit: Retrofit by lazy {
    // The call factory looks the shared client up for each request, and explicitNulls = false lets
    // absent nullable fields decode as null.
    Retrofit.Builder()
        .baseUrl(BASE_URL)
        .callFactory { request -> HttpClientInitializer.sharedClient.newCall(request) }
        .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
        .build()
}
