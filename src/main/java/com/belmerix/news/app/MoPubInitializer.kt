/*
 * Starts the app's ad SDKs through AndroidX App Startup. After FirebaseRequestsInitializer has
 * run, create brings up AdMob, Facebook Audience Network, IronSource, Tapjoy, Unity, Verizon and
 * Vungle one after another, each inside runCatchingLog so that a thrown error is logged and
 * reported without stopping the rest. MoPub starts last, with adapter settings that reuse the same
 * resource ids as the direct calls, and its completion hooks one process-wide AdImpressionListener
 * to MoPub impressions. Whether the app is debuggable controls the log levels, the AdMob test
 * devices and Vungle logging.
 */
package com.belmerix.news.app

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat
import androidx.startup.Initializer

import com.app.news.breaking.R
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.ironsource.mediationsdk.IronSource
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration
import com.mopub.mobileads.IronSourceAdapterConfiguration
import com.mopub.mobileads.UnityAdsAdapterConfiguration
import com.mopub.mobileads.VungleAdapterConfiguration
import com.mopub.network.ImpressionsEmitter
import com.tapjoy.Tapjoy
import com.unity3d.ads.UnityAds
import com.verizon.ads.VASAds
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.VungleSettings
import com.vungle.warren.error.VungleException
import com.belmerix.launcher3.app.FirebaseRequestsInitializer

import java.util.concurrent.Executors

import lib.common.ads.data.AdResourceStore
import lib.common.ads.revenue.impression.AdImpressionListener
import com.belmerix.launcher3.util.FeedEntryUtils.isDebuggable
import lib.common.base.utils.reportException
import com.vungle.warren.persistence.FilePreferences

@Keep
class MoPubInitializer : Initializer<MoPubInitializer> {

    companion object {
        /**
         * The id of the notification channel that initializeAdMob deletes once AdMob has finished
         * initializing.
         */
        const val ADMOB_OFFLINE_NOTIFICATIONS_CHANNEL = "offline_notification_channel"

        /**
         * Builds the MoPub setup from the ad unit in R.string.banner_custom_content_activity. The
         * Google adapter gets an empty map, while the IronSource, Unity and Vungle adapters get
         * the same key resources that their direct initializers use, so both paths start each
         * network with one id.
         */
        @JvmStatic
        fun getMoPubSdkConfiguration(context: Context): SdkConfiguration {
            return SdkConfiguration.Builder(context.getString(R.string.banner_custom_content_activity))
                    .withLogLevel(if (isDebuggable(context)) MoPubLog.LogLevel.DEBUG else MoPubLog.LogLevel.NONE)
                .withMediatedNetworkConfiguration(GooglePlayServicesAdapterConfiguration::class.java.name, emptyMap())
                .withMediatedNetworkConfiguration(IronSourceAdapterConfiguration::class.java.name,
                    mapOf("applicationKey" to context.getString(R.string.ironsource_app_key)))
                .withMediatedNetworkConfiguration(UnityAdsAdapterConfiguration::class.java.name,
                    mapOf("appId" to context.getString(R.string.unity_app_id)))
                .withMediatedNetworkConfiguration(VungleAdapterConfiguration::class.java.name,
                    mapOf("appId" to context.getString(R.string.vungle_app_id)))
                .build()
        }
    }

