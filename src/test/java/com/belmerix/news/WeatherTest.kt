/*
 * Checks the weather flow against the test's server: the startup fetch queued as weather_service,
 * the detail screen with its current, hourly and daily cards, and the fetch throttle of
 * WeatherService. Both tests first wait for the startup fetch. They then read the current weather
 * back from the JSON cached under weather.current_weather.
 */
package com.belmerix.news

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.app.news.breaking.R
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import com.belmerix.launcher3.app.WorkManagerInitializer
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.launcher3.weather.WeatherService
import com.belmerix.news.lib.activity.weather.HourlyDetailsFragment
import com.belmerix.news.lib.activity.weather.WeatherDetailsActivity
import com.belmerix.weather.api.model.CurrentWeather
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

@RunWith(AppTestRunner::class)
class WeatherTest : AppTest() {
    private val prefs get() = FeedEntryUtils.getPrefs(app)
    /**
     * Parsed from prefs on every access, so it reflects the latest fetch; Gson returns null for a
     * null string when nothing has been stored.
     */
    private val cached get() = Gson().fromJson(prefs.getString("weather.current_weather", null), CurrentWeather::class.java)

    /**
     * Collects TextView texts depth-first in child order, so a value can be found anywhere inside
     * a card.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /** The app's periodic check queues a weather fetch at its start; it runs once the network is up. */
    private fun awaitStartupFetch() = idleUntil {
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("weather_service").get().any { it.state == WorkInfo.State.SUCCEEDED }
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun weatherScreenShowsTheForecastForTheDevicesPlace() {
        awaitStartupFetch()
        val activity = Robolectric.buildActivity(WeatherDetailsActivity::class.java, Intent(app, WeatherDetailsActivity::class.java)).setup().get()
        val cards = activity.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { cards.childCount >= 3 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
        // The server places this device (127.0.0.1) in Springfield, IL; the screen asks for its forecast in US units.
        assertTrue(server.requests.contains("api.geo.example/location"))
        assertTrue(server.requests.any { it.startsWith("api.weather.example/data/2.5/onecall?lat=39.8017&lon=-89.6437&units=imperial") })
        val current = cached
        assertEquals("Springfield, IL", current.name)
        // The card shows the cached temperature rounded to an integer with a degree sign, e.g.
        // 71.6 becomes "72°".
        assertTrue("${current.main!!.temp!!.roundToInt()}\u00B0" in cards.getChildAt(0).texts())
        // Each card lays out only 4 hourly or daily items; the full 48 hours appear only in the
        // detail fragment.
        assertEquals(4, cards.getChildAt(1).findViewById<RecyclerView>(R.id.hourly_recycler_view).childCount)
        assertEquals(4, cards.getChildAt(2).findViewById<RecyclerView>(R.id.daily_recycler_view).childCount)

        // "More" on the hourly card: the 48 hours under their days; the ad slot below gets no fill and hides.
        cards.getChildAt(1).findViewById<View>(R.id.view_more).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view_tag) is HourlyDetailsFragment }
        val hourly = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view_tag)!!.requireView() as ViewGroup
        val adapter = (hourly.getChildAt(0) as RecyclerView).adapter as HourlyDetailsFragment.HourlyAdapter
        // entries maps each day to its hours, and the adapter adds one row per day, so 48 hours
        // spread over 3 days would give 51 items.
        assertEquals(48, adapter.entries!!.sumOf { it.value.size })
        assertEquals(48 + adapter.entries!!.size, adapter.itemCount)
        val ad = (hourly.getChildAt(1) as ViewGroup).getChildAt(0) as LifecycleAwareNativeAdView
        idleUntil { ad.visibility == View.GONE }
    }

    @Test
    fun weatherServiceCachesTheCurrentWeatherAtMostEveryFiveMinutes() {
        val factory = FeedEntryUtils.getEntryPoint(app, WorkManagerInitializer.WorkerFactoryProvider::class.java).getWorkerFactory()
        val fetch = Data.Builder().putString("action", "com.belmerix.launcher3.action.FETCH_CURRENT_CONDITIONS").build()
        // Each run builds a new worker through the app's own worker factory, with the input action
        // the app uses for a current-conditions fetch.
        fun run() = TestListenableWorkerBuilder<WeatherService>(app).setWorkerFactory(factory).setInputData(fetch).build().startWork().get()
        fun fetches() = server.requests.filter { it.startsWith("api.weather.example/data/2.5/weather?") }

        awaitStartupFetch()
        assertEquals("Springfield", cached.name)
        assertEquals(39.8017, cached.coord!!.lat!!, 1e-4)
        // Run again within five minutes, as the app's worker factory makes it: no new fetch.
        assertEquals(ListenableWorker.Result.success(), run())
        // Still one weather request: the startup fetch is under five minutes old, so the run
        // succeeds without fetching again.
        assertEquals(1, fetches().size)

        prefs.putString("pref_weatherUnits", "metric")
        // Backdating the last fetch by 6 minutes passes the five-minute limit, and the new request
        // uses the metric units just set, so the units go from imperial to metric.
        prefs.putLong("weather.last_fetch_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(6))
        assertEquals(ListenableWorker.Result.success(), run())
        assertEquals(listOf("imperial", "metric"), fetches().map { it.substringAfter("units=").substringBefore('&') })
    }
}
