/*
 * Room access to the interstitial table, with rows looked up by event_name.
 */
package com.belmerix.utilities.ads.respository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belmerix.utilities.ads.respository.entities.InterstitialEntity

@Dao
interface InterstitialDao {
    /**
     * Returns null when the screen has no row. put replaces a row that has the same key, so saving
     * a screen twice keeps one row.
     */
    @Query("SELECT * FROM interstitial WHERE event_name = :screen")
    suspend fun get(screen: String): InterstitialEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun put(entity: InterstitialEntity)
}
