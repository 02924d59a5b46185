/*
 * Exposes a single PodcastApiService, created from retrofit lazily on first access.
 */
package com.garvolor.casts.mediaplayer.network

import app.resources.core.data.service.PodcastApiService

object PodcastApi {
    val retrofitService : PodcastApiService by lazy {
        retrofit.create(PodcastApiService::class.java)
    }
}
