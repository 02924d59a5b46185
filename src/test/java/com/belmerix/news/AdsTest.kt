package com.belmerix.news

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.util.Log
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
            assertTrue(initializer.simpleName, startup.isEagerlyInitialized(initializer))
        }
        assertTrue(ViewPump.get().interceptors.any { it is LauncherInterceptor })
        idleUntil { MoPub.isSdkInitialized() && Vungle.isInitialized() }
        assertTrue(MobileAds.initialized && AudienceNetworkAds.isInitialized(app) && Tapjoy.isConnected() && UnityAds.isInitialized() && VASAds.isInitialized())
        assertEquals(app.getString(R.string.ironsource_app_key), IronSource.appKey)
        // a release build has no AdMob test device
        assertEquals(emptyList<String>(), MobileAds.requestConfiguration.testDeviceIds)

        // MoPub's impressions add their revenue to the store
        val before = AdResourceStore.getInstance(app).getRevenue("USD")
        ImpressionsEmitter.send("banner", ImpressionData("banner", 0.25, "USD", "AdMob"))
        assertEquals(before + 0.25, AdResourceStore.getInstance(app).getRevenue("USD"), 1e-9)

        // the ad-block engine takes its switches from the preferences
        FeedEntryUtils.getPrefs(app).putBoolean("pref_ad_block_enabled", false)
        val engine = AdblockHelper.get().provider!!.engine!!
        assertFalse(engine.isEnabled)
        assertTrue(engine.isAcceptableAdsEnabled)
    }

    @Test
    fun aFailingAdSdkIsReportedAndTheOthersStillStartAndADebugBuildGetsTheTestDevice() {
        val debuggable = ApplicationInfo(app.applicationInfo).apply { flags = flags or ApplicationInfo.FLAG_DEBUGGABLE }
        val noIronSourceKey = object : ContextWrapper(app) {
            override fun getApplicationInfo() = debuggable
            override fun getApplicationContext() = app
            val keyless = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getString(id: Int) = if (id == R.string.ironsource_app_key) "" else super.getString(id)
            }
            override fun getResources() = keyless
        }
        UnityAds.initialize(app, "")
        ShadowLog.clear()
        try {
            MoPubInitializer().create(noIronSourceKey)
            assertEquals(listOf("B3EEABB8EE11C2BE770B684D95219ECB"), MobileAds.requestConfiguration.testDeviceIds)
        } finally {
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
        }
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").any {
            it.type == Log.INFO && it.msg.startsWith("sdk_initialization_error = error initializing IronSource sdk, Init Fail")
        })
        assertEquals(app.getString(R.string.unity_app_id), UnityAds.gameId)
    }
}
