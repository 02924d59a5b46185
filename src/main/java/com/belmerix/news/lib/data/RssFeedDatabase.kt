/*
 * Defines the Room database of feeds, feed entries and news sources, and hands out one shared
 * instance through getDatabase. Room runs the registered migrations that chain from the stored
 * version up to 10. Any upgrade they can't cover drops and recreates the tables. Every time the
 * database opens, a callback deletes entries whose source URL matches a source from
 * BlockedSourcesStore, so blocked content is gone before the DAOs read it.
 */
package com.belmerix.news.lib.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.db.FeedEntryDao
import com.belmerix.news.lib.db.NewsSourceDao
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.NewsSource
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.sources.BlockedSourcesStore
import timber.log.Timber

/**
 * This version must equal the end version of the newest migration; raising it without a matching
 * migration sends upgrades to the destructive fallback and wipes stored data.
 */
@Database(entities = [RssFeed::class, FeedEntry::class, NewsSource::class], version = 10, exportSchema = false)
@TypeConverters(DateConverters::class)
abstract class RssFeedDatabase : RoomDatabase() {
    abstract fun feedDao(): FeedDao
    abstract fun feedEntryDao(): FeedEntryDao
    abstract fun newsSourceDao(): NewsSourceDao

    companion object {
        @Volatile
        private var instance: RssFeedDatabase? = null

        /**
         * No schema change here: every feed_entry row is deleted while feeds are kept.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("migrate: upgrading database from v1 to v2")

                database.delete("feed_entry", null, null)
                Timber.d("migrate: cleared table, `feed_entry`")

                Timber.d("migrate: migration successful ")
            }
        }

        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("migrate: upgrading database from v5 to v6")

                // SQLite's ALTER TABLE can't drop or redefine columns, so feed is rebuilt in a new
                // table that has no removable column and a NOT NULL type.
                Timber.d("migrate: altering table, `feed`")
                // create new table
                val mainTempTableName = "`feed_new`"
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS $mainTempTableName " +
                        "(" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`name` TEXT, " +
                        "`url` TEXT, " +
                        "`icon` TEXT, " +
                        "`fetch_date` INTEGER, " +
                        "`type` INTEGER NOT NULL" +
                        ")"
                )
                // The copy below keeps only rows with removable = 1 and stamps each with type 2.
                // Because id isn't copied, AUTOINCREMENT numbers the kept rows afresh, so old ids
                // 3 and 7 may become 1 and 2.
                Timber.d("migrate: created temporary table, `feed_new`")

                // copy the data, note manual setting the type
                database.execSQL(
                    "INSERT INTO $mainTempTableName " +
                        "(`name`, `url`, `icon`, " +
                        "`fetch_date`, `type`) " +
                        "SELECT `name`, `url`, `icon`, " +
                        "`fetch_date`, 2 " +
                        "FROM `feed` " +
                        "WHERE `removable` = 1"
                )
                Timber.d("migrate: copied data from `feed` to `feed_new`")

                // drop old table
                database.execSQL("DROP TABLE `feed`")
                // Dropping the old table also drops its index, so the renamed table needs the
                // unique index on name created again.
                Timber.d("migrate: dropped table, `feed`")

                // rename temp to main table name
                database.execSQL("ALTER TABLE $mainTempTableName RENAME TO `feed`")
                // recreate indices
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_feed_name` ON `feed` (`name`)"
                )
                // Entries are wiped below because their feedId values point at the old feed ids,
                // which the renumbering no longer matches.
                Timber.d("migrate: renamed table, `feed_new` to `feed`")

                // clear out the entries
                database.delete("feed_entry", null, null)
                Timber.d("migrate: cleared table, `feed_entry`")

                Timber.d("migrate: migration successful ")
            }
        }

        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("migrate: upgrading database from v6 to v7")
                // SQLite needs a default to add a NOT NULL column, and DEFAULT 0 gives every
                // existing entry clicked = 0.
                Timber.d("migrate: altering table, `feedEntry`")

                // add new column
                database.execSQL("ALTER TABLE 'feed_entry' ADD 'clicked' INTEGER NOT NULL DEFAULT 0")

                Timber.d("migrate: migration successful ")
            }
        }

        val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("migrate: upgrading database from v8 to v9")
                // Rebuilds feed_entry so a unique index on feedId and link can exist; duplicate
                // pairs must be removed first or creating the index would fail.
                Timber.d("migrate: altering table, `feed_entry`")

                // create new table
                val mainTempTableName = "`feed_entry_new`"
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS $mainTempTableName " +
                            "(" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`feedId` INTEGER NOT NULL, " +
                            "`link` TEXT, " +
                            "`image_link` TEXT, " +
                            "`author` TEXT, " +
                            "`source` TEXT, " +
                            "`source_url` TEXT, " +
                            "`title` TEXT, " +
                            "`description_raw` TEXT, " +
                            "`description_clean` TEXT, " +
                            "`fetch_date` INTEGER, " +
                            "`publish_date` INTEGER, " +
                            "`read` INTEGER NOT NULL, " +
                            "`seen` INTEGER NOT NULL, " +
                            "`clicked` INTEGER NOT NULL, " +
                            "`favorite` INTEGER NOT NULL" +
                            ")"
                )
                // The INSERT names no columns, so SELECT * must return the old columns in exactly
                // the order declared above. GROUP BY keeps one row per feedId and link pair, so
                // three rows with feedId 4 and the same link become one. The other values come
                // from a row SQLite chooses. Rows with a NULL link share a group, so each feed
                // keeps one of them.
                Timber.d("migrate: created temporary table, `feed_entry_new`")

                // copy data from current table to temporary table
                // grouping by feed id and link to drop duplicates
                database.execSQL(
                    "INSERT INTO 'feed_entry_new' " +
                            "SELECT * FROM 'feed_entry' " +
                            "GROUP BY " +
                            "`feedId`, " +
                            "`link`"
                )
                Timber.d("migrate: copied data from `feed_entry` to `feed_entry_new`")

                // drop original table
                database.execSQL("DROP TABLE `feed_entry`")
                Timber.d("migrate: dropped table, `feed_entry`")

                // rename temporary table to actual table for use
                database.execSQL("ALTER TABLE `feed_entry_new` RENAME TO `feed_entry`")
                // recreate indices
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_feed_entry_feedId_link` ON `feed_entry` (`feedId`, `link`)")
                Timber.d("migrate: renamed table, `feed_entry_new` to `feed_entry`")

                Timber.d("migrate: migration successful ")
            }
        }

        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing feeds read NULL in the new widget column, and news_source starts empty,
                // keyed by name.
                Timber.d("migrate: upgrading database from v9 to v10")

                // add new column
                database.execSQL("ALTER TABLE 'feed' ADD 'widget' TEXT")
                // create the news sources table
                database.execSQL("CREATE TABLE IF NOT EXISTS `news_source` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `blocked` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`name`))")

                Timber.d("migrate: migration successful ")
            }
        }

        /**
         * The first read skips the lock once an instance exists. The second read, inside
         * synchronized, stops two threads that both saw null from each building a database. Using
         * applicationContext keeps the singleton from holding an Activity.
         */
        fun getDatabase(context: Context): RssFeedDatabase {
            return instance ?: synchronized(this) { instance ?: Room.databaseBuilder(context.applicationContext, RssFeedDatabase::class.java, "feed.db")
                .addMigrations(MIGRATION_1_2, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_8_9, MIGRATION_9_10)
                .addCallback(object : RoomDatabase.Callback() {
                    // removes entries from blocked sources whenever the database is opened
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // onOpen runs on every open, not only at creation, so sources blocked
                        // since the last open are purged.
                        BlockedSourcesStore.getBlockedSources(context.applicationContext).forEach {
                            // The try sits inside the loop, so one failing delete is logged and
                            // the remaining sources are still purged.
                            try {
                                // Wrapping in % makes LIKE match anywhere in source_url: "abc"
                                // becomes "%abc%" and removes every URL containing abc, ignoring
                                // ASCII case.
                                db.execSQL("DELETE FROM 'feed_entry' WHERE `source_url` LIKE ?", arrayOf("%$it%"))
                            } catch (e: Exception) {
                                Timber.e("onOpen: error purging blacklisted source, ${e.message}")
                            }
                        }
                    }
                })
                .fallbackToDestructiveMigration()
                .build().also { instance = it } }
        }
    }
}
