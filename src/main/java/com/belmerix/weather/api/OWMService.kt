package com.belmerix.weather.api

import com.belmerix.launcher3.app.HttpClientInitializer
import com.belmerix.weather.api.model.CurrentWeather
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The weather server's current-conditions API. */
interface OWMService {
    @GET("weather")
    suspend fun getCurrentWeather(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("units") units: String,
        @Query("lang") lang: String
    ): Response<CurrentWeather>

    object Client {
        private const val BASE_URL = "https://api.weather.example/data/2.5/"

        fun api(): OWMService = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(HttpClientInitializer.sharedClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OWMService::class.java)
    }
}
