/*
 * Connects the dialog library's consent flow to one AppCompatActivity. On each resume it reads the
 * stored consent and either reports it or asks for it, first preparing in the background when
 * location checks or publisher ids are configured. An inner proxy serves as the library's
 * callback, and a fragment-lifecycle hook attaches it to every GDPRDialog the activity's fragment
 * manager creates, including one restored after recreation. When the library reports a consent
 * that needed asking, the proxy writes the personal or non-personal choice to preferences and the
 * ad and analytics SDKs, then forwards the callback to the activity if it implements it. The
 * library singleton is configured once per process, and the proxy is released on destroy.
 */
package com.belmerix.gdpr.lib

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.preference.PreferenceManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.michaelflisar.gdprdialog.GDPR
import com.michaelflisar.gdprdialog.GDPRConsentState
import com.michaelflisar.gdprdialog.GDPRDefinitions
import com.michaelflisar.gdprdialog.GDPRDialog
import com.michaelflisar.gdprdialog.GDPRLocation
import com.michaelflisar.gdprdialog.GDPRLocationCheck
import com.michaelflisar.gdprdialog.GDPRNetwork
import com.michaelflisar.gdprdialog.GDPRSetup
import com.michaelflisar.gdprdialog.helper.GDPRPreperationData
import com.michaelflisar.gdprdialog.helper.PreperationAsyncTask
import com.mopub.common.MoPub
import timber.log.Timber

