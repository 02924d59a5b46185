/*
 * Calls the ads/core classes the way the bundled Vungle SDK calls them. It then inspects what the
 * JobRunner recorded: executed jobs, and saved values grouped by id, each with its own value map.
 */
package com.belmerix.news

import ads.core.AdManager
import ads.core.AdSizeUpdater
import ads.core.AnalyticsFactory
import ads.core.ConfigHandler
import ads.core.ModelFactory
import ads.core.RequestBodyWrapper
import ads.core.UserAgentFetcher
import ads.core.ViewFactory
import ads.core.config.ConfigState
import ads.core.jobs.AnalyticsReporter
import ads.core.jobs.ConfigJob
import ads.core.jobs.JobRunner
import ads.core.model.SessionResponse
import ads.core.util.CookieStorage
import ads.core.util.model.ModelHolder
import android.webkit.WebSettings
import com.vungle.warren.AdConfig.AdSize
import com.vungle.warren.VungleApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The Vungle SDK pieces kept under ads/core, called as the SDK calls them. */
@RunWith(AppTestRunner::class)
class VunglePiecesTest : AppTest() {
    /**
     * JUnit creates a new test instance per test method, so every test starts with a fresh runner.
     */
    private val runner = JobRunner()

    @Test
    fun userAgentGoesToTheClientAndIsSaved() {
        val client = VungleApiClient(app, runner)
        // run() completes before returning here, so the agent is already on the client, in the
        // device body and saved under userAgent.
        UserAgentFetcher(client).run()
        val agent = WebSettings.getDefaultUserAgent(app)
        assertEquals(agent, client.uaString)
        assertEquals(agent, client.deviceBody.get("ua").asString)
        assertEquals(agent, runner.saved["userAgent"]!!.values["userAgent"])
    }

    @Test
    fun configRunsItsJobWhenEnabledAndTheCookieIsSaved() {
        val handler = ConfigHandler(runner, CookieStorage())
        // A default ConfigState is not enabled, so no job runs. An enabled state whose details
        // carry 30 is stored as the current config and queues exactly one ConfigJob with delay 30.
        handler.onConfig(ConfigState())
        assertTrue(runner.executed.isEmpty())
        val enabled = ConfigState().apply { this.enabled = true; details = ConfigState.Details(30) }
        handler.onConfig(enabled)
        assertSame(enabled, handler.config)
        assertEquals(30L, (runner.executed.single() as ConfigJob).delay)
        handler.saveCookie("c=1")
        assertEquals("c=1", runner.saved["visionCookie"]!!.values["data_science_cache"])
    }

    @Test
    fun aChangedBannerSizeIsSavedAndAnUnchangedOneIsNot() {
        val manager = AdManager()
        // When the response reports the size that was requested, nothing is saved; for a different
        // size the response is rewritten to the requested BANNER and then saved.
        AdSizeUpdater(manager, AdSize.BANNER).onResult(SessionResponse(200, 1, AdSize.BANNER))
        assertTrue(manager.store.saved.isEmpty())
        val changed = SessionResponse(200, 1, AdSize.VUNGLE_MREC)
        AdSizeUpdater(manager, AdSize.BANNER).onResult(changed)
        assertEquals(AdSize.BANNER, changed.adSize)
        assertSame(changed, manager.store.saved.single())
    }

    @Test
    fun gzipBodyKeepsTheDelegatesTypeAndItsOwnLength() {
        val delegate = "{\"ua\":\"x\"}".toRequestBody("application/json".toMediaType())
        val gzipped = Buffer()
        // The delegate is gzipped into a buffer ahead of time. The wrapper must report the
        // delegate's content type but the compressed length, and two writes must give identical
        // bytes, so writeTo must leave its buffer intact.
        GzipSink(gzipped).buffer().use { delegate.writeTo(it) }
        val body = RequestBodyWrapper(VungleApiClient.GzipRequestInterceptor(), delegate, gzipped)
        assertEquals(delegate.contentType(), body.contentType())
        assertEquals(gzipped.size, body.contentLength())
        repeat(2) { assertEquals(gzipped.snapshot(), Buffer().also { sink -> body.writeTo(sink) }.snapshot()) }
    }

    @Test
    fun factoriesCreateNewObjects() {
        val locator = ViewFactory(app)
        val reporter = AnalyticsFactory(locator).create() as AnalyticsReporter
        assertSame(app, reporter.context)
        // The reporter receives the app context and the locator's AnalyticsConfig service, while
        // ModelFactory returns a distinct ModelHolder on every create().
        assertSame(locator.getService(ads.core.jobs.AnalyticsConfig::class.java), reporter.config)
        val models = ModelFactory(locator)
        assertNotSame(models.create() as ModelHolder, models.create())
    }
}
