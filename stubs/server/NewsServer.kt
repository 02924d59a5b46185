// Stand-in for the servers the app reaches: the feed hosts, the news search and trending API
// (api.feedhub.example), the publishers' article pages and images, the logo and favicon hosts, the
// provider accounts' profile photos (photos.accounts.example), and
// the geolocation and weather APIs (api.geo.example, api.weather.example; see GeoWeather.kt), the
// identitytoolkit sign-in API (see IdentityToolkit.kt), the live-news and games APIs with the
// game pages (see LiveGames.kt), and the podcast directory and feeds (api.podcasts.example,
// feeds.podcasts.example; see Podcasts.kt).
// It runs on 127.0.0.1 (okhttp's MockWebServer); the app reaches it through its pref_api_server
// setting as <server>/<host>/<path>. Feeds come from the files under data/feeds; every other answer
// is computed from the request and those files. Links in its answers lead back to itself.
package stubs.server

import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.Deflater

class NewsServer : Dispatcher() {

    /** One feed item and the feed it came from. */
    class Item(val feedTitle: String, val feedLink: String, val element: Element) {
        val title: String get() = element.selectFirst("title")!!.text()
        val link: String get() = element.selectFirst("link")!!.text()
        val text: String get() = Jsoup.parse(element.selectFirst("description")?.text().orEmpty()).text()
        val author: String get() = element.selectFirst("author")?.text().orEmpty()
        val date: Long get() = DATE.parse(element.selectFirst("pubDate")!!.text())!!.time

        /** How many of the query's words the title and text hold. */
        fun matches(words: List<String>) = words(title + " " + text).let { own -> words.count { it in own } }
    }

    private val web = MockWebServer()
    private val geoWeather by lazy { GeoWeather() }
    private val identityToolkit by lazy { IdentityToolkit() }
    private val liveGames by lazy { LiveGames() }
    private val podcasts by lazy { Podcasts() }
    private val loopback = InetAddress.getByName("127.0.0.1")

    /** Requests served so far, as host/path?query. */
    val requests: MutableList<String> = mutableListOf()

    /** The address to put in the app's pref_api_server setting. */
    val url: String get() = web.url("/").toString().trimEnd('/')

    /** Every item of every feed file. */
    val items: List<Item> by lazy {
        resource("feeds").let { java.io.File(it.toURI()) }.walk().filter { it.isFile }.flatMap { file ->
            val channel = Jsoup.parse(file.readText(), "", Parser.xmlParser()).selectFirst("channel")!!
            channel.select("item").map { Item(channel.selectFirst("title")!!.text(), channel.selectFirst("link")!!.text(), it) }
        }.toList()
    }

    fun start(): NewsServer {
        web.dispatcher = this
        web.start(loopback, 0)
        return this
    }

