package com.belmerix.news.lib.data

import android.content.Context
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.db.FeedEntryDao
import com.belmerix.news.lib.db.NewsSourceDao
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

    @Provides
    fun feedDao(database: RssFeedDatabase): FeedDao = database.feedDao()

    @Provides
    fun feedEntryDao(database: RssFeedDatabase): FeedEntryDao = database.feedEntryDao()

    @Provides
    fun newsSourceDao(database: RssFeedDatabase): NewsSourceDao = database.newsSourceDao()
}
