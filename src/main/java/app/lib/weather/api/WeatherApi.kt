/*
 * Declares the Retrofit endpoints for the one-call forecast, the UV index and hurricanes, built
 * over the shared HTTP client with Gson. Each suspend call returns the raw Response, so callers
 * check the status and a null body themselves. Coordinates go as lat and lon, with units and lang
 * passed through as given.
 */
package app.lib.weather.api

import com.belmerix.launcher3.app.HttpClientInitializer
import com.belmerix.weather.api.model.HurricaneResponse
import com.belmerix.weather.api.model.OneCallForecast
import com.belmerix.weather.api.model.UvIndex
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The weather server's forecast, UV and hurricane APIs (the current conditions are OWMService's). */
object WeatherApi {
    interface Service {
        @GET("data/2.5/onecall")
        suspend fun getOneCallForecast(
            @Query("lat") lat: Double,
            @Query("lon") lon: Double,
            @Query("units") units: String,
            @Query("lang") lang: String
        ): Response<OneCallForecast>

        @GET("data/2.5/uvi")
        suspend fun getCurrentUvIndex(
            @Query("lat") lat: Double,
            @Query("lon") lon: Double,
            @Query("lang") lang: String
        ): Response<UvIndex>

        /**
         * Both filters go as query values, the Boolean as true or false.
         */
        @GET("hurricanes")
        suspend fun getHurricanes(@Query("active") active: Boolean, @Query("year") year: Int): Response<HurricaneResponse>
    }

    object Client {
        private const val BASE_URL = "https://api.weather.example/"

        /** The weather server through the shared client; OWMService goes through it too. */
        fun retrofit(): Retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(HttpClientInitializer.sharedClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        /**
         * Each call builds a new Retrofit through retrofit() and a new Service from it. All of
         * them share the one HTTP client.
         */
        fun service(): Service = retrofit().create(Service::class.java)
    }
}
