/*
 * Stores and queries feed entries: inserts that keep existing rows, per-feed lists newest first,
 * and single picks of an unread or unseen entry within a time window. Date arguments go through
 * the Date converter, while getAllTopEntriesInRange compares publish_date with a raw number, so
 * fromTimeMillis must be in the stored unit; an empty feedIds matches nothing, and a negative
 * limit means no limit in SQLite. Entries with no source are never hidden by the blocked-source
 * filter.
 */
package com.belmerix.news.lib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belmerix.news.lib.model.FeedEntry
import java.util.Date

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

    /**
     * Unlike getLatestByFeedId, this keeps entries from blocked sources.
     */
    @Query("SELECT * FROM feed_entry WHERE feedId = :feedId ORDER BY publish_date DESC")
    fun getEntriesByFeedId(feedId: Long): List<FeedEntry>

    /**
     * Each feed id that has at least one stored entry, listed once.
     */
    @Query("SELECT DISTINCT feedId FROM feed_entry")
    fun getAllChannelIds(): List<Long>

    /** The feed's newest entry with an image, published since [since] and not yet posted (read). */
    @Query("SELECT * FROM feed_entry WHERE feedId = :feedId AND read = 0 AND image_link IS NOT NULL AND publish_date >= :since ORDER BY publish_date DESC LIMIT 1")
    fun getTopEntry(feedId: Long, since: Date): FeedEntry?

    @Query("SELECT * FROM feed_entry WHERE read = 0 AND image_link IS NOT NULL AND publish_date >= :since ORDER BY publish_date DESC LIMIT 1")
    fun getTopEntrySince(since: Date): FeedEntry?

    /** As getTopEntrySince, with or without an image. */
    @Query("SELECT * FROM feed_entry WHERE read = 0 AND publish_date >= :since ORDER BY publish_date DESC LIMIT 1")
    fun getTopEntryInLastDay(since: Date): FeedEntry?

    @Query("SELECT * FROM feed_entry WHERE feedId IN (:feedIds) AND publish_date >= :fromTimeMillis ORDER BY publish_date DESC LIMIT :limit")
    fun getAllTopEntriesInRange(feedIds: LongArray, fromTimeMillis: Long, limit: Int): List<FeedEntry>

    /**
     * Like update, this writes every column of the entry by its key, not only the read flag.
     */
    @Update
    fun setRead(entry: FeedEntry)

    /** A random entry with an image, published since [minPublishDate], not yet seen. */
    @Query("SELECT * FROM feed_entry WHERE image_link IS NOT NULL AND image_link != '' AND seen = 0 AND publish_date >= :minPublishDate ORDER BY RANDOM() LIMIT 1")
    fun findRandomWithImage(minPublishDate: Date): FeedEntry?
}
