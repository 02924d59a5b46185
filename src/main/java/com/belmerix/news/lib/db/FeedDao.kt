/*
 * Room queries for the feed table: the LiveData ones re-emit when the table changes, the others
 * are read once on the caller's thread.
 */
package com.belmerix.news.lib.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.belmerix.news.lib.model.RssFeed

@Dao
interface FeedDao {
    @Query("SELECT id FROM feed WHERE name = :title")
    fun getIdByTitle(title: String): Long

    @Query("SELECT * FROM feed")
    fun getAllFeeds(): List<RssFeed>

    /**
     * Same rows as getFeedsByType, but observed.
     */
    @Query("SELECT * FROM feed WHERE type = :type")
    fun getFeeds(type: Int): LiveData<List<RssFeed>>

    /** Default feeds first, then the local, the user's and the trending ones, each as stored. */
    @Query("SELECT * FROM feed ORDER BY type, id")
    fun getFeedsInTabOrder(): LiveData<List<RssFeed>>

    @Query("SELECT * FROM feed WHERE type = :type")
    fun getFeedsByType(type: Int): List<RssFeed>

    @Query("SELECT COUNT(*) FROM feed WHERE type = :type")
    fun countByType(type: Int): Int

    @Query("SELECT name FROM feed WHERE id = :id")
    fun getFeedName(id: Long): String

    @Query("SELECT * FROM feed WHERE id = :id")
    fun getFeedById(id: Long): RssFeed?

    @Update
    fun updateFeed(feed: RssFeed)

    @Query("DELETE FROM feed WHERE type = :type")
    fun clearByType(type: Int)

    /**
     * Feeds clashing on a unique key are skipped, and their slot in the returned list holds -1
     * instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertFeeds(feeds: List<RssFeed>): List<Long>
}
