package com.belmerix.weather.api.model

import com.belmerix.weather.api.model.param.Cloud
import com.belmerix.weather.api.model.param.Coord
import com.belmerix.weather.api.model.param.Main
import com.belmerix.weather.api.model.param.Weather

/** Current conditions, in the weather server's JSON layout. */
data class CurrentWeather(
    val dt: Long? = null,
    val rain: Any? = null,
    val snow: Any? = null,
    val coord: Coord? = null,
    val weather: List<Weather>? = null,
    val name: String? = null,
    val base: String? = null,
    val main: Main? = null,
    val clouds: Cloud? = null,
    val id: Int? = null
) {
    /** The icon of the first weather condition. */
    val icon: String? get() = weather?.firstOrNull()?.icon
}
