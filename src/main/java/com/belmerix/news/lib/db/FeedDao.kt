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

    @Query("SELECT * FROM feed WHERE type = :type")
    fun getFeeds(type: Int): LiveData<List<RssFeed>>

    @Query("SELECT * FROM feed WHERE id = :id")
    fun getFeedById(id: Long): RssFeed?

    @Update
    fun updateFeed(feed: RssFeed)

    @Query("DELETE FROM feed WHERE type = :type")
    fun clearByType(type: Int)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertFeeds(feeds: List<RssFeed>): List<Long>
}
