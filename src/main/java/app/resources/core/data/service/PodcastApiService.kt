/*
 * Retrofit calls to the podcast directory, each suspending and decoding into PodcastSearchResult
 * with its count and list of Podcast. A null genre is left out of the request, as Retrofit drops
 * null query values. search sends media=podcast unless told otherwise.
 */
package app.resources.core.data.service

import com.garvolor.casts.mediaplayer.network.Podcast
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Query

/** The podcast directory: an iTunes-style search and lookup API, plus its charts. */
interface PodcastApiService {
    /** Podcasts whose title, author or genre match [term], optionally within one [genre] (a PodcastApiGenre label). */
    @GET("search")
    suspend fun search(@Query("term") term: String, @Query("genre") genre: String?, @Query("media") media: String = "podcast"): PodcastSearchResult

    /** The most popular podcasts, of one [genre] or of all. */
    @GET("top")
    suspend fun top(@Query("genre") genre: String?): PodcastSearchResult

    /** The podcast with the directory id [id]. */
    @GET("lookup")
    suspend fun lookup(@Query("id") id: String): PodcastSearchResult
}

@Serializable
class PodcastSearchResult(val resultCount: Int, val results: List<Podcast>)
