/*
 * Finds the device location, then fetches a one-call forecast, the current UV index and this
 * year's hurricanes, and bundles them into a ForecastResult. The fetch starts the first time
 * weatherDetails is read and runs once for the life of the view model. As a side effect, the
 * current conditions are turned into a CurrentWeather object and written to preferences as JSON.
 */
package com.belmerix.news.lib.activity.weather

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmerix.launcher3.util.FeedEntryUtils
import app.lib.news.core.ui.weather.model.ForecastResult
import app.lib.weather.api.WeatherApi
import com.google.gson.Gson
import com.belmerix.launcher3.geolocation.LocationResult
import com.belmerix.launcher3.geolocation.LocationService
import com.belmerix.weather.api.core.OWM
import com.belmerix.weather.api.model.CurrentWeather
import com.belmerix.weather.api.model.DataPoint
import com.belmerix.weather.api.model.param.Cloud
import com.belmerix.weather.api.model.param.Coord
import com.belmerix.weather.api.model.param.Main
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class WeatherDetailsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationService: LocationService
) : ViewModel() {

    /**
     * Made on first use and shared by the screen and its fragments; its value is posted exactly once
     * from the IO dispatcher. Any exception from location or network calls becomes a failure Result.
     */
    val weatherDetails: LiveData<Result<ForecastResult>> by lazy {
        // Kept private here and returned as read-only LiveData.
        val weatherDetails = MutableLiveData<Result<ForecastResult>>()
        // Tied to viewModelScope, so it is cancelled when the view model is cleared; it runs on
        // IO, which is why the value goes through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            weatherDetails.postValue(runCatching {
                val location = locationService.getLocationResult()
                val latitude = location.latitude
                val longitude = location.longitude
                // The default is "us", so a missing preference gives IMPERIAL, and any other
                // stored value gives METRIC.
                val units = if ("us" == FeedEntryUtils.getPreferences(context)
                        .getString("pref_weatherUnits", "us")
                ) OWM.Unit.IMPERIAL else OWM.Unit.METRIC

                // body() is null for an unsuccessful response; a null oneCall still produces a
                // success result.
                val oneCall = WeatherApi.Client.service().getOneCallForecast(
                    latitude,
                    longitude,
                    units.value,
                    Locale.getDefault().language
                ).body()
                // Caching happens before the UV and hurricane requests, so it is kept even if one
                // of those later throws and turns the result into a failure.
                oneCall?.current?.let {
                    cacheWeather(this@WeatherDetailsViewModel, location, it)
                }

                val currentUv = WeatherApi.Client.service().getCurrentUvIndex(
                    latitude,
                    longitude,
                    Locale.getDefault().language
                ).body()

                // The year comes from the device calendar, so a different year is requested once
                // the device year rolls over.
                val hurricanes = WeatherApi.Client.service().getHurricanes(
                    true,
                    Calendar.getInstance().get(Calendar.YEAR)
                ).body()

                // Any of oneCall, currentUv and hurricanes may be null.
                ForecastResult(location, oneCall, currentUv, hurricanes)
            })
        }
        weatherDetails
    }

    companion object {

        // Stores the current conditions as CurrentWeather JSON in the preferences; failures are ignored.
        fun cacheWeather(
            viewModel: WeatherDetailsViewModel,
            locationResult: LocationResult,
            dataPoint: DataPoint
        ) {
            // Any exception, such as from building the name or serializing, skips the write with
            // no report.
            runCatching {
                val address = locationResult.address
                val preferences = FeedEntryUtils.getPreferences(viewModel.context)
                val gson = Gson()
                val id = locationResult.id.toInt()
                // Example: locality "Springfield" and adminArea "IL" give "Springfield, IL", while
                // an empty adminArea gives just "Springfield"; a null locality makes the
                // StringBuilder constructor throw.
                val name = StringBuilder(address.locality).apply {
                    if (!address.adminArea.isNullOrEmpty()) {
                        append(", ")
                        append(address.adminArea)
                    }
                }.toString()
                // Fields that DataPoint does not provide are passed as null.
                val json = gson.toJson(
                    CurrentWeather(
                        dataPoint.dt,
                        dataPoint.rain,
                        dataPoint.snow,
                        Coord(locationResult.latitude, locationResult.longitude),
                        dataPoint.weather,
                        name,
                        null,
                        Main(
                            dataPoint.temp,
                            dataPoint.feelsLike,
                            null,
                            null,
                            null,
                            null,
                            null,
                            dataPoint.humidity
                        ),
                        Cloud(dataPoint.clouds),
                        id
                    )
                )
                // Overwrites whatever was stored before under this key.
                preferences.putString("weather.current_weather", json)
            }
        }
    }
}
