package app.data.podcast.local.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An episode of a followed podcast. */
@Entity(tableName = "episodes")
data class EpisodeEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "podcast_id") val podcastId: String,
    val title: String,
    @ColumnInfo(name = "media_uri") val mediaUri: String,
    @ColumnInfo(name = "album_art_uri") val albumArtUri: String?,
    @ColumnInfo(name = "pub_date") val pubDate: String?,
    val duration: Long,
)
