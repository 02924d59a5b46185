/*
 * Keeps the reading history: add to it, watch it, clear it and trim it. deleteOldEntries with 53
 * rows removes the 3 seen earliest; rows tied on seen_date at the cutoff are kept or dropped in no
 * set order.
 */
package com.belmerix.news.lib.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmerix.news.lib.model.ArticleHistoryEntry

@Dao
interface UserHistoryDao {
    /** A link read again moves to the top with its new seen date. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: ArticleHistoryEntry): Long

    /** The articles seen, the latest first. */
    @Query("SELECT * FROM article_history ORDER BY seen_date DESC")
    fun getArticleHistory(): LiveData<List<ArticleHistoryEntry>>

    @Query("DELETE FROM article_history")
    fun clear()

    /** Keeps the 50 most recently seen articles. */
    @Query("DELETE FROM article_history WHERE id NOT IN (SELECT id FROM article_history ORDER BY seen_date DESC LIMIT 50)")
    fun deleteOldEntries()
}