class ConsentManagerImpl(activity: AppCompatActivity) :
  ConsentManager, LifecycleObserver {
  val activity: AppCompatActivity = activity
  /**
   * Nullable because onActivityDestroy clears it; after that the fragment hook no longer attaches
   * a callback to new dialogs.
   */
  private var proxy: ActivityProxy? = ActivityProxy()

  init {
    // Registering in init means the observer receives the lifecycle states the activity has
    // already passed, so a manager built after onCreate still gets later ON_RESUME calls.
    activity.lifecycle.addObserver(this)
    activity.supportFragmentManager.apply {
      val consentLifecycleCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentActivityCreated(
          fm: FragmentManager,
          f: Fragment,
          savedInstanceState: Bundle?
        ) {
          Timber.d("onFragmentActivityCreated: f = [${f}]")
          // Only the consent dialog gets the proxy, so a dialog recreated by the fragment manager
          // gets its callback back without going through showDialog.
          if (f is GDPRDialog) {
            proxy?.let { proxy ->
              f.setCallback(proxy, true)
            }
          }
        }
      }
      // The true flag also delivers these callbacks for fragments in nested child fragment
      // managers.
      registerFragmentLifecycleCallbacks(consentLifecycleCallback, true)
    }
  }

  /**
   * A getter, not a stored value, so each access returns the shared singleton and runs the
   * one-time setup only if it is still pending.
   */
  private val gdpr: GDPR get() {
    val gdpr = GDPR.getInstance()
    // The null check on preferences makes this setup run once per process, whichever instance asks first.
    if (gdpr.preferences == null) {
      activity.applicationContext.run {
        gdpr.context = applicationContext
        // Assigning preferences is what marks the setup as done for the null check above, so it
        // must stay inside this block.
        gdpr.preferences = getSharedPreferences(getString(R.string.gdpr_preference_file), Context.MODE_PRIVATE)

        // Each network is published through a GDPRDefinitions static field, which setupLazy reads
        // with non-null assertions; those assignments must run before the setup is built.
        val admob = GDPRNetwork(this, "AdMob", "https://policies.google.com/privacy",
          R.string.gdpr_type_ads,true).apply {
          isIntermediator = true
          subNetworksLink = "https://support.google.com/admob/answer/9012903"
        }
        GDPRDefinitions.ADMOB = admob

        val mopub = GDPRNetwork(this, "MoPub", "https://www.mopub.com/legal/privacy",
          R.string.gdpr_type_ads,true).apply {
          isIntermediator = true
          subNetworksLink = "https://www.mopub.com/legal/partners/"
        }
        GDPRDefinitions.MOPUB = mopub

        val facebook = GDPRNetwork(this, "Facebook", "https://www.facebook.com/privacy/explanation",
          R.string.gdpr_type_ads,true)
        GDPRDefinitions.FACEBOOK = facebook

        val genericPrivacyLink = "https://firebase.google.com/support/privacy"


        // The four Firebase entries share name and policy link and differ only in the type string
        // shown for each.
        val firebaseCloudDatabase = GDPRNetwork(this, "Firebase", genericPrivacyLink,
          R.string.gdpr_type_cloud_database,false)
        GDPRDefinitions.FIREBASE_DATABASE = firebaseCloudDatabase

        val firebaseCrashlytics = GDPRNetwork(this, "Firebase", genericPrivacyLink,
          R.string.gdpr_type_crash,false)
        GDPRDefinitions.FIREBASE_CRASH = firebaseCrashlytics

        val firebaseAnalytics = GDPRNetwork(this, "Firebase", genericPrivacyLink,
          R.string.gdpr_type_analytics,false)
        GDPRDefinitions.FIREBASE_ANALYTICS = firebaseAnalytics

        val firebaseAnalyticsNotifications = GDPRNetwork(this, "Firebase", genericPrivacyLink,
          R.string.gdpr_type_notifications,false)
        GDPRDefinitions.FIREBASE_CLOUD_MESSAGING = firebaseAnalyticsNotifications

        gdpr.logger = ConsentLogger()

      }
    }

    return gdpr
  }

  //region Lifecycle
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onActivityCreate() {
    Timber.d("onActivityCreate: ")
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onActivityStart() {
    Timber.d("onActivityStart: ")
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onActivityResume() {
    Timber.d("onActivityResume: ")
    /**
     * on a {ConsentActivity} the consent is only checked
     * if {#shouldCheckConsent()} allows it
     */
    if (activity !is ConsentActivity || activity.shouldCheckConsent()) {
      check()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onActivityStop() {
    Timber.d("onActivityStop: ")
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onActivityPause() {
    Timber.d("onActivityPause: ")
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onActivityDestroy() {
    Timber.d("onActivityDestroy: ")
    // Any exception from finishing the proxy is swallowed so that the reference is still cleared
    // in finally.
    try {
      proxy?.finish()
    } catch (ignored: Exception) {
    } finally {
      proxy = null
    }
  }
  //endregion

  //region ConsentManager
  override fun check() {
    val gdpr = gdpr
    // Local copy of the proxy, used by both branches below.
    val gdprListener = proxy
    // Reading setup first also runs the gdpr getter through the lazy block, so the GDPRDefinitions are
    // filled before GDPRSetup reads them.
    val setup = setupLazy.value
    if (gdpr.preferences == null) {
      throw RuntimeException("You have not initialised GDPR. Plase call 'GDPR.getInstance().init(context)' once from anywhere, preferable from your application.")
    }
    val consentState = gdpr.getConsentState()
    // decides from the stored consent and the setup whether the consent has to be requested
    val ordinal = consentState.consent.ordinal
    // For example, ordinal 1 with either allowNoConsent or allowNonPersonalisedForPaidVersion true skips the check and reports the
    // stored consent instead.
    val consentCheckNeeded = ordinal == 0 || (ordinal == 1 && !setup.allowNoConsent && !setup.allowNonPersonalisedForPaidVersion)
    gdpr.logger.debug("GDPR", String.format("consent check needed: %b, current consent: %s", consentCheckNeeded, consentState.logString()))
    if (consentCheckNeeded) {
      // Either list being non-empty sends the flow through the background task, which reports back
      // to the proxy.
      if (setup.requestLocationChecks.size > 0 || setup.publisherIds.size > 0) {
        // the location is obtained in background before the consent is requested
        val task = PreperationAsyncTask(gdprListener, setup)
        gdpr.preperationTask = task
        task.execute()
      } else {
        val info = GDPRPreperationData()
        // Without a location lookup the data is reset and marked UNDEFINED, and the proxy then
        // shows the dialog directly.
        info.reset()
        info.location = GDPRLocation.UNDEFINED
        gdprListener!!.onConsentNeedsToBeRequested(info)
      }
    } else {
      // Passing false means the proxy skips all preference and SDK updates and only forwards the
      // stored state to the activity.
      gdprListener!!.onConsentInfoUpdate(consentState, false)
    }
  }

  override fun showDialog(info: GDPRPreperationData?): GDPRDialog {
    val setup = setupLazy.value
    // A null info, as from a caller without preparation data, shows the dialog with an UNDEFINED
    // location.
    val location = info?.location ?: GDPRLocation.UNDEFINED
    // A dialog already shown (e.g. the screen resumed while it was up) is kept, not stacked.
    (activity.supportFragmentManager.findFragmentByTag(GDPRDialog::class.java.name) as? GDPRDialog)?.let { return it }
    return GDPRDialog().also {
      val arguments = Bundle()
      arguments.putParcelable("ARG_SETUP", setup)
      // The location goes into the arguments as its enum ordinal, not as the enum itself.
      arguments.putInt("ARG_LOCATION", location.ordinal)
      // The parent need not implement the callback because the fragment hook in init supplies the
      // proxy instead.
      arguments.putBoolean("ARG_PARENT_MUST_IMPLEMENT_CALLBACK", false)
      it.arguments = arguments
      // Shown under the same tag the lookup above searches for, which is what lets a second call
      // find this dialog.
      it.show(activity.supportFragmentManager, GDPRDialog::class.java.name)
    }
  }
  //endregion

  private val setupLazy = lazy {
    // makes sure the networks are initialised
    gdpr
    // The non-null assertions hold only because the gdpr getter just above has filled
    // GDPRDefinitions.
    GDPRSetup(
      GDPRDefinitions.ADMOB!!,
      GDPRDefinitions.FACEBOOK!!,
      GDPRDefinitions.MOPUB!!,
      GDPRDefinitions.FIREBASE_ANALYTICS!!,
      GDPRDefinitions.FIREBASE_CRASH!!,
      GDPRDefinitions.FIREBASE_CLOUD_MESSAGING!!,
      GDPRDefinitions.FIREBASE_DATABASE!!,
      GDPRNetwork(
        activity,
        "Adjust",
        activity.getString(R.string.adjust_privacy_policy_url),
        R.string.gdpr_type_analytics,
        false
      )
    ).apply {

      policyLink = activity.getString(R.string.privacy_policy_url)

      if (!policyLink.startsWith("https://") && !policyLink.startsWith("http://")) {
        policyLink = "http://$policyLink"
      }

      // Cloned so the setup keeps its own copy of the default list.
      requestLocationChecks = GDPRLocationCheck.DEFAULT.clone()

      val typedValue = TypedValue()
      activity.theme.resolveAttribute(R.attr.consentDialogTheme, typedValue, true)
      // A resourceId of 0 means the theme gave no resource for the attribute, so the bundled
      // dialog theme is used.
      customDialogTheme = if (typedValue.resourceId == 0) R.style.Theme_Consent_Dialog else typedValue.resourceId

      forceSelection = true
      showPaidOrFreeInfoText = false
      shortQuestion = true
    }
  }

  /**
   * Created with its constructor rather than launched, so it takes its context from the outer
   * activity and exists only to be passed to the library as an activity-typed callback.
   */
  private inner class ActivityProxy(): AppCompatActivity(), GDPR.IGDPRCallback {
    override fun attachBaseContext(newBase: Context?) {
      // Attaches the outer activity as base context instead of the context offered.
      super.attachBaseContext(activity)
    }

    /**
     * Stores the IAB TCF value "IABTCF_gdprApplies" (1 or 0)
     * in the default shared preferences.
     */
    fun saveGdprApplies(value: Int) {
      PreferenceManager.getDefaultSharedPreferences(activity)
        .edit()
        .putInt("IABTCF_gdprApplies", value)
        .apply()
    }

    //region GDPR.IGDPRCallback
    override fun getSupportFragmentManager(): FragmentManager {
      return activity.supportFragmentManager
    }

    override fun onConsentInfoUpdate(state: GDPRConsentState?, consentNeedsToBeRequested: Boolean) {
      Timber.d(
        "onConsentInfoUpdate: ${state?.consent?.name} $consentNeedsToBeRequested"
      )

      // Only a consent that needed asking, with a non-null state, is pushed to the SDKs; every
      // call is still forwarded below.
      if (consentNeedsToBeRequested && state != null) {
        val consent = state.consent

        // Each step below receives the same isPersonalConsent result.
        saveGdprApplies(if (consent.isPersonalConsent()) 0 else 1)

        setPersonalizedAdsEnabled(activity, consent.isPersonalConsent())

        updateAdjustConsent(consent.isPersonalConsent())

        updateAdMobConsent(activity, consent.isPersonalConsent())

        updateFacebookConsent(activity, consent.isPersonalConsent())

        updateMoPubConsent(consent.isPersonalConsent())
      }
      // Forwarded whether or not the SDK updates ran, so the activity sees every update.
      activity.run {
        if (this is GDPR.IGDPRCallback) {
          onConsentInfoUpdate(state, consentNeedsToBeRequested)
        }
      }
    }

    override fun onConsentNeedsToBeRequested(info: GDPRPreperationData?) {
      Timber.d("onConsentNeedsToBeRequested: $info")
      // Reads the consent already stored, since the new choice is not known until the dialog
      // reports back.
      val gdpr = this@ConsentManagerImpl.gdpr
      val state = gdpr.getConsentState()
      val personalized = state.consent.isPersonalConsent()
      saveGdprApplies(if (personalized) 0 else 1)
      activity.run {
        /**
         * on a {ConsentActivity} the dialog is only shown
         * if {#shouldCheckConsent()} allows it
         */
        if (this !is ConsentActivity || shouldCheckConsent()) {
          // showDialog returns the dialog already shown if one exists, so repeated requests do not
          // stack dialogs.
          this@ConsentManagerImpl.showDialog(info)
        }
        // The activity is told after the dialog call, whether or not a dialog was shown.
        if (this is GDPR.IGDPRCallback) {
          onConsentNeedsToBeRequested(info)
        }
      }
    }
    //endregion

    private fun setPersonalizedAdsEnabled(context: Context, enabled: Boolean) {
      PreferenceManager.getDefaultSharedPreferences(context)
        .edit()
        .putBoolean("consent.allow_personalized_ads", enabled)
        .apply()
    }

    private fun updateAdjustConsent(personalized: Boolean) {
      try {
        // Each SDK update catches and logs its own exceptions, so a failure in one still lets the
        // following updates run.
        Adjust.trackThirdPartySharing(AdjustThirdPartySharing(personalized))
      } catch (exception: Exception) {
        Timber.e("updateAdjustConsent: error. ${exception.message}")
      }
    }

    private fun updateAdMobConsent(context: Context, personalized: Boolean) {
      try {
        val consentInformation = ConsentInformation.getInstance(context)
        consentInformation.setConsentStatus(
          if (personalized) ConsentStatus.PERSONALIZED else ConsentStatus.NON_PERSONALIZED,
          "programmatic"
        )
      } catch (exception: Exception) {
        Timber.e("updateAdMobConsent: error. ${exception.message}")
      }
    }

    private fun updateFacebookConsent(context: Context, personalized: Boolean) {
      try {
        // When the SDK is not initialized nothing is changed for it and only a warning is logged.
        if (FacebookSdk.isInitialized()) {
          FacebookSdk.setAutoLogAppEventsEnabled(personalized)
          FacebookSdk.setAdvertiserIDCollectionEnabled(personalized)
          if (personalized) {
            // The cast assumes the SDK's application context is the Application instance.
            ActivityLifecycleTracker.startTracking(FacebookSdk.getApplicationContext() as Application, FacebookSdk.getApplicationId())
          }
          context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("limitEventUsage", !personalized)
            .apply()
        } else {
          Timber.w("updateFacebookConsent: Facebook SDK is not initialized")
        }
      } catch (exception: Exception) {
        Timber.e("updateFacebookConsent: error. ${exception.message}")
      }
    }

    private fun updateMoPubConsent(personalized: Boolean) {
      try {
        // Returns early, after a warning, when the SDK is not ready; a null manager also ends the
        // method.
        if (!MoPub.isSdkInitialized()) {
          Timber.w("updateMoPubConsent: MoPub SDK is not initialized")
          return
        }
        val personalInfoManager = MoPub.getPersonalInformationManager() ?: return
        try {
          // The inner try keeps a reflection failure from skipping the consent calls in the
          // finally block.
          try {
            // sets the whitelist flag of the personal info data via reflection
            val personalInfoDataField = personalInfoManager.javaClass.getDeclaredField("mPersonalInfoData")
            personalInfoDataField.isAccessible = true
            val personalInfoData = personalInfoDataField.get(personalInfoManager)
            val whitelistedField = personalInfoData.javaClass.getDeclaredField("mIsWhitelisted")
            whitelistedField.isAccessible = true
            whitelistedField.setBoolean(personalInfoData, true)
          } catch (exception: Exception) {
            Timber.d("setPersonalizedAdsEnabled: error updating whitelist. ${exception.message}")
          }
        } finally {
          try {
            // Runs even when the reflection step fails; the consent itself comes from grantConsent
            // or revokeConsent below.
            personalInfoManager.setAllowLegitimateInterest(personalized)
            if (personalized) {
              personalInfoManager.grantConsent()
            } else {
              personalInfoManager.revokeConsent()
            }
          } catch (ignored: Exception) {
          }
        }
      } catch (exception: Exception) {
        Timber.e("updateMoPubConsent: error. ${exception.message}")
      }
    }

    //region ContextWrapper
    override fun getBaseContext(): Context {
      // Each ContextWrapper getter in this region returns the outer activity's value, so whatever
      // the library reads from the proxy comes from the real activity.
      return activity
    }

    override fun getAssets(): AssetManager {
      return activity.assets
    }

    override fun getResources(): Resources {
      return activity.resources
    }

    override fun getPackageManager(): PackageManager {
      return activity.packageManager
    }

    override fun getContentResolver(): ContentResolver {
      return activity.contentResolver
    }

    override fun getPackageName(): String {
      return activity.packageName
    }

    override fun getApplicationContext(): Context {
      return activity.applicationContext
    }
    //endregion
  }
}
