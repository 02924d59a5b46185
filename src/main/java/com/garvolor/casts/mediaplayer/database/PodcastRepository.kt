/*
 * Wraps the podcast DAO, exposing its observed podcast and episode lists as flows, plus suspend
 * calls to follow and unfollow a podcast and to save playback state. One repository per process is
 * created lazily over the shared database's DAO.
 */
package com.garvolor.casts.mediaplayer.database

import android.content.Context
import app.data.podcast.local.room.EpisodeEntity
import app.data.podcast.local.room.PlaybackState
import app.data.podcast.local.room.PodcastDao
import app.data.podcast.local.room.PodcastEntity
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class PodcastRepository(private val podcastDao: PodcastDao) {
    val podcastsFlow: Flow<List<PodcastEntity>> = podcastDao.observePodcasts()
    val episodesFlow: Flow<List<EpisodeEntity>> = podcastDao.observeEpisodes()


    /**
     * The old last-played record is cleared before the insert, so the new state replaces it rather
     * than being added beside it.
     */
    suspend fun updateLastPlayedEpisode(playback: PlaybackState) {
        Timber.d("saving last played podcast to database. Pos: %s", playback.position)
        podcastDao.deleteLastPlayed()
        podcastDao.insertLastPlayed(playback)
    }

    suspend fun follow(podcast: PodcastEntity) = podcastDao.insertPodcast(podcast)

    suspend fun unfollow(podcast: PodcastEntity) = podcastDao.deletePodcast(podcast)

    companion object {
        @Volatile
        private var instance: PodcastRepository? = null

        // Uses the same double-checked locking as the database, and takes its DAO from the
        // database singleton.
        fun getInstance(context: Context): PodcastRepository = instance
                ?: synchronized(this) {
                    instance
                            ?: PodcastRepository(PodcastDatabase.getInstance(context).podcastDao()).also {
                                instance = it
                            }
                }
    }
}
