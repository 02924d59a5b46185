/*
 * Turns an RSS or Atom stream into FeedEntry objects and derives icon URLs for a site. parseFeed
 * reads the stream with Rome and pulls each field through the app.common.util extension helpers.
 * It loads the blocked-source list once per call, asks FeedEntryFilter about each entry, and
 * builds only the entries that pass. faviconUri and logoUri reduce a site URL through domainOf and
 * attach the domain to a fixed image service, returning null instead of throwing.
 */
package app.news.article

import android.content.Context
import android.net.Uri
import app.common.util.author
import app.common.util.descriptionClean
import app.common.util.descriptionRaw
import app.common.util.imageLink
import app.common.util.link
import app.common.util.source
import app.common.util.sourceUrl
import app.common.util.title
import com.belmerix.news.lib.sources.BlockedSourcesStore
import com.google.common.net.InternetDomainName
import com.rometools.rome.io.FeedException
import com.rometools.rome.io.SyndFeedInput
import com.rometools.rome.io.XmlReader
import com.belmerix.news.lib.model.FeedEntry
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.util.Date

object FeedLoader {
    private val time = DateFormat.getTimeInstance(DateFormat.SHORT)
    private val date = DateFormat.getDateInstance(DateFormat.SHORT)

    /**
     * Requests size 72 with the domain as an encoded query parameter; a blank domain or any
     * exception from parsing or domain reduction yields null.
     */
    fun faviconUri(siteUrl: String?): Uri? {
        try {
            val domain = domainOf(android.net.Uri.parse(siteUrl))
            if (domain != null && domain.isNotEmpty()) {
                return android.net.Uri.parse("https://www.google.com/s2/favicons?sz=72").buildUpon()
                    .appendQueryParameter(
                        "domain",
                        domain
                    ).build()
            }
        } catch (_: Exception) {
        }

        return null
    }

    fun logoUri(siteUrl: String?): Uri? {
        try {
            val domain = domainOf(android.net.Uri.parse(siteUrl))
            if (domain != null && domain.isNotEmpty()) {
                return android.net.Uri.parse("https://logo.clearbit.com")
                    .buildUpon()
                    .appendPath(domain).build()
            }
        } catch (_: Exception) {
        }

        return null
    }

    // Reduces the host to its top private domain, e.g. "news.example.co.uk" -> "example.co.uk".
    fun domainOf(uri: android.net.Uri?): String? {
        // A URI without a host gives null; an invalid host or one under no known public suffix
        // makes Guava throw, which both icon methods catch.
        if (uri != null && uri.host != null) {
            var public = InternetDomainName.from(uri.host)
            if (!public.isTopPrivateDomain) {
                public = public.topPrivateDomain()
            }

            return public.toString()
        } else {
            return null
        }
    }

    @Throws(FeedException::class, IOException::class)
    fun parseFeed(context: Context, input: InputStream?, feedId: Long): List<FeedEntry> {
        val items = mutableListOf<FeedEntry>()
        // The reader is lenient; FeedException and IOException from parsing propagate to the
        // caller.
        val syndFeed = SyndFeedInput().build(XmlReader(input, true))

        // A missing or empty entry list returns an empty list without loading the blocked sources.
        if(syndFeed != null && syndFeed.entries != null && !syndFeed.entries.isEmpty()) {
            val blockedSources = BlockedSourcesStore.blockedSources(context)

            for(i in syndFeed.entries.indices) {
                val entry = syndFeed.entries[i]

                val title = entry.title()
                val link = entry.link()
                val imageLink = entry.imageLink(context)
                val author = entry.author()
                val source = entry.source(syndFeed.title)
                val sourceUrl = entry.sourceUrl(syndFeed.link)
                val descriptionRaw = entry.descriptionRaw(null)
                val descriptionClean = entry.descriptionClean(null, 1)

                // Rejected entries are dropped silently, so the result can be shorter than the
                // feed.
                if(FeedEntryFilter.isAllowed(title, link, source, sourceUrl, blockedSources)) {
                    // Each kept entry starts unread and not favorite, and its fetch date is the
                    // clock time when it is built.
                    val item = FeedEntry.FeedEntryBuilder(feedId)
                        .withTitle(title)
                        .withLink(link)
                        .withImageLink(imageLink)
                        .withAuthor(author)
                        .withSource(source)
                        .withSourceUrl(sourceUrl)
                        .withDescriptionRaw(descriptionRaw)
                        .withDescriptionClean(descriptionClean)
                        .withFetchDate(Date(System.currentTimeMillis()))
                        .withPublishDate(entry.publishedDate)
                        .withIsRead(false)
                        .withIsFavorite(false)
                        .build()

                    items.add(item)
                }
            }
        }

        return items
    }
}
