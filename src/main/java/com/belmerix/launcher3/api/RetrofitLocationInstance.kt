/*
 * Declares the geolocation endpoints: IP lookup, reverse geocoding and text autocomplete, each as
 * a suspending Retrofit call.
 */
package com.belmerix.launcher3.api

import com.belmerix.launcher3.geolocation.LocationResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The geolocation API, built once by LocationService. */
object RetrofitLocationInstance {
    /**
     * Null until assigned; volatile so a client set on one thread is seen on others.
     */
    @Volatile
    var api: LocationApi? = null

    interface LocationApi {
        /** Where this device's IP address is. */
        @GET("location")
        suspend fun location(): Response<LocationResult>

        /**
         * Places for the given coordinates.
         */
        @GET("geocode")
        suspend fun geocode(@Query("lat") lat: Double, @Query("lon") lon: Double): Response<List<LocationResult>>

        @GET("autocomplete")
        suspend fun autocomplete(@Query("q") query: String, @Query("limit") limit: Int): Response<List<LocationResult>>
    }
}
