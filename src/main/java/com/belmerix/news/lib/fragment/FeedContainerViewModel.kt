package com.belmerix.news.lib.fragment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.news.article.FeedLoader
import com.belmerix.news.lib.api.FeedApi
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.db.FeedEntryDao
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.LocalRssFeed
import com.belmerix.news.lib.model.RssFeed
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.app.news.breaking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject

/** Feeds and their entries: what is stored, and fetching a feed again. */
class FeedRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val feedDao: FeedDao,
    private val feedEntryDao: FeedEntryDao
) {
    val executors: Executor by lazy { Executors.newSingleThreadExecutor() }

    /** The tabs of the news screen: the default feeds, the local one, the user's and the trending ones. */
    val feeds: LiveData<List<RssFeed>> get() = feedDao.getFeedsInTabOrder()

    /** Entries last fetched for feeds that are not stored (searches). */
    private val unstored = mutableMapOf<String?, List<FeedEntry>>()

    fun storedEntries(feed: RssFeed): List<FeedEntry> =
        if (feed.id > 0) feedEntryDao.getLatestByFeedId(feed.id) else unstored[feed.url].orEmpty()

    /** Fetches the feed from its address and stores its new entries (a feed not stored keeps them in memory). */
    fun fetch(feed: RssFeed) {
        val url = feed.url ?: throw IOException("feed ${feed.id} has no address")
        val response = FeedApi.getInstance(context).getFeed(url).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code()} for $url")
        val entries = body.byteStream().use { FeedLoader.parseFeed(context, it, feed.id) }
        if (feed.id <= 0) {
            unstored[url] = entries
            return
        }
        feedEntryDao.insertEntries(entries)
        feed.fetchDate = Date()
        feedDao.updateFeed(feed)
    }

    /** On a first start, the feeds that come with the app (res/raw/default_feeds) and the local feed. */
    fun addDefaultFeeds() {
        if (feedDao.countByType(RssFeed.TYPE_DEFAULT) > 0) return
        val defaults: List<RssFeed> = context.resources.openRawResource(R.raw.default_feeds).reader().use {
            Gson().fromJson<List<Map<String, String>>>(it, object : TypeToken<List<Map<String, String>>>() {}.type)
        }.map { RssFeed(it["name"], it["url"], it["icon"], null, RssFeed.TYPE_DEFAULT) }
        feedDao.insertFeeds(defaults + LocalRssFeed(context))
    }
}

@HiltViewModel
class FeedContainerViewModel @Inject constructor(val repository: FeedRepository) : ViewModel()
