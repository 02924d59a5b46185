// Stand-in for Play services' fused location provider (com.google.android.gms:play-services-location),
// a device service that is not served here: the last location is the newest one the platform's
// LocationManager knows, or null.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient internal constructor(private val context: Context) {
    @Suppress("UNCHECKED_CAST")
    val lastLocation: Task<Location>
        @SuppressLint("MissingPermission")
        get() = Tasks.call {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } as Task<Location>
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context.applicationContext)
}
