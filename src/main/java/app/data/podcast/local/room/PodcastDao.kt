/*
 * Room access to the followed podcasts, their episodes, the last-played state and the news-tab
 * podcasts. The two lists are observed as Flows that emit again whenever their tables change, and
 * every write suspends. Each insert replaces a row with the same primary key, so re-inserting a
 * podcast or episode updates it instead of failing.
 */
package app.data.podcast.local.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.resources.core.data.model.NewsPodcast
import kotlinx.coroutines.flow.Flow

@Dao
interface PodcastDao {
    @Query("SELECT * FROM podcasts ORDER BY title")
    fun observePodcasts(): Flow<List<PodcastEntity>>

    @Query("SELECT * FROM episodes ORDER BY pub_date DESC")
    fun observeEpisodes(): Flow<List<EpisodeEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPodcast(podcast: PodcastEntity)

    @Delete
    suspend fun deletePodcast(podcast: PodcastEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEpisodes(episodes: List<EpisodeEntity>)

    /**
     * Removes every row. insertLastPlayed alone replaces only the row with the same media_id and
     * keeps the others.
     */
    @Query("DELETE FROM last_played")
    suspend fun deleteLastPlayed()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLastPlayed(playback: PlaybackState)

    @Query("SELECT * FROM news_podcasts ORDER BY title")
    suspend fun getNewsPodcasts(): List<NewsPodcast>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewsPodcasts(podcasts: List<NewsPodcast>)
}
