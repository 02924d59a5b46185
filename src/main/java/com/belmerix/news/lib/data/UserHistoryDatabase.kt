/*
 * Declares the Room database for ArticleHistoryEntry rows, reached through userHistoryDao, along
 * with its migration from version 2 to 3.
 */
package com.belmerix.news.lib.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belmerix.news.lib.db.UserHistoryDao
import com.belmerix.news.lib.model.ArticleHistoryEntry
import timber.log.Timber

@Database(
    entities = [ArticleHistoryEntry::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(DateConverters::class)
abstract class UserHistoryDatabase : RoomDatabase() {
    abstract fun userHistoryDao(): UserHistoryDao

    companion object {
        @Volatile
        private var instance: UserHistoryDatabase? = null

        /**
         * Adds a nullable publish_date, so older rows read NULL. Any error is caught and logged,
         * and the migration still returns normally.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE `article_history` ADD COLUMN `publish_date` INTEGER")
                } catch (t: Throwable) {
                    Timber.e("migrate: 2 -> 3, error. ${t.message}")
                }
            }
        }
    }
}
