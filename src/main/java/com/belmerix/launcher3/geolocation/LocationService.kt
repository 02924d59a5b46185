/*
 * Produces a LocationResult from the device's last fused location, reverse-geocoded through the
 * shared API, or else from the API's own geolocation call, and also offers geocode and
 * autocomplete lookups. getInstance hands out one process-wide instance, and the API object is
 * built once and kept in RetrofitLocationInstance. awaitLocation turns the Play services task into
 * a suspending call through SuccessListener and FailureListener. A null response body surfaces as
 * IllegalArgumentException.
 */
package com.belmerix.launcher3.geolocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.belmerix.launcher3.api.RetrofitLocationInstance
import com.belmerix.launcher3.app.HttpClientInitializer
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LocationService private constructor(private val context: Context) {

    // The API instance is created once and shared through RetrofitLocationInstance
    private val api: RetrofitLocationInstance.LocationApi =
        RetrofitLocationInstance.api ?: synchronized(RetrofitLocationInstance) {
            // Checked again under the lock so racing threads build only one API object.
            RetrofitLocationInstance.api ?: Retrofit.Builder()
                .baseUrl("https://api.geo.example/")
                .client(HttpClientInitializer.getInstance(context))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitLocationInstance.LocationApi::class.java)
                .also { RetrofitLocationInstance.api = it }
        }

    suspend fun awaitLocation(client: FusedLocationProviderClient): Location? =
        suspendCancellableCoroutine { cont ->
            client.lastLocation.apply {
                addOnSuccessListener(SuccessListener(cont))
                addOnFailureListener(FailureListener(cont))
            }
        }

    /**
     * A thrown error and a null body both end in IllegalArgumentException; a network failure gives
     * "api returned empty body, " followed by its message.
     */
    suspend fun getGeolocation(): LocationResult = runCatching {
        api.location().body()
    }.let {
        requireNotNull(it.getOrNull()) {
            "api returned empty body, ${it.exceptionOrNull()?.message}"
        }
    }

    suspend fun getLocation(): LocationResult? {
        val client = LocationServices.getFusedLocationProviderClient(context)
        val location = awaitLocation(client) ?: return null

        val result = api.geocode(location.latitude, location.longitude)
        // Keeps the result with the largest time; a missing or empty body returns null, which
        // triggers the fallback.
        return result.body()?.maxByOrNull { it.time }
    }

    // Uses the device location when permitted, otherwise falls back to the server geolocation
    suspend fun getLocationResult(): LocationResult {
        val permissionCheck = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        )

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // Exceptions from the location task propagate; only a null result falls through to the
            // server lookup.
            val location = getLocation()
            if (location != null) {
                return location
            }
        }

        return getGeolocation()
    }

    suspend fun getLocationResults(latitude: Double, longitude: Double): List<LocationResult> = api.geocode(
        latitude, longitude
    ).let { response ->
        requireNotNull(response.body()) { "api returned empty body, ${response.message()}" }
    }

    suspend fun getLocationResults(query: String, limit: Int): List<LocationResult> =
        api.autocomplete(query, limit)
            .let { response ->
                requireNotNull(response.body()) { "api returned empty body, ${response.message()}" }
            }

    companion object {
        private var INSTANCE: LocationService? = null

        fun getInstance(applicationContext: Context): LocationService {
            return INSTANCE ?: synchronized(this) {
                // The first caller's context is the one kept for the process.
                INSTANCE ?: LocationService(applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }
}
