package com.belmerix.utilities.ads.respository

import androidx.room.RoomDatabase

/**
 * Abstract, as Room databases must be; it declares no DAO accessors.
 */
abstract class InterstitialDatabase : RoomDatabase()
