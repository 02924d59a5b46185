package com.belmerix.news.lib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmerix.news.lib.model.FeedEntry

@Dao
interface FeedEntryDao {
    @Query("DELETE FROM feed_entry WHERE feedId = :feedId")
    fun deleteByFeedId(feedId: Long)

    @Query("DELETE FROM feed_entry")
    fun deleteAll()

    /** Entries already stored for their feed (same link) are kept as they are. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertEntries(entries: List<FeedEntry>): List<Long>

    @Query("SELECT * FROM feed_entry WHERE feedId = :feedId ORDER BY publish_date DESC")
    fun getLatestByFeedId(feedId: Long): List<FeedEntry>

    @Query("SELECT * FROM feed_entry WHERE feedId = :feedId ORDER BY publish_date DESC")
    fun getEntriesByFeedId(feedId: Long): List<FeedEntry>
}
