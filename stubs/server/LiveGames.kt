// Part of the stand-in server (see NewsServer.kt): the app backend's live-news and games APIs
// (api.feedhub.example/v1/live/playlists, /v1/games) and the game pages (games.feedhub.example/play/<id>),
// computed from data/live/playlists.csv and data/games/games.csv. Video thumbnails (i.ytimg.com) and
// game pictures are the server's computed images.
package stubs.server

import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse

class LiveGames {
    private fun rows(path: String) = javaClass.classLoader.getResource("data/$path")!!.readText().lines()
        .drop(1).filter { it.isNotBlank() }.map { it.split(',') }

    private val videos by lazy { rows("live/playlists.csv") }
    private val games by lazy { rows("games/games.csv") }

    /** The answer for a request to [host][path], or null when it is not one of these. */
    fun answer(server: String, host: String, path: String): MockResponse? = when {
        host == "api.feedhub.example" && path == "/v1/live/playlists" -> json(playlists())
        host == "api.feedhub.example" && path == "/v1/games" -> json(gameList(server))
        // The game page holds only a title, a heading and an empty canvas, with no game script.
        host == "games.feedhub.example" && path.startsWith("/play/") -> games.firstOrNull { it[0] == path.removePrefix("/play/") }
            ?.let { MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><title>${it[1]}</title></head><body><h1>${it[1]}</h1><canvas id=\"game\"></canvas></body></html>") }
            ?: MockResponse().setResponseCode(404)
        else -> null
    }

    /** One item per playlist, in the file's order, each with its videos and their thumbnails in three sizes. */
    private fun playlists() = mapOf("items" to videos.groupBy { it[0] }.map { (title, rows) ->
        mapOf("title" to title, "playlist" to mapOf("items" to rows.map { (_, id, name, channel) ->
            val thumbnails = mapOf("default" to "default", "medium" to "mqdefault", "high" to "hqdefault")
                .mapValues { mapOf("url" to "https://i.ytimg.com/vi/$id/${it.value}.jpg") }
            mapOf("id" to id, "snippet" to mapOf("title" to name, "channelTitle" to channel, "thumbnails" to thumbnails))
        }))
    })

    /** Every game, with its page on this server and its picture. */
    private fun gameList(server: String) = games.map { (id, name, category, ranking) ->
        mapOf("id" to id, "name" to name, "category" to category, "ranking" to ranking.toDouble(),
            "url" to "$server/games.feedhub.example/play/$id", "imageUrl" to "https://games.feedhub.example/images/$id.png")
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(body))
}
