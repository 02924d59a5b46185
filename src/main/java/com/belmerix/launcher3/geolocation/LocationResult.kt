/*
 * A serializable place record that converts to an Android Address for code that expects one.
 */
package com.belmerix.launcher3.geolocation

import android.location.Address
import java.io.Serializable
import java.util.Locale

/** A place from the geolocation API: where it is, what it is called, and when it was seen. */
data class LocationResult(
    val id: Long = 0,
    val time: Long = 0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val locality: String? = null,
    val subLocality: String? = null,
    val adminArea: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null
) : Serializable {

    /**
     * Builds a new Address on every read.
     */
    val address: Address get() = toAddress()

    /**
     * Uses the default locale at the time of the call. Setting the coordinates marks them present,
     * so defaults of 0.0 read as a real position.
     */
    fun toAddress(): Address = Address(Locale.getDefault()).also {
        it.latitude = latitude
        it.longitude = longitude
        it.locality = locality
        it.subLocality = subLocality
        it.adminArea = adminArea
        it.countryCode = countryCode
        it.countryName = countryName
    }
}
