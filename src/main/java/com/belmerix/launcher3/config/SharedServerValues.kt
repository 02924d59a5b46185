/*
 * Provides the app's shared remote flags: ad, search split and offerwall switches, a minimum
 * update version and days before inactive. As an extension it supplies defaults from boolean
 * resources and constants, and on each activated fetch copies the fetched values plus the fetch
 * time into the ServerValues preferences. The static getters read only those preferences, so they
 * never touch remote config and fall back to the same defaults until a first successful fetch.
 */
package com.belmerix.launcher3.config

import android.content.Context

import androidx.annotation.Keep

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import shared.library.common.R

@Keep
class SharedServerValues(
    @JvmField val context: Context
) : ServerValuesExtension() {

    companion object {
        const val LAST_UPDATED = "last_updated"

        const val UPDATE_MIN_VERSION = "update_min_version"

        const val NATIVE_ADS_ENABLED = "native_ads_enabled"

        const val SEARCH_AD_SPLIT_ENABLED = "search_ad_split_enabled"

        const val EMOJI_OFFERWALL_ENABLED = "emoji_offerwall_enabled"

        const val DAYS_BEFORE_INACTIVE = "days_before_inactive"

        @JvmStatic
        fun isNativeAdsEnabled(context: Context): Boolean {
            // Before any fetch the resource value is returned; after one, the stored server value,
            // which equals the resource value when the server leaves the key unset because that
            // value is also the remote config default.
            return getServerValuesPrefs(context).getBoolean(
                NATIVE_ADS_ENABLED,
                context.resources.getBoolean(R.bool.config_native_ads_enabled)
            )
        }

        @JvmStatic
        fun isSearchAdSplitEnabled(context: Context): Boolean {
            return getServerValuesPrefs(context).getBoolean(
                SEARCH_AD_SPLIT_ENABLED,
                context.resources.getBoolean(R.bool.config_search_ad_split_enabled)
            )
        }

        @JvmStatic
        fun isEmojiOfferwallEnabled(context: Context): Boolean {
            return getServerValuesPrefs(context).getBoolean(
                EMOJI_OFFERWALL_ENABLED,
                context.resources.getBoolean(R.bool.config_emoji_offerwall_enabled)
            )
        }

        @JvmStatic
        fun getUpdateMinVersion(context: Context?): Long {
            // A null context throws here; 0 is returned until a fetch has stored a value.
            return getServerValuesPrefs(context!!).getLong(UPDATE_MIN_VERSION, 0)
        }

        @JvmStatic
        fun getDaysBeforeInactive(context: Context?): Long {
            // The fallback of 2 matches the default sent to remote config, so reads agree before
            // and after the first fetch.
            return getServerValuesPrefs(context!!).getLong(DAYS_BEFORE_INACTIVE, 2L)
        }

        @JvmStatic
        fun getLastUpdated(context: Context?): Long {
            // Remote config fetch time in milliseconds, or 0 before the first successful fetch has
            // been stored.
            return getServerValuesPrefs(context!!).getLong(LAST_UPDATED, 0)
        }
    }

    /**
     * Rebuilt on every read from current resources, so each worker run sends the resource values
     * as defaults.
     */
    override val defaultValues: Map<String, Any>
        get() = mutableMapOf<String, Any>().apply {
            put(
                NATIVE_ADS_ENABLED,
                context.resources.getBoolean(R.bool.config_native_ads_enabled)
            )
            put(
                SEARCH_AD_SPLIT_ENABLED,
                context.resources.getBoolean(R.bool.config_search_ad_split_enabled)
            )
            put(
                EMOJI_OFFERWALL_ENABLED,
                context.resources.getBoolean(R.bool.config_emoji_offerwall_enabled)
            )
            // Stored as Int here; onSuccess reads these keys back as longs through getLong.
            put(UPDATE_MIN_VERSION, 0)
            put(DAYS_BEFORE_INACTIVE, 2)
        }

    override fun onSuccess(remoteConfig: FirebaseRemoteConfig) {
        // All six keys go into one editor and one apply, and listeners added through register are
        // called for each key whose value changed.
        getServerValuesPrefs(context).edit()
            .putLong(LAST_UPDATED, remoteConfig.info.fetchTimeMillis)
            .putBoolean(NATIVE_ADS_ENABLED, remoteConfig.getBoolean(NATIVE_ADS_ENABLED))
            .putBoolean(SEARCH_AD_SPLIT_ENABLED, remoteConfig.getBoolean(SEARCH_AD_SPLIT_ENABLED))
            .putBoolean(EMOJI_OFFERWALL_ENABLED, remoteConfig.getBoolean(EMOJI_OFFERWALL_ENABLED))
            .putLong(UPDATE_MIN_VERSION, remoteConfig.getLong(UPDATE_MIN_VERSION))
            .putLong(DAYS_BEFORE_INACTIVE, remoteConfig.getLong(DAYS_BEFORE_INACTIVE))
            .apply()
    }
}
