package com.belmerix.news.lib.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/** An article the user has read, with when it was seen. */
@Entity(tableName = "article_history", indices = [Index(value = ["link"], unique = true)])
data class ArticleHistoryEntry(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var link: String? = null,
    @ColumnInfo(name = "image_link") var imageUrl: String? = null,
    var author: String? = null,
    @ColumnInfo(name = "source") var sourceName: String? = null,
    @ColumnInfo(name = "source_url") var sourceUrl: String? = null,
    var title: String? = null,
    @ColumnInfo(name = "publish_date") var publishDate: Date? = null,
    @ColumnInfo(name = "seen_date") var seenDate: Date? = null
)
