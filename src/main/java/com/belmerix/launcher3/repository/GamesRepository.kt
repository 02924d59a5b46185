/*
 * Fetches games from the backend, stores them in Room and serves LiveData from Room. The main
 * stream reports loading, fetches once, and then follows the table, tagging each change with that
 * fetch's outcome.
 */
package com.belmerix.launcher3.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.Transformations
import com.app.news.breaking.R
import com.belmerix.launcher3.app.HttpClientInitializer
import com.belmerix.launcher3.data.Resource
import com.belmerix.launcher3.games.Game
import com.belmerix.launcher3.games.GamesDatabase
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import javax.inject.Inject
import javax.inject.Singleton

/** The games of the app backend's games API (base_api_url), kept in GamesDatabase. */
@Singleton
class GamesRepository @Inject constructor(@ApplicationContext context: Context) {

    interface Api {
        @GET("v1/games")
        suspend fun getGames(): Response<List<Game>>
    }

    private val dao = GamesDatabase.getDatabase(context).gamesDao()
    /**
     * Uses the app's shared HTTP client, with Gson to parse Game lists.
     */
    private val api = Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_api_url))
        .client(HttpClientInitializer.getSharedClient(context))
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(Api::class.java)

    /**
     * Each read returns a fresh DAO LiveData.
     */
    val favoriteGames: LiveData<List<Game>> get() = dao.getFavoriteGames()

    val recentGames: LiveData<List<Game>> get() = dao.getRecentGames()

    /** The stored games while the API is asked; then what it sent, or the stored ones with the error. */
    val games: LiveData<Resource<List<Game>>> = liveData(Dispatchers.IO) {
        // Loading carries no data, even when games are already stored.
        emit(Resource.loading(null))
        val fetched = runCatching {
            val response = api.getGames()
            // A non-2xx reply becomes a failure whose message holds the status code.
            check(response.isSuccessful) { "games: HTTP ${response.code()}" }
            // A missing body counts as an empty list, which empties the table.
            response.body().orEmpty().also {
                dao.clear()
                dao.insertGames(it)
            }
        }
        // Once the block completes it does not run again, so the fetch happens once and later
        // table changes re-emit with the same outcome.
        emitSource(Transformations.map(dao.getGames()) { stored ->
            fetched.fold({ Resource.success(stored) }, { Resource.error(it.message, stored) })
        })
    }
}
