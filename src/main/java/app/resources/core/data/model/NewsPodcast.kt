package app.resources.core.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A podcast of the news tab, stored in news_podcasts (see PodcastDatabase's MIGRATION_6_7). */
@Entity(tableName = "news_podcasts")
data class NewsPodcast(
    @PrimaryKey val id: String,
    val title: String,
    val subtitle: String?,
    val feed: String,
    @ColumnInfo(name = "icon_uri") val iconUri: String?,
    @ColumnInfo(name = "album_art_uri") val albumArtUri: String?,
    val updated: String?,
    @ColumnInfo(name = "last_seen", defaultValue = "0") val lastSeen: String?,
)
