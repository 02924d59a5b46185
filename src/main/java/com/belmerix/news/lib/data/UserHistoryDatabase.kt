package com.belmerix.news.lib.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belmerix.news.lib.model.ArticleHistory
import timber.log.Timber

@Database(
    entities = [ArticleHistory::class],
    version = 3,
    exportSchema = false
)
abstract class UserHistoryDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var instance: UserHistoryDatabase? = null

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
