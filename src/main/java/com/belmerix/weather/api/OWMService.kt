/*
 * A Retrofit interface for the current-conditions endpoint, created from the Retrofit instance
 * that WeatherApi.Client provides.
 */
package com.belmerix.weather.api

import app.lib.weather.api.WeatherApi
import com.belmerix.weather.api.model.CurrentWeather
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The weather server's current-conditions API. */
interface OWMService {
    /**
     * Each argument becomes a query parameter of the same name; an error status comes back inside
     * the Response rather than as an exception.
     */
    @GET("data/2.5/weather")
    suspend fun getCurrentWeather(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("units") units: String,
        @Query("lang") lang: String
    ): Response<CurrentWeather>

    object Client {
        // Each call creates a new proxy from the shared Retrofit.
        fun api(): OWMService = WeatherApi.Client.retrofit().create(OWMService::class.java)
    }
}
