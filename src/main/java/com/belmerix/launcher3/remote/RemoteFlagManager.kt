package com.belmerix.launcher3.remote

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Flags of the podcast screens from Remote Config. */
object RemoteFlagManager {
    /** How many native ads a podcast list shows at most; 0 for no cap. */
    @JvmStatic
    fun getPodcastAdFrequencyCap(context: Context): Int =
        FirebaseRemoteConfig.getInstance().getLong("podcast_ad_frequency_cap").toInt()
}
