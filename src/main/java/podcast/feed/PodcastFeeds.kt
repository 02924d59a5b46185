/*
 * Fetches feed text over HTTP and turns a parsed Rome feed, with its iTunes module, into a
 * Podcast. loadFeedText runs the blocking call off the main thread and throws on any non-success
 * status. createPodcastFromSyndFeed prefers iTunes fields over plain RSS fields at each step.
 */
package podcast.feed

import com.belmerix.launcher3.app.HttpClientInitializer
import com.garvolor.casts.mediaplayer.network.rss.Podcast
import com.garvolor.casts.mediaplayer.network.rss.data.PodcastEpisode
import com.rometools.modules.itunes.EntryInformation
import com.rometools.modules.itunes.FeedInformation
import com.rometools.modules.itunes.ITunes
import com.rometools.rome.feed.synd.SyndFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.IOException

/** The text of the feed at [url], through the app's shared client. */
@Throws(IOException::class)
suspend fun loadFeedText(url: String): String = withContext(Dispatchers.IO) {
    // execute() blocks, hence the IO dispatcher, and use closes the response even when an
    // exception is thrown.
    HttpClientInitializer.sharedClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
        response.body!!.string()
    }
}

/** The podcast [feed] describes, its iTunes fields ([info]) first; episodes without an audio enclosure are left out. */
fun createPodcastFromSyndFeed(podcastId: String, feed: SyndFeed, info: FeedInformation?): Podcast? {
    // A feed without a title yields no podcast at all.
    val title = feed.title ?: return null
    val image = info?.imageUri ?: feed.image?.url
    // The index counts every entry, skipped ones too; with 10 entries and no iTunes episode
    // numbers, the first entry gets 10 and the last gets 1.
    val episodes = feed.entries.mapIndexedNotNull { index, entry ->
        val enclosure = entry.enclosures.firstOrNull() ?: return@mapIndexedNotNull null
        // This is null when the entry carries no iTunes module, so each iTunes field falls back to
        // its RSS counterpart.
        val entryInfo = entry.getModule(ITunes.URI) as EntryInformation?
        PodcastEpisode(
            guid = entry.uri ?: enclosure.url,
            podcastId = podcastId,
            title = entryInfo?.title ?: entry.title,
            description = entryInfo?.summary ?: entry.description?.value,
            episodeNumber = entryInfo?.episode?.toLong() ?: (feed.entries.size - index).toLong(),
            link = entry.link,
            author = entryInfo?.author ?: entry.author,
            pubDate = entry.publishedDate?.time?.toString(),
            url = enclosure.url,
            duration = entryInfo?.duration?.milliseconds,
            type = enclosure.type,
            albumArtUri = entryInfo?.imageUri ?: image,
        )
    }
    return Podcast(podcastId, title, info?.author ?: feed.author, info?.summary ?: feed.description, image, episodes)
}
