// Part of the stand-in server (see NewsServer.kt): the geolocation API (api.geo.example) and the
// weather API (api.weather.example). Places with their IP networks and climates come from
// data/geo/places.csv, weather conditions with their names in a few languages from
// data/weather/conditions.csv, the storms of a season from data/weather/hurricanes.json; each answer
// is computed from these, the request (place, units, language, year) and the clock.
package stubs.server

import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Random
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class GeoWeather {
    class Place(val id: Int, val locality: String, val adminArea: String, val countryCode: String, val countryName: String,
                val lat: Double, val lon: Double, val janC: Double, val julC: Double, val networks: List<String>)

    class Condition(val id: Int, val main: String, val icon: String, val clouds: Int, val humidity: Int, val weight: Int,
                    val names: Map<String, String>)

    /** A storm: it starts on [start] (MM-dd, UTC) of any year; track rows are hours from then, lat, lon, wind (kt), pressure (mb). */
    class Storm(val name: String, val basin: String, val start: String, val track: List<List<Double>>)

    private fun read(path: String) = javaClass.classLoader.getResource("data/$path")!!.readText()
    private fun csv(path: String) = read(path).lines().filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split(',') }
    private val gson = Gson()

    val places = csv("geo/places.csv").map {
        Place(it[0].toInt(), it[1], it[2], it[3], it[4], it[5].toDouble(), it[6].toDouble(), it[7].toDouble(), it[8].toDouble(),
            it[9].split(' ').filter(String::isNotEmpty))
    }
    private val languages = read("weather/conditions.csv").lines().first().removePrefix("# ").split(',').drop(6)
    private val conditions = csv("weather/conditions.csv").map {
        Condition(it[0].toInt(), it[1], it[2], it[3].toInt(), it[4].toInt(), it[5].toInt(), languages.zip(it.drop(6)).toMap())
    }
    private val storms = gson.fromJson(read("weather/hurricanes.json"), Array<Storm>::class.java).toList()

    /** The answer to a request for [host]/[path], or null when neither API has that path. [client]: the caller's IP. */
    fun answer(host: String, path: String, url: HttpUrl, client: String): MockResponse? {
        val now = System.currentTimeMillis() / 1000
        val lat = url.queryParameter("lat")?.toDoubleOrNull()
        val lon = url.queryParameter("lon")?.toDoubleOrNull()
        val units = url.queryParameter("units") ?: "standard"
        val lang = url.queryParameter("lang") ?: "en"
        val needsPlace = path in setOf("/geocode", "/data/2.5/weather", "/data/2.5/onecall", "/data/2.5/uvi")
        if (needsPlace && (lat == null || lon == null)) return MockResponse().setResponseCode(400)
        // Only addresses inside the networks listed in places.csv get a location, and any other
        // caller gets 404, whereas a real geolocation service places most public addresses.
        val body: Any? = when ("$host$path") {
            "api.geo.example/location" -> places.firstOrNull { p -> p.networks.any { inNetwork(client, it) } }?.let { place(it, now) }
            "api.geo.example/geocode" -> places.sortedBy { distance(lat!!, lon!!, it) }.take(5).map { place(it, now) }
            "api.geo.example/autocomplete" -> url.queryParameter("q").orEmpty().let { q ->
                places.filter { q.isNotEmpty() && it.locality.startsWith(q, ignoreCase = true) }.sortedBy { it.locality }
                    .take(url.queryParameter("limit")?.toIntOrNull() ?: 10).map { place(it, now) }
            }
            "api.weather.example/data/2.5/weather" -> current(lat!!, lon!!, now, units, lang)
            "api.weather.example/data/2.5/onecall" -> oneCall(lat!!, lon!!, now, units, lang)
            "api.weather.example/data/2.5/uvi" -> uvIndex(lat!!, lon!!, now)
            "api.weather.example/hurricanes" -> hurricanes(url.queryParameter("active") == "true",
                url.queryParameter("year")?.toIntOrNull() ?: LocalDate.now(ZoneOffset.UTC).year, now)
            else -> return null
        }
        return if (body == null) MockResponse().setResponseCode(404)
        else MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))
    }

    private fun place(p: Place, now: Long) = mapOf("id" to p.id, "time" to now * 1000, "latitude" to p.lat, "longitude" to p.lon,
        "locality" to p.locality, "adminArea" to p.adminArea, "countryCode" to p.countryCode, "countryName" to p.countryName)

    private fun inNetwork(ip: String, cidr: String): Boolean {
        fun bits(a: String) = a.split('.').takeIf { it.size == 4 }?.fold(0L) { acc, b -> acc * 256 + (b.toIntOrNull() ?: return null) }
        val (net, prefix) = cidr.split('/')
        val mask = (0xffffffffL shl (32 - prefix.toInt())) and 0xffffffffL
        val address = bits(ip) ?: return false
        return address and mask == bits(net)!! and mask
    }

    /** Degrees between two places, longitudes shrunk with latitude (near enough for choosing the nearest). */
    private fun distance(lat: Double, lon: Double, p: Place) =
        sqrt((lat - p.lat).pow(2) + ((lon - p.lon) * cos(lat * PI / 180)).pow(2))

    private fun nearest(lat: Double, lon: Double) = places.minBy { distance(lat, lon, it) }

    /**
     * Offsets come from longitude alone, rounded to whole hours: lon -73.9 gives -5 h, or -18000
     * s. Borders and daylight saving, which real local time follows, play no part.
     */
    private fun offset(lon: Double) = (lon / 15).roundToInt() * 3600L
    private fun localHour(lon: Double, t: Long) = Math.floorMod(t + (lon / 15 * 3600).toLong(), 86400L) / 3600.0
    private fun dayOfYear(t: Long) = Instant.ofEpochSecond(t).atOffset(ZoneOffset.UTC).dayOfYear
    private fun iso(t: Long) = Instant.ofEpochSecond(t).toString()
    private fun round2(x: Double) = (x * 100).roundToInt() / 100.0

    /** The condition of the weather cell (1° square) around a place, changing every six hours. */
    private fun condition(lat: Double, lon: Double, t: Long): Condition {
        val random = Random((31L * (31 * lat.roundToInt() + lon.roundToInt()) + Math.floorDiv(t, 21600L)) * -0x61c8864680b583ebL)
        random.nextInt()
        var pick = random.nextInt(conditions.sumOf { it.weight })
        return conditions.first { pick -= it.weight; pick < 0 }
    }

    /** The condition and temperature (°C) at a place at [t]: its season between its January and July means, and the hour. */
    private fun weatherAt(lat: Double, lon: Double, t: Long): Pair<Condition, Double> {
        val p = nearest(lat, lon)
        var c = condition(lat, lon, t)
        val season = (p.janC + p.julC) / 2 - (p.julC - p.janC) / 2 * cos(2 * PI * (dayOfYear(t) - 15) / 365)
        val celsius = season + 4 * (1 - c.clouds / 200.0) * cos(2 * PI * (localHour(lon, t) - 15) / 24)
        // Each condition has the same odds at every place and season. The only adjustment is that
        // rain becomes snow below 1 °C.
        if (c.main == "Rain" && celsius < 1) c = conditions.first { it.main == "Snow" }
        return c to celsius
    }

    private fun degrees(celsius: Double, units: String) = round2(when (units) {
        "imperial" -> celsius * 9 / 5 + 32
        "metric" -> celsius
        else -> celsius + 273.15
    })

    /** Steadman's apparent temperature in still air. */
    private fun feelsLike(celsius: Double, humidity: Int) =
        celsius + 0.33 * (humidity / 100.0 * 6.105 * exp(17.27 * celsius / (237.7 + celsius))) - 4

    private fun weather(c: Condition, lon: Double, t: Long, lang: String) = mapOf("id" to c.id, "main" to c.main,
        "description" to (c.names[lang] ?: c.names.getValue("en")), "icon" to c.icon + if (localHour(lon, t) in 6.0..18.0) "d" else "n")

    private fun point(lat: Double, lon: Double, t: Long, units: String, lang: String): Map<String, Any?> {
        val (c, celsius) = weatherAt(lat, lon, t)
        // These are fixed amounts instead of measured ones: 2.4 for conditions 501 and 211 and 0.6
        // for the rest, unchanged by units. They appear under rain only for Rain and Thunderstorm,
        // and under snow only for Snow.
        val precipitation = mapOf("1h" to if (c.id == 501 || c.id == 211) 2.4 else 0.6)
        return mapOf("dt" to t, "temp" to degrees(celsius, units), "feels_like" to degrees(feelsLike(celsius, c.humidity), units),
            "humidity" to c.humidity, "clouds" to c.clouds, "weather" to listOf(weather(c, lon, t, lang)),
            "rain" to precipitation.takeIf { c.main == "Rain" || c.main == "Thunderstorm" }, "snow" to precipitation.takeIf { c.main == "Snow" })
    }

    /** The start (UTC seconds) of the place's local day [days] after today. */
    private fun dayStart(lon: Double, now: Long, days: Int) = Math.floorDiv(now + offset(lon), 86400L) * 86400 - offset(lon) + days * 86400L

    private fun dayTemps(lat: Double, lon: Double, start: Long) = (0 until 24).map { weatherAt(lat, lon, start + it * 3600L).second }

    private fun current(lat: Double, lon: Double, now: Long, units: String, lang: String): Map<String, Any?> {
        val (c, celsius) = weatherAt(lat, lon, now)
        val today = dayTemps(lat, lon, dayStart(lon, now, 0))
        val p = nearest(lat, lon)
        // Pressure is not measured: it is 1022 less a fifth of the cloud cover, e.g. 1002 at 100.
        // Humidity and clouds are the condition's fixed values.
        return mapOf("coord" to mapOf("lon" to lon, "lat" to lat), "weather" to listOf(weather(c, lon, now, lang)), "base" to "stations",
            "main" to mapOf("temp" to degrees(celsius, units), "feels_like" to degrees(feelsLike(celsius, c.humidity), units),
                "temp_min" to degrees(today.min(), units), "temp_max" to degrees(today.max(), units),
                "pressure" to 1022 - c.clouds / 5, "humidity" to c.humidity),
            "clouds" to mapOf("all" to c.clouds), "dt" to now, "id" to p.id, "name" to p.locality)
    }

    private fun oneCall(lat: Double, lon: Double, now: Long, units: String, lang: String): Map<String, Any?> {
        val hour = Math.floorDiv(now, 3600L) * 3600
        val hours = offset(lon) / 3600
        val daily = (0 until 8).map { day ->
            val start = dayStart(lon, now, day)
            val temps = dayTemps(lat, lon, start)
            val (c, _) = weatherAt(lat, lon, start + 12 * 3600)
            mapOf("dt" to start + 12 * 3600, "humidity" to c.humidity, "clouds" to c.clouds,
                "weather" to listOf(weather(c, lon, start + 12 * 3600, lang)),
                "temp" to mapOf("day" to degrees(temps[12], units), "min" to degrees(temps.min(), units),
                    "max" to degrees(temps.max(), units), "night" to degrees(temps[3], units)))
        }
        // The zone is named from that offset rather than the place's own zone. For example, +5 h
        // gives Etc/GMT-5, because the tz database's Etc names reverse the sign.
        return mapOf("lat" to lat, "lon" to lon, "timezone" to if (hours == 0L) "UTC" else "Etc/GMT" + (if (hours > 0) "-" else "+") + abs(hours),
            "timezone_offset" to offset(lon), "current" to point(lat, lon, now, units, lang),
            "hourly" to (0 until 48).map { point(lat, lon, hour + it * 3600L, units, lang) }, "daily" to daily)
    }

    /** Today's noon UV index: the sun's height at the place's latitude and season, less what the clouds hold back. */
    private fun uvIndex(lat: Double, lon: Double, now: Long): Map<String, Any?> {
        val noon = dayStart(lon, now, 0) + 12 * 3600
        val declination = 23.44 * sin(2 * PI * (284 + dayOfYear(noon)) / 365)
        val zenith = abs(lat - declination)
        // A clear-sky model with no ozone, altitude or aerosol: zenith 0° under 50 % clouds gives
        // 12.5 × (1 − 0.3) = 8.75.
        val clear = if (zenith >= 90) 0.0 else 12.5 * cos(zenith * PI / 180).pow(2.5)
        val uv = clear * (1 - 0.6 * condition(lat, lon, noon).clouds / 100)
        return mapOf("lat" to lat, "lon" to lon, "date_iso" to iso(noon), "date" to noon, "value" to round2(uv))
    }

    private fun hurricanes(active: Boolean, year: Int, now: Long) = mapOf("hurricanes" to storms.mapIndexedNotNull { event, storm ->
        val birth = LocalDate.parse("$year-${storm.start}").atStartOfDay(ZoneOffset.UTC).toEpochSecond()
        val times = storm.track.map { birth + (it[0] * 3600).toLong() }
        val isActive = now in times.first()..times.last()
        if (active && !isActive) null else hurricane(storm, event + 1, year, times, now, isActive)
    })

    private fun hurricane(storm: Storm, event: Int, year: Int, times: List<Long>, now: Long, isActive: Boolean): Map<String, Any?> {
        // Outside its track the storm is held at the first or last row. Rows after now are the
        // stored track itself, so the forecast always matches where the storm later goes.
        val at = now.coerceIn(times.first(), times.last())
        val i = (times.indexOfLast { it <= at }).coerceAtMost(times.size - 2)
        val f = (at - times[i]).toDouble() / (times[i + 1] - times[i])
        val here = storm.track[i].zip(storm.track[i + 1]) { a, b -> a + (b - a) * f }
        val position = pathPoint(storm, here[1], here[2], here[3], here[4], at, storm.track[i], storm.track[i + 1])
        val points = storm.track.indices.map { k ->
            val (a, b) = if (k == 0) 0 to 1 else k - 1 to k
            times[k] to pathPoint(storm, storm.track[k][1], storm.track[k][2], storm.track[k][3], storm.track[k][4], times[k], storm.track[a], storm.track[b])
        }
        val strongest = storm.track.indices.maxBy { storm.track[it][3] }
        val deepest = storm.track.indices.minBy { storm.track[it][4] }
        val lats = storm.track.map { it[1] }
        val lons = storm.track.map { it[2] }
        // The cone widens along the path still ahead, across the storm's overall heading.
        val ahead = listOf(here) + storm.track.filterIndexed { k, _ -> times[k] > at }
        val (dy, dx) = storm.track.last()[1] - storm.track.first()[1] to storm.track.last()[2] - storm.track.first()[2]
        val norm = sqrt(dx * dx + dy * dy)
        // A fixed widening, not one drawn from forecast error: the half-width is 0.3° plus 0.25°
        // per point ahead, e.g. 0.8° at k = 2. With no row ahead, no cone is sent.
        val side = ahead.mapIndexed { k, point -> Triple(point, -dy / norm * (0.3 + 0.25 * k), dx / norm * (0.3 + 0.25 * k)) }
        val ring = side.map { (p, ox, oy) -> listOf(p[2] + ox, p[1] + oy) } + side.reversed().map { (p, ox, oy) -> listOf(p[2] - ox, p[1] - oy) }
        val wind = storm.track[strongest][3]
        return mapOf("id" to "${storm.basin.lowercase()}${"%02d".format(event)}$year", "name" to storm.name,
            "lambdaFetchTimestamp" to iso(now), "category" to category(here[3]), "birthTimestamp" to iso(times.first()),
            "profile" to mapOf("basinOrigin" to storm.basin, "basinCurrent" to storm.basin, "basins" to listOf(storm.basin),
                "name" to storm.name, "year" to year, "event" to event, "isActive" to isActive,
                "lifespan" to mapOf("startTimestamp" to times.first(), "startDateTimeISO" to iso(times.first()),
                    "endTimestamp" to times.last().takeIf { !isActive }, "endDateTimeISO" to iso(times.last()).takeIf { !isActive }),
                "maxStormType" to type(storm, wind), "maxStormCat" to category(wind),
                "windSpeed" to mapOf("maxKTS" to wind, "maxKPH" to round2(wind * 1.852), "maxMPH" to round2(wind * 1.15078),
                    "maxTimestamp" to times[strongest], "maxDateTimeISO" to iso(times[strongest])),
                "pressure" to mapOf("minMB" to storm.track[deepest][4], "minIN" to round2(storm.track[deepest][4] * 0.02953),
                    "minTimestamp" to times[deepest], "minDateTimeISO" to iso(times[deepest])),
                "boundingBox" to listOf(lats.min() - 1, lons.min() - 1, lats.max() + 1, lons.max() + 1), "tz" to "UTC"),
            "currentPosition" to position, "track" to points.filter { it.first <= at }.map { it.second },
            "forecast" to points.filter { it.first > at }.map { it.second },
            "error_cones" to mapOf("type" to "Polygon", "coordinates" to listOf(ring + listOf(ring.first()))).takeIf { ahead.size > 1 },
            "isActive" to isActive)
    }

    private fun category(kt: Double) = when {
        kt < 34 -> "TD"; kt < 64 -> "TS"; kt < 83 -> "H1"; kt < 96 -> "H2"; kt < 113 -> "H3"; kt < 137 -> "H4"; else -> "H5"
    }

    private fun type(storm: Storm, kt: Double) = category(kt).let { if (it.startsWith("H")) if (storm.basin == "SH") "TC" else "HU" else it }

    /** A point of the storm's path, moving as from track row [a] to row [b]. */
    private fun pathPoint(storm: Storm, lat: Double, lon: Double, kt: Double, mb: Double, t: Long, a: List<Double>, b: List<Double>): Map<String, Any?> {
        val dx = (b[2] - a[2]) * cos(a[1] * PI / 180)
        val dy = b[1] - a[1]
        val heading = (Math.toDegrees(atan2(dx, dy)) + 360) % 360
        val speed = round2(sqrt(dx * dx + dy * dy) * 60 / (b[0] - a[0]))
        val typeName = mapOf("TD" to "Tropical Depression", "TS" to "Tropical Storm", "HU" to "Hurricane", "TC" to "Cyclone").getValue(type(storm, kt))
        return mapOf("loc" to mapOf("lat" to round2(lat), "long" to round2(lon)),
            "location" to mapOf("type" to "Point", "coordinates" to listOf(round2(lon), round2(lat))), "timestamp" to t, "dateTimeISO" to iso(t),
            "details" to mapOf("basin" to storm.basin, "stormType" to type(storm, kt), "stormCat" to category(kt),
                "stormName" to "$typeName ${storm.name}", "stormShortName" to storm.name,
                "movement" to mapOf("directionDEG" to round2(heading), "direction" to COMPASS[((heading + 11.25) / 22.5).toInt() % 16],
                    "speedKTS" to speed, "speedKPH" to round2(speed * 1.852), "speedMPH" to round2(speed * 1.15078)),
                "windSpeedKTS" to round2(kt), "windSpeedKPH" to round2(kt * 1.852), "windSpeedMPH" to round2(kt * 1.15078),
                "pressureMB" to round2(mb), "pressureIN" to round2(mb * 0.02953)))
    }

    private companion object {
        val COMPASS = "N NNE NE ENE E ESE SE SSE S SSW SW WSW W WNW NW NNW".split(' ')
    }
}
