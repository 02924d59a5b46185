/*
 * Turns a podcast feed URL into a Podcast. It loads the feed text, wraps it as a SAX InputSource
 * and parses it with ROME into a SyndFeed. It then reads the iTunes module and builds the result
 * with createPodcastFromSyndFeed. Failures while parsing or building are logged and yield null
 * rather than propagating.
 */
package com.garvolor.casts.mediaplayer.network.rss

import com.rometools.modules.itunes.FeedInformation
import com.rometools.rome.io.SyndFeedInput
import timber.log.Timber
import java.io.IOException
import podcast.feed.createPodcastFromSyndFeed
import podcast.feed.loadFeedText
import org.xml.sax.InputSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.StringReader

suspend fun getPodcastFromItunesFeedUrl(feedUrl: String, podcastId: String): Podcast? {
    // On IOException the feed URL itself is parsed instead, which fails and gives null.
    val feedText = try {
        loadFeedText(feedUrl)
    } catch (e: IOException) {
        feedUrl
    }
    Timber.d("Processing RSS feed: %s", feedUrl)
    // The feed text is handed to the parser as its character stream
    val inputSource = try {
        InputSource(StringReader(feedText))
    } catch (e: Exception) {
        Timber.e(e)
        return null
    }
    val syndFeed = try {
        SyndFeedInput().build(inputSource)
    } catch (e: Exception) {
        Timber.e(e)
        return null
    }
    val feedInformation = try {
        // Looked up by the iTunes namespace URI; any exception here is swallowed, so feeds without
        // iTunes data still build with feedInformation as null.
        syndFeed.getModule("http://www.itunes.com/dtds/podcast-1.0.dtd")
    } catch (e: Exception) {
        null
    } as FeedInformation?
    return try {
        createPodcastFromSyndFeed(podcastId, syndFeed, feedInformation)
    } catch (e: Exception) {
        Timber.e(e, "Couldn't create Podcast Synd Feed for uri %s", feedUrl)
        // Only this last stage also reports to Crashlytics; the earlier failures are only logged.
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}
