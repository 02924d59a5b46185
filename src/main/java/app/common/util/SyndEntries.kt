/*
 * Turns a ROME feed entry's fields into the strings the app keeps. Each reader trims and maps
 * blank to null, the title and descriptions lose their markup through Jsoup, and source fields
 * fall back to the feed's values passed in. The image is the first image enclosure, else the first
 * img of the description made absolute, else an address FeedEntryFilter takes from the link when
 * it differs from the link. Parsing sets no base address, so a relative src gives an empty string
 * and the next source is tried.
 */
package app.common.util

import android.content.Context
import app.news.article.FeedEntryFilter
import com.belmerix.base.settings.AppSettings
import com.rometools.rome.feed.synd.SyndEntry
import org.jsoup.Jsoup

/** The app's settings file. */
fun preferences(context: Context): AppSettings = AppSettings.getInstance(context)

/** A feed entry's fields as the app stores them: plain text, trimmed, empty as null. */
fun SyndEntry.title(): String? = title?.let { Jsoup.parse(it).text().trim() }?.ifEmpty { null }

/**
 * Falls back to the entry's uri when it has no link.
 */
fun SyndEntry.link(): String? = (link ?: uri)?.trim()?.ifEmpty { null }

fun SyndEntry.author(): String? = author?.trim()?.ifEmpty { null }

/** The entry's source, or the feed's title for a feed of one source. */
fun SyndEntry.source(feedTitle: String?): String? = (source?.title ?: feedTitle)?.trim()?.ifEmpty { null }

fun SyndEntry.sourceUrl(feedLink: String?): String? = (source?.link ?: feedLink)?.trim()?.ifEmpty { null }

/**
 * An image for the entry: an image enclosure, else the first image of its description, else one
 * that its link carries.
 */
fun SyndEntry.imageLink(context: Context): String? =
    enclosures.firstOrNull { it.type?.startsWith("image/") == true }?.url
        ?: descriptionRaw(null)?.let { Jsoup.parse(it).selectFirst("img[src]")?.absUrl("src")?.ifEmpty { null } }
        ?: link()?.let { link -> FeedEntryFilter.extractImageUri(link).takeIf { it != link } }

/** The description as the feed gives it (HTML), or [fallback]. */
fun SyndEntry.descriptionRaw(fallback: String?): String? = description?.value?.ifEmpty { null } ?: fallback

/** The description's text, its first [paragraphs] paragraphs, or [fallback]. */
fun SyndEntry.descriptionClean(fallback: String?, paragraphs: Int): String? {
    val html = descriptionRaw(null) ?: return fallback
    val body = Jsoup.parse(html).body()
    val blocks = body.select("p").map { it.text().trim() }.filter { it.isNotEmpty() }
    // With paragraphs 2 and three non-empty p blocks, the first two come back joined by a newline.
    // With no p text, the whole body's text is used, and an empty result gives fallback.
    return (if (blocks.isEmpty()) body.text().trim() else blocks.take(paragraphs).joinToString("\n")).ifEmpty { fallback }
}
