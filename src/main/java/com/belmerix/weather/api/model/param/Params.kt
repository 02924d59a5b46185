/*
 * Nested parts of the current-conditions JSON, read by Gson. Every field is nullable, so a missing
 * key stays null, and SerializedName maps keys such as temp_min to camelCase properties.
 */
package com.belmerix.weather.api.model.param

import com.google.gson.annotations.SerializedName

data class Coord(val lat: Double?, val lon: Double?)

/**
 * icon is what CurrentWeather.icon reads from the first entry of the list.
 */
data class Weather(val id: Int?, val main: String?, val description: String?, val icon: String?)

data class Main(
    val temp: Double?,
    @SerializedName("feels_like") val feelsLike: Double?,
    @SerializedName("temp_min") val tempMin: Double?,
    @SerializedName("temp_max") val tempMax: Double?,
    val pressure: Double?,
    @SerializedName("sea_level") val seaLevel: Double?,
    @SerializedName("grnd_level") val grndLevel: Double?,
    val humidity: Double?
)

data class Cloud(val all: Int?)
