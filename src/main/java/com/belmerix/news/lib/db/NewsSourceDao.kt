package com.belmerix.news.lib.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmerix.news.lib.model.NewsSource

@Dao
interface NewsSourceDao {
    @Query("SELECT * FROM news_source WHERE name = :name")
    fun findByName(name: String): NewsSource?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(source: NewsSource): Long
}
