/*
 * Feeds one hand-written RSS document through FeedLoader.parseFeed and checks which items become
 * entries and what fields they get. The document holds one clean item, one with its image in a
 * link parameter, and several that each break a single rule. The blocked host is written to the
 * server-values prefs before parsing. FeedEntryFilter's image and allow checks are also called on
 * their own.
 */
package com.belmerix.news

import app.news.article.FeedEntryFilter
import app.news.article.FeedLoader
import com.belmerix.launcher3.config.ServerValuesExtension
import com.rometools.rome.feed.synd.SyndEntryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FeedLoaderTest : AppTest() {

    /**
     * A null title or link leaves that tag out, which lets the test build items that lack them.
     */
    private fun item(title: String?, link: String?, extra: String = "") =
        "<item>${title?.let { "<title>$it</title>" } ?: ""}${link?.let { "<link>$it</link>" } ?: ""}$extra</item>"

    @Test
    fun entriesNeedATitleAValidLinkAndASourceThatIsNotBlocked() {
        ServerValuesExtension.getServerValuesPrefs(app).edit().putString("blocked_sources", "junk.example").commit()
        val rss = """<rss version="2.0"><channel><title>Mixed</title><link>https://mixed.example/</link>
            ${item("Kept &amp; clean", "https://mixed.example/a.html",
                "<description><![CDATA[<p><img src='https://img.example/a.png'/>First part.</p><p>Second part.</p>]]></description>")}
            ${item(null, "https://mixed.example/b.html")}
            ${item("No link", null)}
            ${item("Bad link", "not a link")}
            ${item("Blocked by link", "https://junk.example/c.html")}
            ${item("Blocked by source", "https://mixed.example/d.html", "<source url=\"https://junk.example/\">Junk</source>")}
            ${item("Image from its link", "https://mixed.example/e.html?image_uri=https%3A%2F%2Fimg.example%2Fe.png",
                "<enclosure url=\"https://img.example/enclosed.png\" type=\"text/html\" length=\"1\"/>")}
            </channel></rss>"""
        // The id 7 passed here is copied onto every kept entry.
        val entries = FeedLoader.parseFeed(app, rss.byteInputStream(), 7)

        // Only two items pass, and the escaped ampersand in the first title is decoded. Items with
        // no title, no link, a link that is not a URL, or a link or source on the blocked host are
        // dropped.
        assertEquals(listOf("Kept & clean", "Image from its link"), entries.map { it.title })
        val kept = entries[0]
        assertEquals(listOf(7L, 7L), entries.map { it.feedId })
        // The image comes from the img in the description's HTML, and the clean description keeps
        // only the first paragraph's text.
        assertEquals("https://img.example/a.png", kept.imageLink)
        assertEquals("First part.", kept.descriptionClean)
        // With no source tag, source and sourceUrl take the channel's title and link.
        assertEquals("Mixed" to "https://mixed.example/", kept.source to kept.sourceUrl)
        // The image_uri parameter in the link is URL-decoded and used as the image, rather than
        // the text/html enclosure.
        assertEquals("https://img.example/e.png", entries[1].imageLink)
        assertEquals("https://img.example/e.png", FeedEntryFilter.extractImageUri("https://mixed.example/e.html?image_uri=https%3A%2F%2Fimg.example%2Fe.png"))
        // an entry read without a <source> is refused, as its source is unknown
        assertEquals(false, FeedEntryFilter.isEntryAllowed(SyndEntryImpl().apply { title = "No source"; link = "https://mixed.example/f.html" }, null))
    }
}
