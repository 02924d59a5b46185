package app.data.podcast.local.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The episode played last and where it stopped. */
@Entity(tableName = "last_played")
data class PlaybackState(
    @PrimaryKey @ColumnInfo(name = "media_id") val mediaId: String,
    val title: String?,
    val position: Long,
    val duration: Long,
)
