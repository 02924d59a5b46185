// Part of the stand-in server (see NewsServer.kt): the podcast directory (api.podcasts.example), an
// iTunes-style search, lookup and chart API, and the podcasts' RSS feeds (feeds.podcasts.example) with
// the iTunes module's fields. The catalogue is data/podcasts/podcasts.csv, the episodes
// data/podcasts/episodes.csv; searches match the catalogue by term and genre, charts rank it by ratings.
package stubs.server

import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import org.jsoup.nodes.Entities

/**
 * Loads both CSV files once, when the object is built, and answers each request from those lists:
 * answer() turns the host and path into either a JSON result list or one show's RSS feed, and
 * returns null for any other address.
 */
class Podcasts {
    class Show(val id: Int, val name: String, val author: String, val genre: String, val ratings: Int, val description: String)
    class Episode(val showId: Int, val number: Int, val date: String, val seconds: Int, val title: String, val summary: String)

    private fun csv(path: String) = javaClass.classLoader.getResource("data/$path")!!.readText().lines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split(',', limit = 6) }

    val shows = csv("podcasts/podcasts.csv").map { Show(it[0].toInt(), it[1], it[2], it[3], it[4].toInt(), it[5]) }
    val episodes = csv("podcasts/episodes.csv").map { Episode(it[0].toInt(), it[1].toInt(), it[2], it[3].toInt(), it[4], it[5]) }

    /** The answer to [host]/[path], or null when neither the directory nor the feeds have it. */
    fun answer(host: String, path: String, url: HttpUrl): MockResponse? {
        val genre = url.queryParameter("genre")?.takeIf { it.isNotEmpty() }
        val inGenre = shows.filter { genre == null || it.genre.equals(genre, ignoreCase = true) }
        return when ("$host$path") {
            "api.podcasts.example/search" -> {
                val words = url.queryParameter("term").orEmpty().lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }
                results(inGenre.filter { show ->
                    val text = "${show.name} ${show.author} ${show.genre}".lowercase()
                    words.isNotEmpty() && words.all { it in text }
                })
            }
            "api.podcasts.example/top" -> results(inGenre.sortedByDescending { it.ratings })
            "api.podcasts.example/lookup" -> results(shows.filter { it.id.toString() == url.queryParameter("id") })
            else -> shows.firstOrNull { "$host$path" == "feeds.podcasts.example/${it.id}.xml" }?.let(::feed)
        }
    }

    private fun episodesOf(show: Show) = episodes.filter { it.showId == show.id }.sortedByDescending { it.date }

    private fun results(found: List<Show>): MockResponse {
        val results = found.map { show ->
            val latest = episodesOf(show).firstOrNull()?.date
            mapOf("wrapperType" to "track", "kind" to "podcast", "collectionId" to show.id, "trackId" to show.id,
                "artistName" to show.author, "collectionName" to show.name, "trackName" to show.name,
                "collectionViewUrl" to "https://podcasts.example/podcast/${show.id}", "trackViewUrl" to "https://podcasts.example/podcast/${show.id}",
                "feedUrl" to "https://feeds.podcasts.example/${show.id}.xml",
                "artworkUrl60" to "https://images.podcasts.example/${show.id}/60.png", "artworkUrl100" to "https://images.podcasts.example/${show.id}/100.png",
                "releaseDate" to latest, "timestamp" to latest, "country" to "USA", "primaryGenreName" to show.genre, "genres" to listOf(show.genre))
        }
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(Gson().toJson(mapOf("resultCount" to results.size, "results" to results)))
    }

    private fun feed(show: Show): MockResponse {
        fun escaped(text: String) = Entities.escape(text)
        val body = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
            .append("<rss version=\"2.0\" xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\"><channel>")
            .append("<title>${escaped(show.name)}</title><link>https://podcasts.example/podcast/${show.id}</link>")
            .append("<description>${escaped(show.description)}</description><itunes:author>${escaped(show.author)}</itunes:author>")
            .append("<itunes:summary>${escaped(show.description)}</itunes:summary><itunes:category text=\"${escaped(show.genre)}\"/>")
            .append("<itunes:image href=\"https://images.podcasts.example/${show.id}/600.png\"/>")
        for (episode in episodesOf(show)) {
            val date = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.parse(episode.date))
            val audio = "https://media.podcasts.example/${show.id}/${episode.number}.mp3"
            body.append("<item><title>${escaped(episode.title)}</title><guid isPermaLink=\"false\">podcast-${show.id}-${episode.number}</guid>")
                .append("<pubDate>$date</pubDate><description>${escaped(episode.summary)}</description>")
                .append("<enclosure url=\"$audio\" length=\"${episode.seconds * 16000}\" type=\"audio/mpeg\"/>")
                .append("<itunes:title>${escaped(episode.title)}</itunes:title><itunes:episode>${episode.number}</itunes:episode>")
                .append("<itunes:duration>${episode.seconds / 3600}:${"%02d".format(episode.seconds / 60 % 60)}:${"%02d".format(episode.seconds % 60)}</itunes:duration>")
                .append("<itunes:summary>${escaped(episode.summary)}</itunes:summary></item>")
        }
        return MockResponse().setHeader("Content-Type", "application/rss+xml; charset=utf-8").setBody(body.append("</channel></rss>").toString())
    }
}
