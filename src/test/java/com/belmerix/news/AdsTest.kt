/*
 * Robolectric tests of the ad stack. They cover the startup wiring of every ad SDK, how a failing
 * SDK is reported while the others still start, and the banner and interstitial loaders with their
 * listener, analytics and lifecycle. They also cover the per-screen interstitial pacing that
 * remote config sets, and the context wrapper that swaps ad-unit strings. Several tests change
 * process-wide SDK state (filled ad units, the remote-config template, the request configuration)
 * and restore it afterwards so later tests start clean.
 */
package com.belmerix.news

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.util.Log
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.common.ads.core.listener.AdEventListener
import com.adjust.sdk.Adjust
import com.belmerix.analytics.core.Analytics
import com.belmerix.launcher3.ads.AdUnitOverrideContextWrapper
import com.belmerix.launcher3.ads.inhouse.InHouseAd
import com.google.gson.Gson
import com.belmerix.news.lib.activity.CustomContentActivity
import com.belmerix.utilities.ads.loader.AdMobBannerLoader
import com.belmerix.utilities.ads.loader.AdMobInterstitialLoader
import com.belmerix.utilities.ads.loader.MoPubBannerLoader
import com.belmerix.utilities.ads.loader.MoPubInterstitialLoader
import com.belmerix.utilities.ads.ui.HubInterstitialActivity
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mopub.mobileads.MoPubView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.startup.AppInitializer
import com.app.news.breaking.R
import com.belmerix.launcher3.app.AdBlockInitializer
import com.belmerix.launcher3.app.FirebaseRequestsInitializer
import com.belmerix.launcher3.app.ViewPumpInitializer
import com.belmerix.launcher3.app.WebViewInitializer
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.app.MoPubInitializer
import com.belmerix.news.lib.app.AdBlockPlusInitializer
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.ironsource.mediationsdk.IronSource
import com.mopub.common.MoPub
import com.mopub.network.ImpressionData
import com.mopub.network.ImpressionsEmitter
import com.tapjoy.Tapjoy
import com.unity3d.ads.UnityAds
import com.verizon.ads.VASAds
import com.vungle.warren.Vungle
import io.github.inflationx.calligraphy3.LauncherInterceptor
import io.github.inflationx.viewpump.ViewPump
import lib.common.ads.data.AdResourceStore
import org.adblockplus.libadblockplus.android.settings.AdblockHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

@RunWith(AppTestRunner::class)
class AdsTest : AppTest() {

    @Test
    fun startUpRunsEveryInitializerAndStartsTheAdSdks() {
        val startup = AppInitializer.getInstance(app)
        for (initializer in listOf(FirebaseRequestsInitializer::class.java, ViewPumpInitializer::class.java, WebViewInitializer::class.java,
                AdBlockPlusInitializer::class.java, AdBlockInitializer::class.java, MoPubInitializer::class.java)) {
            // Each initializer must have run eagerly through the manifest's startup provider,
            // which AppTestRunner installs; the class's simple name is the failure message.
            assertTrue(initializer.simpleName, startup.isEagerlyInitialized(initializer))
        }
        assertTrue(ViewPump.get().interceptors.any { it is LauncherInterceptor })
        // MoPub and Vungle are polled until ready; the remaining SDKs are checked once, right
        // after.
        idleUntil { MoPub.isSdkInitialized() && Vungle.isInitialized() }
        assertTrue(MobileAds.initialized && AudienceNetworkAds.isInitialized(app) && Tapjoy.isConnected() && UnityAds.isInitialized() && VASAds.isInitialized())
        // IronSource gets the app's ironsource_app_key string, the same resource the next test
        // blanks to make IronSource fail.
        assertEquals(app.getString(R.string.ironsource_app_key), IronSource.appKey)
        // a release build has no AdMob test device
        assertEquals(emptyList<String>(), MobileAds.requestConfiguration.testDeviceIds)

        // MoPub's impressions add their revenue to the store
        val before = AdResourceStore.getInstance(app).getRevenue("USD")
        // One impression of 0.25 USD must raise the stored USD revenue by exactly that amount; the
        // 1e-9 tolerance absorbs floating-point rounding of the sum.
        ImpressionsEmitter.send("banner", ImpressionData("banner", 0.25, "USD", "AdMob"))
        assertEquals(before + 0.25, AdResourceStore.getInstance(app).getRevenue("USD"), 1e-9)

        // the ad-block engine takes its switches from the preferences
        FeedEntryUtils.getPrefs(app).putBoolean("pref_ad_block_enabled", false)
        // The engine is read after the preference write, so the checks show that blocking follows
        // the preference while acceptable ads stay on.
        val engine = AdblockHelper.get().provider!!.engine!!
        assertFalse(engine.isEnabled)
        assertTrue(engine.isAcceptableAdsEnabled)
    }

