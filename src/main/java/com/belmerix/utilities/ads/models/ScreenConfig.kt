/*
 * Per-screen settings read by Gson: an enabled flag, an event threshold and a minimum number of
 * seconds between displays.
 */
package com.belmerix.utilities.ads.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScreenConfig(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("eventThreshold") val eventThreshold: Int,
    @SerializedName("minNumOfSecondsBetweenDisplaying") val minNumOfSecondsBetweenDisplaying: Int
)
