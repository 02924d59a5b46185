/*
 * Base class for the Robolectric tests. It exposes the running application, a helper that runs
 * code on an IO thread, and a helper that pumps the main looper until a condition holds. It also
 * provides a local server that the app reaches through its API-server preference. Before each test
 * the network is marked Wi-Fi, internet-capable and validated; after each test the singletons held
 * in statics are cleared so the next application builds its own.
 */
package com.belmerix.news

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.belmerix.launcher3.api.RetrofitLocationInstance
import com.belmerix.launcher3.app.HttpClientInitializer
import com.belmerix.launcher3.games.GamesDatabase
import com.belmerix.launcher3.geolocation.LocationService
import com.belmerix.launcher3.http.ServerOverrideInterceptor
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.common.LiveNewsApi
import com.belmerix.news.lib.data.RssFeedDatabase
import com.bumptech.glide.Glide
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.database.PodcastDatabase
import com.garvolor.casts.mediaplayer.database.PodcastRepository
import com.michaelflisar.gdprdialog.GDPR
import stubs.server.NewsServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Base of the tests: the app as the manifest starts it, and the process-wide state reset after each test. */
abstract class AppTest {
    /**
     * Read on each access rather than stored, because Robolectric creates a new application for
     * each test.
     */
    val app: NewsApplication get() = RuntimeEnvironment.getApplication() as NewsApplication

    /** Runs [block] off the main thread, as the app's database calls run. */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper and waits for background work until [done] or the timeout. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The timeout is wall-clock time. The condition is checked before each round, so one that
        // is already true returns at once; each round advances the looper clock 200 ms and sleeps
        // 20 ms of real time so background threads can post results.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /** The stand-in for the app's servers, which the app's pref_api_server setting points at. */
    val server: NewsServer get() = shared

    /** The device's network is up and validated, as on a phone online; the app's servers answer locally. */
    @Before
    fun validatedNetwork() {
        // Requests logged by earlier tests are dropped so each test sees only its own.
        server.requests.clear()
        FeedEntryUtils.getPrefs(app).putString(ServerOverrideInterceptor.PREF_API_SERVER, server.url)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(network, capabilities)
        // Callbacks already registered learn of the validated network through this direct call.
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
    }

    companion object {
        /** One server for all tests: under Robolectric's clock it cannot wait for its own shutdown. */
        private val shared by lazy { NewsServer().start() }
    }

    /** A new application is made for each test; what the process keeps in statics goes with the old one. */
    @After
    fun resetProcessState() {
        WorkManagerImpl.setDelegate(null)
        // Each pair names a class and its static singleton field, which is nulled by reflection;
        // renaming any of these fields makes getDeclaredField throw after every test.
        for ((owner, field) in listOf(WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance",
            HttpClientInitializer::class.java to "INSTANCE", LocationService::class.java to "INSTANCE",
            GamesDatabase::class.java to "instance", RssFeedDatabase::class.java to "instance", PodcastDatabase::class.java to "instance", PodcastRepository::class.java to "instance")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        RetrofitLocationInstance.api = null
        LiveNewsApi.instance = null
        PodcastServiceConnection.instance = null
        Glide.tearDown()
        GDPR.getInstance().preferences = null
    }
}