    @Test
    fun aFailingAdSdkIsReportedAndTheOthersStillStartAndADebugBuildGetsTheTestDevice() {
        val debuggable = ApplicationInfo(app.applicationInfo).apply { flags = flags or ApplicationInfo.FLAG_DEBUGGABLE }
        // The wrapper reports the debuggable flag and answers the IronSource key with an empty
        // string; every other resource and the application context still come from the real app.
        val noIronSourceKey = object : ContextWrapper(app) {
            override fun getApplicationInfo() = debuggable
            override fun getApplicationContext() = app
            val keyless = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getString(id: Int) = if (id == R.string.ironsource_app_key) "" else super.getString(id)
            }
            override fun getResources() = keyless
        }
        // Unity is first started with an empty game id, so the final assertion shows that
        // MoPubInitializer still sets Unity's real id after IronSource has failed.
        UnityAds.initialize(app, "")
        // Earlier log lines are dropped so the Crashlytics search below sees only this start.
        ShadowLog.clear()
        try {
            MoPubInitializer().create(noIronSourceKey)
            // Because the context is debuggable, the start registers exactly one AdMob test device
            // id.
            assertEquals(listOf("B3EEABB8EE11C2BE770B684D95219ECB"), MobileAds.requestConfiguration.testDeviceIds)
        } finally {
            // The request configuration is process-wide, so it is reset even when the assertion
            // fails.
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
        }
        // The IronSource failure is reported as an INFO line under the Crashlytics tag rather than
        // thrown out of create.
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").any {
            it.type == Log.INFO && it.msg.startsWith("sdk_initialization_error = error initializing IronSource sdk, Init Fail")
        })
        assertEquals(app.getString(R.string.unity_app_id), UnityAds.gameId)
    }

    @Test
    fun adLoadersLoadWithTheirLifecycleTellTheirListenerAndLogTheirEvents() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val analytics = Analytics.getInstance(app)
        val heard = mutableListOf<String>()
        val listener = object : AdEventListener {
            override fun onLoaded() { heard += "loaded" }
            override fun onFailedToLoad(errorCode: Int) { heard += "failed $errorCode" }
        }
        // Only ad units listed in filledAdUnits load; the others fail with code 3, which gives one
        // success and one failure per network.
        MoPub.filledAdUnits += "mopub-banner"
        MobileAds.filledAdUnits += "admob-interstitial"
        // The last argument shows up in the events: as the id prefix u7- for banners and as the
        // screen parameter news for interstitials.
        val mopubBanner = MoPubBannerLoader(MoPubView(activity).apply { adUnitId = "mopub-banner" }, analytics, "u7")
        val admobBanner = AdMobBannerLoader(AdView(activity).apply { adUnitId = "admob-banner" }, analytics, "u7")
        val mopubInterstitial = MoPubInterstitialLoader(activity, "mopub-interstitial", analytics, "news")
        val admobInterstitial = AdMobInterstitialLoader(activity, "admob-interstitial", analytics, "news")
        // The event list is cleared after the loaders are built and before anything loads, so it
        // holds only the load events.
        val events = FirebaseAnalytics.getInstance(app).events.apply { clear() }
        for (loader in listOf(mopubBanner, admobBanner, mopubInterstitial, admobInterstitial)) {
            // Loading starts from withLifecycle alone, with no loadAd call; the results arrive
            // when the main looper is idled.
            loader.setListener(listener).withLifecycle(activity.lifecycle)
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Listener calls follow loader order: the MoPub banner loads, the AdMob banner fails, the
        // MoPub interstitial fails and the AdMob interstitial loads.
        assertEquals(listOf("loaded", "failed 3", "failed 3", "loaded"), heard)
        // There are five events for four loads because a loaded banner also logs an impression.
        // The AdMob banner's failure carries the error's JSON-like text, while the MoPub
        // interstitial's carries only the code.
        assertEquals(listOf("ad_banner_loaded", "ad_banner_impression", "ad_banner_failed", "ad_interstitial_failed", "ad_interstitial_loaded"),
            events.map { it.first })
        assertEquals("MoPub", events[0].second!!.getString("aff"))
        assertTrue(events[0].second!!.getString("id")!!.startsWith("u7-"))
        assertEquals("{ \"Code\": 3, \"Message\": \"No fill.\" }", events[2].second!!.getString("error_code"))
        assertEquals("3", events[3].second!!.getString("error_code"))
        assertEquals("news", events[4].second!!.getString("screen"))
        assertTrue(app.getString(R.string.ad_banner_impression_adjust_id) in Adjust.trackedEvents)
        assertTrue(admobInterstitial.isLoaded && !mopubInterstitial.isLoaded)

        // in Test Lab nothing loads
        Settings.System.putString(activity.contentResolver, "firebase.test.lab", "true")
        // With the firebase.test.lab system setting true, loadAd makes no listener call at all, so
        // heard stays at four entries.
        MoPubBannerLoader(MoPubView(activity).apply { adUnitId = "mopub-banner" }, analytics, "u7").setListener(listener).loadAd()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, heard.size)

        // Destroying the activity ends every loader through its lifecycle: the banner view is
        // emptied and neither interstitial stays loaded or loading.
        controller.destroy()
        assertEquals(0, mopubBanner.adView.childCount)
        assertFalse(admobInterstitial.isLoaded || mopubInterstitial.isLoading)
        // The filled units live in the process, so they are cleared for later tests.
        MoPub.filledAdUnits.clear()
        MobileAds.filledAdUnits.clear()
    }

    @Test
    fun theInterstitialShowsOnlyAsTheScreensConfigAllowsAndTheBlockedCodeRunsOnResume() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // With eventThreshold 2, the second call reaches the threshold and shows the ad;
        // minNumOfSecondsBetweenDisplaying 60 blocks any further ad within a minute of it.
        FirebaseRemoteConfig.template["custom_content"] = """{"enabled":true,"eventThreshold":2,"minNumOfSecondsBetweenDisplaying":60}"""
        remoteConfig.fetchAndActivate()
        // This screen's ad unit is marked filled, so the interstitial the activity loads on setup
        // becomes available.
        MoPub.filledAdUnits += app.getString(R.string.interstitial_custom_content_activity)
        try {
            val controller = Robolectric.buildActivity(CustomContentActivity::class.java).setup()
            val activity = controller.get()
            idleUntil { HubInterstitialActivity.isInterstitialLoaded("custom_content") }
            var runs = 0
            // the first event is below the threshold: the code runs at once
            activity.runAfterInterstitial { runs++ }
            idleUntil { runs == 1 }
            // the second reaches it: the ad shows, and the code waits for the screen to resume
            activity.runAfterInterstitial { runs++ }
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val shown = shadowOf(activity).nextStartedActivity
            assertEquals(HubInterstitialActivity::class.java.name, shown.component!!.className)
            // Building the shown activity from its started intent leaves it finishing right after
            // setup, and the loaded interstitial is used up.
            assertTrue(Robolectric.buildActivity(HubInterstitialActivity::class.java, shown).setup().get().isFinishing)
            assertFalse(HubInterstitialActivity.isInterstitialLoaded("custom_content"))
            // The second block has not run yet; it waits for the activity's next resume, which the
            // pause and resume below supply.
            assertEquals(1, runs)
            controller.pause().resume()
            assertEquals(2, runs)
            // two more events, but less than a minute since the ad: no ad, the code runs at once
            for (expected in 3..4) {
                activity.runAfterInterstitial { runs++ }
                idleUntil { runs == expected }
            }
            // No activity was started for calls 3 and 4, because 60 seconds had not passed since
            // the ad.
            assertEquals(null, shadowOf(activity).nextStartedActivity)

            // a screen whose config turns interstitials off runs the code at once
            FirebaseRemoteConfig.template["custom_content"] = """{"enabled":false,"eventThreshold":0,"minNumOfSecondsBetweenDisplaying":0}"""
            remoteConfig.fetchAndActivate()
            activity.runAfterInterstitial { runs++ }
            // With enabled false the block runs synchronously, without idling the looper, which
            // the immediate count of 5 shows.
            assertEquals(5, runs)
        } finally {
            MoPub.filledAdUnits.clear()
            FirebaseRemoteConfig.template.clear()
            remoteConfig.fetchAndActivate()
        }
    }

    @Test
    fun adUnitsReadThroughTheOverrideContextComeFromRemoteConfigAndHouseAdsParcel() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // One key names an ad-unit string resource and the other names an ordinary string.
        FirebaseRemoteConfig.template += mapOf("native_custom_content_activity" to "native-override", "app_name" to "not an ad unit")
        remoteConfig.fetchAndActivate()
        try {
            val wrapped = AdUnitOverrideContextWrapper.wrap(app)
            // The native unit comes from remote config, the banner unit with no override keeps its
            // resource value, and app_name ignores its remote value because it is not an ad unit.
            assertEquals("native-override", wrapped.getString(R.string.native_custom_content_activity))
            assertEquals(app.getString(R.string.banner_custom_content_activity), wrapped.getString(R.string.banner_custom_content_activity))
            assertEquals(app.getString(R.string.app_name), wrapped.getString(R.string.app_name))
            // Wrapping an already wrapped context returns that same object instead of stacking a
            // second wrapper.
            assertSame(wrapped, AdUnitOverrideContextWrapper.wrap(wrapped))
        } finally {
            FirebaseRemoteConfig.template.clear()
            remoteConfig.fetchAndActivate()
        }

        val ad = Gson().fromJson("""{"adSize":"320x50","assetUrl":"https://ads.example/a.png","clickUrl":"https://ads.example/go"}""", InHouseAd::class.java)
        // The parsed ad is written to a parcel and the position is rewound to 0 before reading, so
        // CREATOR reads from the start; the round trip must give an equal ad.
        val parcel = Parcel.obtain().apply { ad.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(ad, InHouseAd.CREATOR.createFromParcel(parcel))
    }
}
