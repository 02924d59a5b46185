package app.data.podcast.local.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A podcast the user follows, with its feed. */
@Entity(tableName = "podcasts")
data class PodcastEntity(
    @PrimaryKey val id: String,
    val title: String,
    val subtitle: String?,
    val feed: String,
    @ColumnInfo(name = "icon_uri") val iconUri: String?,
    @ColumnInfo(name = "album_art_uri") val albumArtUri: String?,
    val notification: Boolean = false,
)
