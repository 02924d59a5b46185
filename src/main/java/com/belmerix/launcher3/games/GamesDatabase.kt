/*
 * Room database holding the Game entity at schema version 3, with migrations from versions 1 and 2
 * and one lazily built shared instance.
 */
package com.belmerix.launcher3.games

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [Game::class], version = 3, exportSchema = false)
abstract class GamesDatabase : RoomDatabase() {
    abstract fun gamesDao(): GamesDao

    companion object {

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a non-null default when ALTER TABLE adds a NOT NULL column, so
                // existing rows get 0 here.
                database.execSQL("ALTER TABLE games ADD COLUMN last_opened INTEGER DEFAULT 0 NOT NULL")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE games ADD COLUMN ranking REAL DEFAULT 0.0 NOT NULL")
            }
        }


        @Volatile
        private var instance: GamesDatabase? = null

        /**
         * Double-checked locking: the outer check skips the lock once built, and the inner check
         * stops two threads from each building a database; applicationContext keeps no Activity
         * referenced.
         */
        fun getDatabase(context: Context): GamesDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, GamesDatabase::class.java, "games.db")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                .build().also { instance = it }
        }
    }
}
