/*
 * Runs the news content settings screen: the activity sets up the toolbar, finds the settings
 * fragment declared in its layout and starts the native ad banner. While the activity is started,
 * it listens to shared preferences, broadcasts each change and updates the theme, the sync
 * schedule or the ad-block engine. A hidden gesture of seven quick volume-down presses unlocks
 * developer options. The activity's onKeyDown drives it, but the counter, handler, reset task and
 * toast all live on the fragment. The fragment also handles preference clicks by opening other
 * activities, a licenses dialog or the privacy policy URL.
 */
package com.belmerix.news.lib.activity

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.core.os.bundleOf
import app.extensions.notifyChange
import app.common.extensions.preferences
import app.common.extensions.showToast
import app.resources2.Bool
import app.resources2.LayoutIds
import app.resources2.Licenses
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.ui.listeners.BaseAuthActivity
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import com.belmerix.news.lib.service.FeedsSyncWorker
import dagger.hilt.android.AndroidEntryPoint
import de.psdev.licensesdialog.LicensesDialog
import de.psdev.licensesdialog.NoticesXmlParser
import org.adblockplus.libadblockplus.android.settings.AdblockHelper

@AndroidEntryPoint(BaseAuthActivity::class)
class CustomContentSettingsActivity : Hilt_CustomContentSettingsActivity(),
    SharedPreferences.OnSharedPreferenceChangeListener {
    companion object

    /**
     * Set in onCreate and null before it; onKeyDown skips the gesture entirely while this is null.
     */
    var settingsFragment: SettingsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_custom_content_settings)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        // The layout must declare a SettingsFragment under settings_fragment; the non-null cast
        // throws if the lookup returns null.
        settingsFragment = (supportFragmentManager.findFragmentById(ViewIds.settings_fragment)
                as SettingsFragment)

        findViewById<LifecycleAwareNativeAdView>(ViewIds.native_banner).apply {
            makeRequest(lifecycle)
        }
    }

    // pressing volume down 7 times in quick succession enables developer options
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // True only when this press was counted by the gesture; it then decides the return value
        // below.
        var hit = false

        settingsFragment?.also { fragment ->
            when {
                // already enabled? bail
                fragment.developerModeEnabled -> Unit
                keyCode != KeyEvent.KEYCODE_VOLUME_DOWN -> Unit
                event == null -> Unit
                event.action != KeyEvent.ACTION_DOWN -> Unit
                else -> {
                    // Cancelling the pending reset first makes each press restart the one-second
                    // window. For example, presses 600 ms apart keep counting, but a gap over 1000
                    // ms lets the task zero tapCount before the next press.
                    fragment.handler.removeCallbacks(fragment.resetTapCountTask)
                    fragment.tapCount += 1
                    // On the seventh press the mode is enabled and persisted as "developer_mode".
                    // The reset task is not reposted, and developerModeEnabled blocks any further
                    // counting.
                    if (fragment.tapCount >= 7) {
                        fragment.developerModeEnabled = true
                        fragment.addDeveloperOptionsPreference()

                        fragment.requireActivity().preferences()
                            .putBoolean("developer_mode", true)

                        // Cancelling the previous toast makes each message replace the last one
                        // instead of queueing behind it.
                        fragment.toast?.cancel()
                        fragment.toast = Toast.makeText(fragment.requireActivity(),
                            "Developer options enabled", Toast.LENGTH_SHORT)
                            .apply { show() }
                    } else {
                        fragment.handler.postDelayed(fragment.resetTapCountTask, 1000)
                        // Progress toasts start at the fourth press, showing "4 of 7", "5 of 7"
                        // and "6 of 7".
                        if(fragment.tapCount >= 4) {
                            fragment.toast?.cancel()
                            fragment.toast = Toast.makeText(fragment.requireActivity(),
                                "${fragment.tapCount} of 7", Toast.LENGTH_SHORT)
                                .apply { show() }
                        }
                    }

                    hit = true
                }
            }
        }

        // Counted presses return true without calling super.onKeyDown; all other keys return
        // whatever super returns.
        return when {
            hit -> true
            !super.onKeyDown(keyCode, event) -> false
            else -> true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String) {
        // Every change is first broadcast with its key in the bundle; only the keys below trigger
        // extra work here.
        notifyChange("pref_changed", bundleOf("key" to key))
        when (key) {
            "pref_theme" -> applyTheme()
            "pref_sync", "pref_sync_frequency" -> FeedsSyncWorker.schedulePeriodicSyncInternal(this)
            "pref_ad_block_enabled", "pref_allow_acceptable_ads" -> AdblockHelper.get().provider?.engine?.apply {
                // Both engine flags are re-read from preferences, falling back to config defaults,
                // whenever either key changes. If the provider or engine is null, nothing is
                // applied.
                isEnabled = this@CustomContentSettingsActivity.preferences().getBoolean("pref_ad_block_enabled", resources.getBoolean(Bool.config_ad_block_enabled))
                isAcceptableAdsEnabled = this@CustomContentSettingsActivity.preferences().getBoolean("pref_allow_acceptable_ads", resources.getBoolean(Bool.config_allow_acceptable_ads))
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Registered only between onStart and onStop, so changes made while the activity is
        // stopped are not handled here.
        preferences().registerListener(this)
    }

    override fun onStop() {
        super.onStop()

        preferences().unregisterListener(this)
    }

    @AndroidEntryPoint(BaseSettingsFragment::class)
    class SettingsFragment : Hilt_CustomContentSettingsActivity_SettingsFragment() {
        /**
         * Starts false on each new fragment instance; onKeyDown reads and sets it.
         */
        var developerModeEnabled: Boolean = false
        var tapCount = 0
        val viewModel: NewsSourcesViewModel by viewModels()
        var toast: Toast? = null

        /**
         * Bound to the main looper so the reset task runs on the UI thread, the same thread that
         * handles key events.
         */
        val handler = Handler(Looper.getMainLooper())

        /**
         * Posted 1000 ms after each press that doesn't complete the gesture.
         */
        val resetTapCountTask = Runnable { tapCount = 0 }

        fun addDeveloperOptionsPreference() {
            // Looks up the category whose key is the cat_about string; if it isn't found, nothing
            // is added. Each call adds a new entry, and only the developerModeEnabled guard in
            // onKeyDown keeps it to one.
            val group = preferenceScreen.findPreference<PreferenceCategory>(getString(ResourceIds.cat_about))
            if (group != null) {
                val preference = Preference(requireActivity())
                if (preference.isIconSpaceReserved) {
                    preference.isIconSpaceReserved = false
                }
                preference.title = "Developer Options"
                preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                    requireActivity().startActivity(Intent(requireActivity(), DeveloperOptionsActivity::class.java))
                    true
                }
                group.addPreference(preference)
            }
        }

        /**
         * Returns true for the keys handled here and false for any other key.
         */
        override fun onPreferenceClick(preference: Preference): Boolean {
            return when (preference.key) {
                "pref_manage_blocked_sources" -> {
                    requireActivity().also { activity ->
                        activity.startActivity(Intent(activity, BlockedSourcesActivity::class.java))
                    }
                    true
                }
                "pref_appwidgets" -> {
                    requireActivity().also { activity ->
                        activity.startActivity(Intent(activity, AppWidgetsPreviewActivity::class.java))
                    }
                    true
                }
                "pref_help_and_support" -> {
                    requireActivity().also { activity ->
                        activity.startActivity(
                            Intent(
                                activity,
                                HelpAndSupportWebViewActivity::class.java
                            )
                        )
                    }
                    true
                }
                "pref_open_source_software" -> {
                    // builds and shows the open source licenses dialog
                    val context = requireActivity()
                    val title = context.getString(de.psdev.licensesdialog.R.string.notices_title)
                    val closeText = context.getString(de.psdev.licensesdialog.R.string.notices_close)
                    val noticesStyle = context.getString(de.psdev.licensesdialog.R.string.notices_default_style)
                    // A null resource id throws, which ends the click handler with an exception.
                    val noticesResId: Int? = Licenses.open_source_software
                    if (noticesResId == null) {
                        throw IllegalStateException("Notices have to be provided, see setNotices")
                    }
                    val notices = try {
                        val resources = context.resources
                        // The resource must be of raw type. Any failure here, including a parse
                        // error, is rethrown wrapped in IllegalStateException.
                        if ("raw" != resources.getResourceTypeName(noticesResId)) {
                            throw IllegalStateException("not a raw resource")
                        }
                        NoticesXmlParser.parse(resources.openRawResource(noticesResId))
                    } catch (e: Exception) {
                        throw IllegalStateException(e)
                    }
                    // Shows license summaries instead of full texts and leaves out the dialog
                    // library's own license.
                    LicensesDialog.Builder(context).setNotices(notices).setShowFullLicenseText(false).setIncludeOwnLicense(false)
                        .setNoticesCssStyle(noticesStyle).setTitle(title).setCloseText(closeText).build().create().show()

                    true
                }
                "pref_privacy_policy" -> {
                    try {
                        // Any exception from starting the view intent, such as no app handling the
                        // URL, is turned into a toast. The click still returns true.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(ResourceIds.privacy_policy_url))
                            )
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e: Exception) {
                        requireActivity().showToast(ResourceIds.toast_activity_not_found)
                    }

                    true
                }
                else -> false
            }
        }

    }
}