    internal fun initializeAdMob(context: Context) {
        if (isDebuggable(context)) {
            // This is set before MobileAds.initialize, and only in debuggable builds, so release
            // builds never mark devices as test devices.
            MobileAds.setRequestConfiguration(
                    RequestConfiguration.Builder()
                            .setTestDeviceIds(listOf("B3EEABB8EE11C2BE770B684D95219ECB"))
                            .build()
            )
        }
        MobileAds.initialize(context, object : OnInitializationCompleteListener {
            override fun onInitializationComplete(status: InitializationStatus) {
                // Flattens the adapter map into entries such as "name : READY," so that each
                // adapter's state shows up in one log line.
                Log.d(MoPubInitializer::class.java.simpleName, "initializeAdMob:onInitializationComplete: status = " +
                        "${status.adapterStatusMap.entries.map { "${it.key} : ${it.value.initializationState.name}," } }")
                val notificationManager = NotificationManagerCompat.from(context)
                // Notification channels exist only from API 26 (Android O), so older devices skip
                // the deletion.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.deleteNotificationChannel(ADMOB_OFFLINE_NOTIFICATIONS_CHANNEL)
                }
            }
        })
    }

    internal fun initializeFacebook(context: Context) {
        // Skips the whole setup, including the debugger switch, when Audience Network already
        // reports that it is initialized.
        if(!AudienceNetworkAds.isInitialized(context)) {
            if (isDebuggable(context)) {
                AdSettings.turnOnSDKDebugger(context)
            }
            AudienceNetworkAds.buildInitSettings(context)
                .withInitListener { result ->
                    Log.d(MoPubInitializer::class.java.simpleName, "initializeFacebook:onInitialized: success = ${result.isSuccess}")
                }
                .initialize()
        }
    }

    internal fun initializeIronSource(context: Context) {
        // Starts IronSource in demand-only mode with the same key that the MoPub IronSource
        // adapter receives.
        IronSource.initISDemandOnly(context, context.getString(R.string.ironsource_app_key))
    }

    /**
     * This call is not wrapped in runCatchingLog, so an exception thrown here leaves create
     * uncaught. The listener runs only once MoPub reports that initialization has finished.
     */
    private fun initializeMoPub(context: Context) {
        MoPub.initializeSdk(context, getMoPubSdkConfiguration(context), object : SdkInitializationListener {
            override fun onInitializationFinished() {
                val storeInstance = AdResourceStore.getInstance(context)
                // lazily create the shared impression listener
                if (AdImpressionListener.instance == null) {
                    AdImpressionListener.instance = AdImpressionListener(storeInstance)
                }
                AdImpressionListener.instance!!.let {
                    // The registered flag on the shared instance means ImpressionsEmitter gets the
                    // listener at most once, even if this callback runs again.
                    if (!it.registered) {
                        ImpressionsEmitter.addListener(it)
                        it.registered = true
                    }
                }
            }
        })
    }

    internal fun initializeTapJoy(context: Context) {
        Tapjoy.connect(context, context.getString(R.string.tapjoy_sdk_key))
    }

    internal fun initializeUnity(context: Context) {
        UnityAds.initialize(context, context.getString(R.string.unity_app_id))
    }

    internal fun initializeVerizon(context: Context) {
        // VASAds.initialize needs an Application, so Verizon is skipped without any log when the
        // application context is not one.
        val applicationContext = context.applicationContext
        if (applicationContext is Application) {
            VASAds.initialize(applicationContext, context.getString(R.string.verizon_site_id))
        }
    }

    internal fun initializeVungle(context: Context) {
        val vungleAppId = context.getString(R.string.vungle_app_id)
        val vungleCallback = object : InitCallback {
            override fun onAutoCacheAdAvailable(placement: String?) {
                Log.d(MoPubInitializer::class.java.simpleName, "initializeVungle:onAutoCacheAdAvailable: placement = $placement", )
            }

            override fun onError(exception: VungleException?) {
                Log.e(MoPubInitializer::class.java.simpleName, "initializeVungle:onError: error. ${exception?.message}")
            }

            override fun onSuccess() {
                Log.d(MoPubInitializer::class.java.simpleName, "initializeVungle:onSuccess: initialized")
                // Failures while writing the preference are swallowed, so the success callback
                // itself never throws.
                runCatching {
                    if (!isDebuggable(context)) {
                        // turn off the Vungle SDK's logging outside of debug builds
                        FilePreferences(context, Executors.newSingleThreadExecutor()).apply {
                            put("logging_enabled", false)
                            // Commits the staged logging_enabled value to the preference file.
                            apply()
                        }
                    }
                }
            }
        }
        val vungleSettings = VungleSettings.Builder().apply {
            // Turns off automatic banner refresh for Vungle banners.
            disableBannerRefresh()
        }.build()
        // Returns before setup completes; the outcome reaches vungleCallback.
        Vungle.init(vungleAppId, context, vungleCallback, vungleSettings)
    }

    /**
     * Runs action and turns any throwable into a log entry plus a report, without rethrowing. For
     * example, a failure in Unity with message "x" is logged as "error initializing Unity sdk, x"
     * and reported as an IllegalStateException under "sdk_initialization_error".
     */
    private fun runCatchingLog(context: Context, sdkName: String, action: () -> Unit) {
        runCatching {
            action()
        }.onFailure { exception ->
            val errorMessage = "error initializing $sdkName sdk, ${exception.message}"
            Log.e(MoPubInitializer::class.java.simpleName, errorMessage, exception)
            reportException(context, "sdk_initialization_error", IllegalStateException(errorMessage, exception))
        }
    }

    /**
     * App Startup runs FirebaseRequestsInitializer's create before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(FirebaseRequestsInitializer::class.java)
    }

    /**
     * Runs the guarded initializers in a fixed order and then MoPub. Returning this hands App
     * Startup the component instance.
     */
    override fun create(context: Context): MoPubInitializer {
        runCatchingLog(context, "AdMob") { initializeAdMob(context) }
        runCatchingLog(context, "Facebook") { initializeFacebook(context) }
        runCatchingLog(context, "IronSource") { initializeIronSource(context) }
        runCatchingLog(context, "TapJoy") { initializeTapJoy(context) }
        runCatchingLog(context, "Unity") { initializeUnity(context) }
        runCatchingLog(context, "Verizon") { initializeVerizon(context) }
        runCatchingLog(context, "Vungle") { initializeVungle(context) }
        initializeMoPub(context)
        return this
    }
}
