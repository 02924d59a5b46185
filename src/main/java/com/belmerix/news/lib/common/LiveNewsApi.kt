/*
 * Holds the live-news Retrofit interface and a slot for its shared instance.
 */
package com.belmerix.news.lib.common

import com.belmerix.news.lib.activity.LiveNewsResponse
import retrofit2.Response
import retrofit2.http.GET

/** The app backend's live-news API (base_api_url); one instance is shared once built. */
object LiveNewsApi {
    /**
     * Null until something assigns it; Volatile makes the assignment visible to all threads.
     */
    @Volatile
    var instance: Api? = null

    interface Api {
        @GET("v1/live/playlists")
        suspend fun getPlaylists(): Response<LiveNewsResponse>
    }
}
