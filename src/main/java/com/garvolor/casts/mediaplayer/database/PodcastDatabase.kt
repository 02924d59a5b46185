/*
 * Declares the Room database at schema version 7 with four entity tables and hands out one shared
 * instance per process. Upgrading from version 6 runs a migration that creates the news podcast
 * table. Any other version change has no migration path, so Room rebuilds the database and its
 * data is lost.
 */
package com.garvolor.casts.mediaplayer.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.podcast.local.room.EpisodeEntity
import app.data.podcast.local.room.PlaybackState
import app.data.podcast.local.room.PodcastDao
import app.data.podcast.local.room.PodcastEntity
import app.resources.core.data.model.NewsPodcast
import timber.log.Timber

@Database(
        version = 7,
        entities = [EpisodeEntity::class, PodcastEntity::class, PlaybackState::class, NewsPodcast::class])

abstract class PodcastDatabase : RoomDatabase() {
    abstract fun podcastDao(): PodcastDao

    companion object {
        @Volatile
        private var instance: PodcastDatabase? = null

        /**
         * IF NOT EXISTS lets the statement run even when the table is already there. An exception
         * is logged and not rethrown, so the upgrade still goes ahead.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("CREATE TABLE IF NOT EXISTS `news_podcasts` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `feed` TEXT NOT NULL, `icon_uri` TEXT, `album_art_uri` TEXT, `updated` TEXT, `last_seen` TEXT DEFAULT '0', PRIMARY KEY(`id`))")
                } catch (e: Throwable) {
                    Timber.e("migrate: error migrating database from v6 to v7. %s", e.message)
                }
            }
        }

        /**
         * The outer null check skips the lock once the database is built. The inner check stops a
         * thread that waited on the lock from building a second one. Using applicationContext
         * keeps the database from holding on to an Activity.
         */
        fun getInstance(context: Context): PodcastDatabase = instance
                ?: synchronized(this) {
                    instance
                            ?: Room.databaseBuilder(context.applicationContext, PodcastDatabase::class.java, "podcast_database")
                                    .addMigrations(MIGRATION_6_7)
                                    .fallbackToDestructiveMigration()
                                    .build().also {
                                        instance = it
                                    }
                }
    }
}
