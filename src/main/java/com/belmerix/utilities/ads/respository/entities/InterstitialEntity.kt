/*
 * Room row for the interstitial table, keyed by event name, with an event count and an optional
 * last view time.
 */
package com.belmerix.utilities.ads.respository.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Keep
@Entity(tableName = "interstitial")
data class InterstitialEntity(
    @PrimaryKey val event_name: String,
    val event_cnt: Int,
    val last_viewed_time: OffsetDateTime?,
)
