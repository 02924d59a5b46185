/*
 * Room database holding the single interstitial table, reached through interstitialDao, with
 * OffsetDateTimeConverters registered so OffsetDateTime fields can be stored.
 */
package com.belmerix.utilities.ads.respository

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.belmerix.utilities.ads.respository.entities.InterstitialEntity

/**
 * Abstract, as Room databases must be.
 */
@Database(entities = [InterstitialEntity::class], version = 1, exportSchema = false)
@TypeConverters(OffsetDateTimeConverters::class)
abstract class InterstitialDatabase : RoomDatabase() {
    /**
     * Room generates the body of this accessor.
     */
    abstract fun interstitialDao(): InterstitialDao
}