    override fun shutdown() = web.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val requestUrl = request.requestUrl!!
        val host = requestUrl.pathSegments.first()
        val path = requestUrl.encodedPath.removePrefix("/$host")
        synchronized(requests) { requests += "$host$path" + (requestUrl.query?.let { "?$it" } ?: "") }
        val server = "http://${request.getHeader("Host")}"
        val item = items.firstOrNull { it.link == "https://$host$path" }
        liveGames.answer(server, host, path)?.let { return it }
        return when {
            // Search ranks only the feed files' items, by how many query words each holds and then
            // by date. It reads only q, with no paging.
            host == "api.feedhub.example" && path == "/v1/news/search" -> rss(server, search(requestUrl))
            host == "api.feedhub.example" && path == "/v1/news/trending" -> trending()
            host == "api.geo.example" || host == "api.weather.example" ->
                // It listens on loopback only, so a caller not behind a proxy is on this device.
                geoWeather.answer(host, path, requestUrl, request.getHeader("X-Forwarded-For")?.substringBefore(',')?.trim()
                    ?: loopback.hostAddress) ?: MockResponse().setResponseCode(404)
            host == "www.googleapis.com" || host == "identitytoolkit.googleapis.com" -> identityToolkit.answer(path, request.body.readUtf8())
            host == "api.podcasts.example" || host == "feeds.podcasts.example" -> podcasts.answer(host, path, requestUrl) ?: MockResponse().setResponseCode(404)
            item != null -> article(server, item)
            path.endsWith(".png") || path.endsWith(".jpg") || "favicon" in path || host.startsWith("logo.") || host.startsWith("images.") -> image("$host$path${requestUrl.query}")
            else -> resourceText("feeds/$host$path")?.let { feed(server, it) } ?: MockResponse().setResponseCode(404)
        }
    }

    /** Items whose title or text hold a word of the query, those holding the most first, then the newest. */
    fun search(url: HttpUrl): List<Item> {
        val words = words(url.queryParameter("q").orEmpty()).toList()
        return items.map { it to it.matches(words) }.filter { it.second > 0 }
            .sortedWith(compareByDescending<Pair<Item, Int>> { it.second }.thenByDescending { it.first.date }).map { it.first }
    }

    /** The topics of data/trending.json that some items cover, the most covered first. */
    private fun trending(): MockResponse {
        // Topics come only from trending.json and are ranked by how many feed items match each
        // query, not by any real trend.
        val topics = resourceText("trending.json")!!
        val candidates = Regex("\"name\":\\s*\"([^\"]+)\",\\s*\"query\":\\s*\"([^\"]+)\"").findAll(topics).map { it.groupValues[1] to it.groupValues[2] }
        val ranked = candidates.map { (name, query) -> Triple(name, query, items.count { it.matches(listOf(query)) > 0 }) }
            .filter { it.third > 0 }.sortedByDescending { it.third }
        val json = ranked.joinToString(",", "{\"topics\":[", "]}") { "{\"name\":\"${it.first}\",\"query\":\"${it.second}\"}" }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(json)
    }

    private fun rss(server: String, found: List<Item>): MockResponse {
        val body = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel>")
            .append("<title>News search</title><link>https://api.feedhub.example/</link>")
        for (item in found) {
            val copy = item.element.clone()
            copy.appendElement("source").attr("url", item.feedLink).text(item.feedTitle)
            body.append(copy.outerHtml())
        }
        return feed(server, body.append("</channel></rss>").toString())
    }

    /** A feed document whose article and image links lead to this server. */
    private fun feed(server: String, xml: String) = MockResponse()
        .setHeader("Content-Type", "application/rss+xml; charset=utf-8")
        .setBody(xml.replace(Regex("https://((?:images\\.)?[a-z]+\\.example/[^<\"\\s]+)"), "$server/$1"))

    /** The article page of an item, with the meta tags that reader mode reads. */
    private fun article(server: String, item: Item): MockResponse {
        val page = Document.createShell(item.link).apply {
            title(item.title)
            head().appendElement("meta").attr("property", "og:site_name").attr("content", item.feedTitle)
            head().appendElement("meta").attr("property", "article:author").attr("content", item.author)
            head().appendElement("meta").attr("property", "og:image").attr("content", item.link.replace(".html", ".png").replace("https://", "$server/images."))
            body().appendElement("article").apply {
                appendElement("h1").text(item.title)
                appendElement("p").text(item.text)
                // The body is only the title, the feed text and a fixed closing line, not a full
                // article.
                appendElement("p").text("More on this story from ${item.feedTitle}.")
            }
        }
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page.outerHtml())
    }

    /** A small square PNG in a colour of its own for each address. */
    private fun image(key: String): MockResponse {
        // Every image, whether .jpg, favicon or logo, is the same kind of 32×32 single-colour PNG
        // sent as image/png. Its colour comes from the address's hash, and what was asked for is
        // never fetched.
        val rgb = key.hashCode()
        val size = 32
        val row = ByteArray(1 + size * 3) { i -> if (i == 0) 0 else (rgb shr (16 - 8 * ((i - 1) % 3)) and 0xff).toByte() }
        val raw = ByteArray(row.size * size).also { for (y in 0 until size) row.copyInto(it, y * row.size) }
        val png = Buffer().write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk(png, "IHDR", Buffer().writeInt(size).writeInt(size).writeByte(8).writeByte(2).writeByte(0).writeByte(0).writeByte(0).readByteArray())
        chunk(png, "IDAT", Deflater().run { setInput(raw); finish(); ByteArray(raw.size + 64).let { it.copyOf(deflate(it)) } })
        chunk(png, "IEND", ByteArray(0))
        return MockResponse().setHeader("Content-Type", "image/png").setBody(png)
    }

    private fun chunk(out: Buffer, type: String, data: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(data) }
        out.writeInt(data.size).writeUtf8(type).write(data).writeInt(crc.value.toInt())
    }

    private fun resource(path: String) = checkNotNull(javaClass.classLoader.getResource("data/$path")) { "no data/$path" }

    private fun resourceText(path: String) = javaClass.classLoader.getResource("data/$path")?.readText()

    private companion object {
        val DATE = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US)

        fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.toSet()
    }
}
