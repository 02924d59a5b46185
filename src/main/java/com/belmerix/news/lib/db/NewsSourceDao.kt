/*
 * Looks up, stores and lists news sources and watches how many are blocked; insert replaces a
 * clashing row outright.
 */
package com.belmerix.news.lib.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmerix.news.lib.model.NewsSource

@Dao
interface NewsSourceDao {
    /**
     * Null when no source has that name.
     */
    @Query("SELECT * FROM news_source WHERE name = :name")
    fun findByName(name: String): NewsSource?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(source: NewsSource): Long

    /**
     * Re-emits whenever the table changes; sorted by name.
     */
    @Query("SELECT * FROM news_source WHERE blocked = 1 ORDER BY name")
    fun getBlockedSources(): LiveData<List<NewsSource>>

    /** How many sources are blocked; it changes whenever one is blocked or unblocked, and lists reload then. */
    @get:Query("SELECT COUNT(*) FROM news_source WHERE blocked = 1")
    val locality: LiveData<Int>
}
