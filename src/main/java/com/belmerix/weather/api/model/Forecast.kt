/*
 * Gson models of the forecast JSON. Every field is nullable because Gson leaves a missing key as
 * null, and SerializedName maps snake_case keys to camelCase properties. dt values are Unix
 * seconds, which the date getters turn into Date.
 */
package com.belmerix.weather.api.model

import com.belmerix.weather.api.model.param.Weather
import com.google.gson.annotations.SerializedName
import java.util.Date

/** The weather server's one-call forecast: the conditions now, then hour by hour and day by day. */
data class OneCallForecast(
    val lat: Double?,
    val lon: Double?,
    val timezone: String?,
    @SerializedName("timezone_offset") val timezoneOffset: Int?,
    val current: DataPoint?,
    val hourly: List<DataPoint>?,
    val daily: List<DailyData>?
)

/** The conditions at one time ([dt] in seconds). */
data class DataPoint(
    val dt: Long?,
    val temp: Double?,
    @SerializedName("feels_like") val feelsLike: Double?,
    val humidity: Double?,
    val clouds: Int?,
    val rain: Any?,
    val snow: Any?,
    val weather: List<Weather>?
) {
    /**
     * Date takes milliseconds, so seconds are multiplied by 1000: dt 60 gives a Date 60 000 ms
     * after the epoch; a null dt gives null.
     */
    val date: Date? get() = dt?.let { Date(it * 1000) }
}

/** One day of the forecast ([dt] at its noon, in seconds). */
data class DailyData(
    val dt: Long?,
    val temp: Temperature?,
    val humidity: Double?,
    val clouds: Int?,
    val weather: List<Weather>?
) {
    /**
     * The same seconds-to-milliseconds conversion as DataPoint.date.
     */
    val date: Date? get() = dt?.let { Date(it * 1000) }

    /**
     * A day's temperatures: the daytime value, the minimum, the maximum and the nighttime value.
     */
    data class Temperature(val day: Double?, val min: Double?, val max: Double?, val night: Double?)
}

/** The UV index now at a place. */
data class UvIndex(val lat: Double?, val lon: Double?, @SerializedName("value") val index: Double?)
