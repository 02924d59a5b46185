/*
 * Runs as a background WorkManager job that posts news-article notifications, choosing between two
 * paths from the "action" string in its input data after a quiet-hours check. The single-article
 * path takes a FeedEntry from JSON input, or else searches the database through widening time
 * windows, then posts it with block and share buttons and marks it read. The grouped path turns
 * recent top entries from two named feeds into separate notifications plus one InboxStyle summary,
 * all sharing one group key so the system bundles them. Both DAOs are supplied by Hilt, and each
 * path draws notification ids from separate fixed ranges in the companion object.
 */
package com.belmerix.news.lib.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Spanned
import android.text.SpannedString
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.belmerix.common.utils.canDownloadImages
import com.belmerix.common.utils.glide
import com.belmerix.common.utils.logEvent
import com.belmerix.common.utils.preferences
import com.belmerix.common.utils.shouldPostNotification
import com.belmerix.news.lib.R
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.news.lib.db.FeedEntryDao
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.deeplinks.DeepLinkIntents
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.notifications.article.ArticleNotification
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber
import java.util.Calendar
import java.util.Locale

/**
 * WorkManager creates this worker through Hilt's assisted injection: the context and parameters
 * come from WorkManager, and the two DAOs come from the dependency graph.
 */
@HiltWorker
class FeedArticleNotificationService @AssistedInject constructor(@Assisted appContext: Context,
                                     @Assisted workerParams: WorkerParameters,
                                     private val rssFeedDao: FeedDao,
                                     private val feedEntryDao: FeedEntryDao) : CoroutineWorker(appContext, workerParams) {

    companion object {
        const val ACTION_POST_ARTICLE = "com.belmerix.news.lib.action.POST_ARTICLE"

        const val ACTION_POST_ARTICLE_GROUP = "com.belmerix.news.lib.action.POST_ARTICLE_GROUP"

        /**
         * JSON of the [FeedEntry] to post
         */
        const val KEY_FEED_ENTRY = "feed_entry"

        const val KEY_CHANNEL_ID = "channel_id"

        const val KEY_CHANNEL_NAME = "channel_name"

        /**
         * Counter-assigned ids run from NOTIFICATION_ID_OFFSET to offset plus this value
         * inclusive, which is 100 to 110 (eleven ids). The briefing ids start at 150, so the two
         * ranges do not overlap.
         */
        const val NOTIFICATION_ID_RANGE_CYCLES = 10
        const val NOTIFICATION_ID_OFFSET = 100
        const val NOTIFICATION_ID_MORNING_BRIEFING = 150
    }

    /**
     * Returns success when nothing needs posting, failure for an unknown action (so WorkManager
     * does not rerun it), and retry for any exception thrown while posting.
     */
    override suspend fun doWork(): Result {
        try {
            val action = inputData.getString("action")
            Timber.d("doWork: action = [$action]")
            // outside of 6:00 - 23:00 only post when allowed to
            if (!applicationContext.shouldPostNotification() && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) !in 6..22) {
                Timber.d("doWork: don't bother me")
                return Result.success()
            }
            when (action) {
                ACTION_POST_ARTICLE -> postArticle()
                ACTION_POST_ARTICLE_GROUP -> postArticleGroup()
                else -> {
                    Timber.d("doWork: invalid action")
                    return Result.failure()
                }
            }
        } catch (e: Exception) {
            Timber.e("doWork: error posting notification, ${e.message}")
            // Failures in either posting path land here and are reported to Crashlytics wrapped
            // with a fixed message. Returning retry makes WorkManager reschedule the whole job.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("error posting notification", e))

            return Result.retry()
        }
        return Result.success()
    }

    /**
     * Shared base for the briefing notifications. OnlyAlertOnce keeps re-posts under the same id
     * silent, and the group key equals the channel id, which lets the children and their summary
     * bundle together.
     */
    private fun createNotificationBuilder(channelId: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(applicationContext, channelId)
                .apply {
                    setOnlyAlertOnce(true)
                    setAutoCancel(true)
                    setShowWhen(false)
                    setSound(null)
                    setColorized(true)
                    setColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                    setSmallIcon(R.drawable.ic_stat_logo)
                    setGroup(channelId)
                }
    }

    /**
     * Builds a back stack of activities: the feed screen first, then an optional article screen on
     * top. The notification id is the request code, so each notification keeps its own
     * PendingIntent when FLAG_UPDATE_CURRENT replaces extras.
     */
    private fun createContentIntent(notificationId: Int, feed: RssFeed?, feedEntry: FeedEntry?) = run {
        val intents = mutableListOf<Intent>()
        intents.add(Intent(applicationContext, CustomContentActivity::class.java)
                .putExtra("feed", feed))
        // An entry whose link contains "portal.example" opens in a Custom Tab, and any other entry
        // opens the enticement deep link. runCatching drops a failed second intent, so the
        // notification still opens the feed screen.
        if (feedEntry != null) {
            runCatching {
                intents.add(if (feedEntry.link?.contains("portal.example") == true) {
                    CustomTabsIntent.Builder()
                            .build()
                            .intent
                            .setData(Uri.parse(feedEntry.link))
                } else {
                    DeepLinkIntents.EnticementIntents.createEnticementIntent(applicationContext, feedEntry)
                })
            }
        }
        // The flags go on a copy of the root intent so the stack starts in a fresh, cleared task
        // above home. getActivities shows the last intent in the array.
        intents[0] = Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
        PendingIntent.getActivities(applicationContext,
                notificationId,
                intents.toTypedArray(),
                PendingIntent.FLAG_UPDATE_CURRENT,
                null)
    }

    /**
     * Without a KEY_FEED_ENTRY payload, entries are looked up with cutoffs that step further back.
     * The first cutoff is now minus 12 hours for each non-top-stories channel in turn. Then comes
     * now minus 24 hours for the local feed, then now minus 4 days for the two general queries.
     */
    private fun postArticle() {
        var feedEntry = inputData.getString(KEY_FEED_ENTRY)?.let {
            Gson()
                    .fromJson(it, FeedEntry::class.java)
        }
        if (feedEntry == null) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.HOUR_OF_DAY, -12)
            val topStoriesChannelId = rssFeedDao.getIdByTitle(applicationContext.getString(R.string.feed_title_top_stories))
            feedEntry = feedEntryDao.getAllChannelIds()
                    .filter { it != topStoriesChannelId }
                    .run {
                        // Channels are tried in the order getAllChannelIds returns them, and the
                        // loop stops at the first channel that yields an entry.
                        if (isEmpty()) {
                            null
                        } else {
                            var topEntry: FeedEntry? = null
                            for (index in 0 until size) {
                                if (topEntry != null) {
                                    break
                                }
                                topEntry = feedEntryDao.getTopEntry(get(index), calendar.time)
                            }
                            topEntry
                        }
                    }
            calendar.add(Calendar.HOUR_OF_DAY, -12)
            if (feedEntry == null) {
                val localChannelId = rssFeedDao.getIdByTitle(applicationContext.getString(R.string.feed_title_local))
                // The local feed is queried only when getIdByTitle returned a positive id.
                if (localChannelId > 0) {
                    feedEntry = feedEntryDao.getTopEntry(localChannelId, calendar.time)
                }
            }
            // The calendar has already moved back 24 hours, so this leaves it 4 days before now,
            // and both later queries receive that same time.
            calendar.add(Calendar.DAY_OF_YEAR, -3)
            if (feedEntry == null) {
                feedEntry = feedEntryDao.getTopEntrySince(calendar.time)
            }
            if (feedEntry == null) {
                feedEntry = feedEntryDao.getTopEntryInLastDay(calendar.time)
            }
        }
        if (feedEntry != null) {
            val rssFeed = rssFeedDao.getFeedById(feedEntry.feedId)
            // The channel name falls back from the input value, to the feed's name, to a headline
            // string. The channel id falls back to that name, lowercased with spaces turned into
            // hyphens, so "World News" becomes "world-news".
            val channelName = inputData.getString(KEY_CHANNEL_NAME)
                    ?: rssFeed?.name
                    ?: applicationContext.getString(R.string.notif_reason_headline)
            val channelId = inputData.getString(KEY_CHANNEL_ID)
                    ?: channelName.toLowerCase(Locale.ROOT).replace(" ", "-")
            val builder = ArticleNotification(channelId, channelName, feedEntry)
            val notificationManager = NotificationManagerCompat.from(applicationContext)
            // Notification channels exist only from Android O, so the channel is created only on
            // those versions.
            if (SDK_INT >= Build.VERSION_CODES.O) {
                builder.createChannel(applicationContext, notificationManager)
            }
            // A positive id from ArticleNotification is used as it is. Otherwise the stored
            // counter supplies the id and then advances, wrapping after 10. For example, a stored
            // 10 is written back as 0 and gives id 110.
            val notificationId = builder.id.let {
                if (it > 0) {
                    it
                } else {
                    // cycle through a small range of notification ids
                    val nextId = applicationContext.preferences().getInt("launcher.next_notif_id", 0)
                    applicationContext.preferences().putInt("launcher.next_notif_id", if (nextId >= NOTIFICATION_ID_RANGE_CYCLES) 0 else nextId + 1)
                    nextId + NOTIFICATION_ID_OFFSET
                }
            }
            // Block and share buttons are added only when the feed id is not -1 and the entry has
            // both a source and a source URL.
            val notification = if (rssFeed?.id == -1L || feedEntry.source.isNullOrEmpty() || feedEntry.sourceUrl.isNullOrEmpty()) {
                builder.build(applicationContext)
            } else {
                val blockIntent = Intent(applicationContext, FeedArticleNotificationActivity::class.java)
                        .setAction(applicationContext.packageName + ".action.BLOCK_SOURCE")
                        .putExtra("notification_id", notificationId)
                        .putExtra("feed_entry", feedEntry)
                // Request codes of id plus 700 and id plus 800 keep the two button PendingIntents
                // apart. For ids 100 to 110 they fall in 800 to 810 and 900 to 910.
                val blockAction = NotificationCompat.Action.Builder(R.drawable.ic_block_white_24dp,
                        applicationContext.getString(R.string.notification_action_block_source),
                        PendingIntent.getActivity(applicationContext, notificationId + 700, blockIntent, PendingIntent.FLAG_UPDATE_CURRENT)).build()
                val shareIntent = Intent(applicationContext, FeedArticleNotificationActivity::class.java)
                        .setAction(applicationContext.packageName + ".action.SHARE_ARTICLE")
                        .putExtra("notification_id", notificationId)
                        .putExtra("feed_entry", feedEntry)
                val shareAction = NotificationCompat.Action.Builder(R.drawable.ic_share_white_24dp,
                        applicationContext.getString(R.string.notification_action_share_article),
                        PendingIntent.getActivity(applicationContext, notificationId + 800, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT)).build()
                builder.build(applicationContext, blockAction, shareAction)
            }
            notificationManager.notify(notificationId, notification)
            // The entry is flagged read and saved only after notify has been called.
            feedEntryDao.setRead(feedEntry.apply { isRead = true })
            logEvent(applicationContext, "enticement_posted")
        } else {
            Timber.d("postArticle: no suitable feed entry with image found")
        }
    }

    /**
     * Takes top entries from the top-stories and local feeds over the last day, with 5 passed as
     * the count argument. Each entry gets its own notification under ids 151, 152 and so on, and a
     * summary goes under id 150.
     */
    private fun postArticleGroup() {
        val topStoriesChannelId = rssFeedDao.getIdByTitle(applicationContext.getString(R.string.feed_title_top_stories))
        val localChannelId = rssFeedDao.getIdByTitle(applicationContext.getString(R.string.feed_title_local))
        val fromTime = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis
        val feedEntries = feedEntryDao.getAllTopEntriesInRange(longArrayOf(topStoriesChannelId, localChannelId), fromTime, 5)
        val notificationManager: NotificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = applicationContext.getString(R.string.notif_channel_id_morning_briefing)
        val channelName = applicationContext.getString(R.string.notif_channel_name_morning_briefing)
        if (SDK_INT >= Build.VERSION_CODES.O) {
            // The briefing channel is low importance, with no sound, lights, vibration or badge,
            // and is visible on the lock screen.
            NotificationChannel(channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_LOW).apply {
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                setSound(null, null)
                setShowBadge(false)
                enableLights(false)
                enableVibration(false)
            }.let(notificationManager::createNotificationChannel)
        }
        val inboxStyle = NotificationCompat.InboxStyle()
        var lastMessage: Spanned? = null
        feedEntries.run {
            map { feedEntry ->
                feedEntry.run {
                    // The double-bang throws if an entry's feed is missing. doWork catches that
                    // and returns retry, so no notification from this batch is posted.
                    val rssFeed = rssFeedDao.getFeedById(feedEntry.feedId)!!
                    val channelTitle = SpannedString(rssFeed.name)
                    // The HTML description becomes both a line in the summary's inbox and this
                    // entry's content text. lastMessage keeps whichever entry was mapped last.
                    descriptionRaw.let {
                        (it ?: "").let {
                            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        }
                    }.also {
                        lastMessage = it
                        inboxStyle.addLine(it)
                    }.let { message ->
                        createNotificationBuilder(channelId).run {
                            setContentTitle(channelTitle)
                            setContentText(message)
                            // The entry id converted to Int is the request code for both the
                            // content and delete PendingIntents, which keeps them separate for
                            // each entry.
                            setContentIntent(createContentIntent(feedEntry.id.toInt(), rssFeed, feedEntry))
                            setDeleteIntent(FeedArticleNotificationReceiver.createPendingIntent(applicationContext, feedEntry.id.toInt(), rssFeed, feedEntry))
                            setGroup(channelId)
                            feedEntry.imageLink?.let { imageLink ->
                                Timber.d("getImageBitmap: imageLink = [${imageLink}]")
                                // No image is fetched when downloads are disallowed or there is no
                                // image link. The notification is then posted without a large icon
                                // or big-picture style.
                                if (!applicationContext.canDownloadImages) {
                                    null
                                } else {
                                    try {
                                        // get() blocks the worker until Glide returns a 440 by 330
                                        // bitmap or throws. A failed download only logs and leaves
                                        // out the image.
                                        applicationContext.glide().asBitmap().load(imageLink).submit(440, 330).get()
                                    } catch (exception: Exception) {
                                        Timber.d("getImageBitmap: error downloading feed entry image, ${exception.message}")
                                        null
                                    }
                                }
                            }?.let { image: Bitmap ->
                                setLargeIcon(image)
                                NotificationCompat.BigPictureStyle(this).run {
                                    // In the expanded view, the large icon is replaced by the
                                    // app's launcher icon decoded from resources, while the
                                    // downloaded image becomes the big picture.
                                    BitmapFactory.decodeResource(applicationContext.resources, applicationContext.applicationInfo.icon).let {
                                        bigLargeIcon(it)
                                    }
                                    bigPicture(image)
                                    setBigContentTitle(channelTitle)
                                    setSummaryText(message)
                                    setStyle(this)
                                }
                            }
                            build()
                        }
                    }
                }
            }
        }.apply {
            // The summary is posted only when at least one child was built, and only after the
            // children, all under the same group key.
            if (isNotEmpty()) {
                forEachIndexed { index: Int, notification: Notification ->
                    (NOTIFICATION_ID_MORNING_BRIEFING + index + 1)
                            .let { notificationId ->
                                notificationManager.notify(notificationId, notification)
                            }
                }
                // The summary has no feed or entry, so its content intent opens only the feed
                // screen, with id 150 as the request code.
                createNotificationBuilder(channelId).run {
                    setContentTitle(channelName)
                    setContentText(lastMessage)
                    setContentIntent(createContentIntent(NOTIFICATION_ID_MORNING_BRIEFING, null, null))
                    setDeleteIntent(FeedArticleNotificationReceiver.createPendingIntent(applicationContext, NOTIFICATION_ID_MORNING_BRIEFING, null, null))
                    setStyle(inboxStyle)
                    setGroupSummary(true)
                    setGroup(channelId)
                    notificationManager.notify(NOTIFICATION_ID_MORNING_BRIEFING, build())
                }
            }
        }
    }
}
