package app.lib.news.core.ui.weather.model

import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.weather.api.model.HurricaneResponse
import com.belmerix.weather.api.model.OneCallForecast
import com.belmerix.weather.api.model.UvIndex

/** What the weather screen shows for a place; each part is null when its request gave nothing. */
data class ForecastResult(
    val location: LocationResult,
    val oneCall: OneCallForecast?,
    val currentUv: UvIndex?,
    val hurricane: HurricaneResponse?
)
