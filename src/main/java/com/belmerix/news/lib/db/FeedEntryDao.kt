package com.belmerix.news.lib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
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

    /** The feed's entries, newest first; those of sources the user blocked are left out. */
    @Query("SELECT * FROM feed_entry WHERE feedId = :feedId AND (source IS NULL OR source NOT IN (SELECT name FROM news_source WHERE blocked = 1)) ORDER BY publish_date DESC")
    fun getLatestByFeedId(feedId: Long): List<FeedEntry>

    @Update
    fun update(entry: FeedEntry)

    @Query("SELECT * FROM feed_entry WHERE feedId = :feedId ORDER BY publish_date DESC")
    fun getEntriesByFeedId(feedId: Long): List<FeedEntry>
}
