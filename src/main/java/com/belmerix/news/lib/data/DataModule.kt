/*
 * Gives Hilt the app's two Room databases as singletons and derives the DAOs from them, plus an
 * article parser and the app settings.
 */
package com.belmerix.news.lib.data

import android.content.Context
import app.news.article.ArticleParser
import com.belmerix.base.settings.AppSettings
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.db.FeedEntryDao
import com.belmerix.news.lib.db.NewsSourceDao
import com.belmerix.news.lib.db.UserHistoryDao
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataModule {
    @Provides
    @Singleton
    fun rssFeedDatabase(@ApplicationContext context: Context): RssFeedDatabase = RssFeedDatabase.getDatabase(context)

    /**
     * The listed migration is used where it applies; an upgrade with no migration path drops and
     * recreates the tables, losing the stored history.
     */
    @Provides
    @Singleton
    fun userHistoryDatabase(@ApplicationContext context: Context): UserHistoryDatabase =
        Room.databaseBuilder(context, UserHistoryDatabase::class.java, "user_history.db")
            .addMigrations(UserHistoryDatabase.MIGRATION_2_3)
            .fallbackToDestructiveMigration()
            .build()

    /**
     * This and the other providers below are unscoped, so each injection calls them again; the
     * DAOs still come from the one database.
     */
    @Provides
    fun userHistoryDao(database: UserHistoryDatabase): UserHistoryDao = database.userHistoryDao()

    @Provides
    fun articleParser(): ArticleParser = ArticleParser()

    /**
     * Hands back whatever AppSettings.getInstance returns on each injection.
     */
    @Provides
    fun appSettings(@ApplicationContext context: Context): AppSettings = AppSettings.getInstance(context)

    @Provides
    fun feedDao(database: RssFeedDatabase): FeedDao = database.feedDao()

    @Provides
    fun feedEntryDao(database: RssFeedDatabase): FeedEntryDao = database.feedEntryDao()

    @Provides
    fun newsSourceDao(database: RssFeedDatabase): NewsSourceDao = database.newsSourceDao()
}
