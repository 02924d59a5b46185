/*
 * Room queries over the games table for the full list, the top-ranked and the recently opened
 * games, plus a wipe and a bulk insert.
 */
package com.belmerix.launcher3.games

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GamesDao {
    /** Each category's games together, the best ranked first. */
    @Query("SELECT * FROM games ORDER BY category, ranking DESC")
    fun getGames(): LiveData<List<Game>>

    @Query("SELECT * FROM games ORDER BY ranking DESC LIMIT 10")
    fun getFavoriteGames(): LiveData<List<Game>>

    /**
     * The default last_opened of 0 keeps never-opened games out.
     */
    @Query("SELECT * FROM games WHERE last_opened > 0 ORDER BY last_opened DESC LIMIT 10")
    fun getRecentGames(): LiveData<List<Game>>

    @Query("DELETE FROM games")
    fun clear()

    /**
     * A game whose id already exists overwrites its whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGames(games: List<Game>)
}
