package com.belmerix.news.lib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmerix.news.lib.model.RssFeed

@Dao
interface FeedDao {
    @Query("SELECT id FROM feed WHERE name = :title")
    fun getIdByTitle(title: String): Long

    @Query("SELECT * FROM feed")
    fun getAllFeeds(): List<RssFeed>

    @Query("DELETE FROM feed WHERE type = :type")
    fun clearByType(type: Int)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertFeeds(feeds: List<RssFeed>): List<Long>
}
