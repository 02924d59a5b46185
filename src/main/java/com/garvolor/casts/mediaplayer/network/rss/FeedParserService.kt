package com.garvolor.casts.mediaplayer.network.rss

import com.rometools.modules.itunes.FeedInformation
import com.rometools.rome.io.SyndFeedInput
import d0.a.a
import java.io.IOException
import podcast.feed.createPodcastFromSyndFeed
import podcast.feed.loadFeedText
import org.xml.sax.InputSource
import q.k.e.o.i

suspend fun getPodcastFromItunesFeedUrl(feedUrl: String, podcastId: String): Podcast? {
    // On IOException the feed URL itself is used instead, so the parser is given the URL to fetch.
    val loadFeedText = try {
        loadFeedText(feedUrl)
    } catch (e: IOException) {
        feedUrl
    }
    a.d.a("Processing RSS feed: %s", feedUrl)
    // The resolved value is handed to the parser as the system id of the feed
    val inputSource = try {
        InputSource(loadFeedText)
    } catch (e: Exception) {
        a.d.c(e)
        return null
    }
    val syndFeed = try {
        SyndFeedInput().build(inputSource)
    } catch (e: Exception) {
        a.d.c(e)
        return null
    }
    // A feed without the iTunes module yields null, which is passed on unchanged.
    val feedInformation = try {
        syndFeed.getModule("http://www.itunes.com/dtds/podcast-1.0.dtd")
    } catch (e: Exception) {
        null
    } as FeedInformation?
    return try {
        createPodcastFromSyndFeed(podcastId, syndFeed, feedInformation)
    } catch (e: Exception) {
        a.d.d(e, "Couldn't create Podcast Synd Feed for uri %s", feedUrl)
        i.a().c(e)
        null
    }
}
