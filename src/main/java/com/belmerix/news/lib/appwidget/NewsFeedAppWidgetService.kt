/*
 * Supplies the rows of the news-feed widget's list. For each binding, the service creates a
 * FeedEntryViewsFactory tied to the widget id in the intent. The host calls onDataSetChanged on a
 * worker thread, both initially and after notifyAppWidgetViewDataChanged. That call resolves the
 * widget's feed (the stored id, or top stories when none is stored) and keeps at most 12 of its
 * entries. getCount and getViewAt then read that list. Each row loads its images synchronously
 * with Glide, falls back to drawables on failure, and sets a fill-in intent for the provider's
 * OPEN_ARTICLE template.
 */
package com.belmerix.news.lib.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.os.bundleOf
import app.common.extensions.glideWith
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.news.article.FeedLoader
import com.belmerix.news.lib.db.FeedEntryDao
import com.belmerix.news.lib.db.FeedDao
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.belmerix.news.lib.model.FeedEntry
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(RemoteViewsService::class)
class NewsFeedAppWidgetService : Hilt_NewsFeedAppWidgetService() {

    @Inject
    lateinit var rssFeedDao: FeedDao

    @Inject
    lateinit var feedEntryDao: FeedEntryDao

    /**
     * Passing the application context keeps the factory from holding on to the service.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory = FeedEntryViewsFactory(this.applicationContext, intent, rssFeedDao, feedEntryDao)

    class FeedEntryViewsFactory(
        private val context: Context,
        intent: Intent,
        private val rssFeedDao:FeedDao,
        private val feedEntryDao:FeedEntryDao): RemoteViewsService.RemoteViewsFactory{


        private var lastFeedId:Long? = null

        private val appWidgetId :Int = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

        // Null until the first onDataSetChanged, and getCount reports 0 while it is null.
        private var entries: MutableList<FeedEntry>? = null

        override fun onCreate() {
            "onCreate: $appWidgetId".also { Timber.d(it) }
        }

        override fun onDestroy() {
            // After clearing, getCount returns 0 until the next load.
            entries?.clear()
        }

        override fun getCount(): Int = entries.run {
            this?.size ?: 0
        }

        override fun getViewAt(position: Int) = RemoteViews(context.packageName, LayoutIds.appwidget_news_feed_item).apply {
            // A position past the list returns the item layout with nothing bound.
            if(position < (entries?.size ?: 0)){
                val entry = entries?.get(position)!!
                try {
                    // The blocking get() works here because the host calls getViewAt off the main
                    // thread. Any exception from the load, such as a failed download, shows the
                    // error placeholder instead.
                    context.glideWith.asBitmap().override(300,160).load(entry.imageLink).submit(SIZE_ORIGINAL, SIZE_ORIGINAL).get().run {
                        setImageViewBitmap(ViewIds.image, this)
                    }
                } catch (e:Exception) {
                    setImageViewResource(ViewIds.image, DrawableIds.ic_placeholder_error)
                }
                setTextViewText(ViewIds.title, entry.title)
                try {
                    // Icon is fetched from the URI FeedLoader derives from the entry's source URL.
                    // Any failure shows the generic favicons drawable.
                    context.glideWith.asBitmap().override(40,40).load(FeedLoader.faviconUri(entry.sourceUrl)).submit(SIZE_ORIGINAL, SIZE_ORIGINAL).get().run {
                        setImageViewBitmap(ViewIds.source_icon, this)
                    }
                } catch (e:Exception) {
                    setImageViewResource(ViewIds.source_icon, DrawableIds.favicons)
                }
                setTextViewText(ViewIds.source, entry.source)
                setTextViewText(
                    ViewIds.publish_date,
                    entry.publishDate?.time.run {
                        this?.let {
                            DateUtils.getRelativeTimeSpanString(it, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
                        }
                    }
                )

                // The host merges this with the provider's template, and the provider's onReceive
                // reads these exact keys.
                val fillInIntent = Intent().putExtra("click_extras", bundleOf("feed_entry" to entry))

                setOnClickFillInIntent(ViewIds.root, fillInIntent)
            }
        }

        override fun getLoadingView(): RemoteViews? {
            // No custom loading view; the default one is used
            return null
        }

        override fun getViewTypeCount(): Int = 1

        // Ids are list positions, so they name row slots rather than particular entries.
        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = true

        override fun onDataSetChanged() {
            Timber.d("onDataSetChanged: ")
            // The top-stories feed is looked up by its title on every reload, and used only when
            // no feed id is stored.
            val topStoriesId = rssFeedDao.getIdByTitle(context.getString(ResourceIds.feed_title_top_stories))
            val feedId = NewsFeedAppWidgetProvider.getFeedId(context,appWidgetId, topStoriesId)
            // Up to 12 entries of the feed load on every call, the first and after a feed change too.
            entries = feedEntryDao.getEntriesByFeedId(feedId).run {
                    when {
                        isEmpty() -> {
                            Timber.d("onDataSetChanged: no feed entries found")
                            ArrayList()
                        }
                        else -> {
                            Timber.d("onDataSetChanged: taking 12 feed entries")
                            // Example: a feed with 30 entries keeps the first 12 in the order the
                            // DAO returns them.
                            take(12).toMutableList()
                        }
                    }
                }
            lastFeedId = feedId
        }


    }

}
