// Part of the Google Maps stand-in (see ../Maps.kt): the map's value types.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/**
 * Keeps values as given; the real LatLng clamps latitude to -90..90 and wraps longitude into
 * -180..180.
 */
data class LatLng(val latitude: Double, val longitude: Double)

data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)
}

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MarkerOptions {
    var position: LatLng? = null; private set
    var icon: BitmapDescriptor? = null; private set
    var title: String? = null; private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
    fun title(text: String?) = apply { title = text }
    fun anchor(u: Float, v: Float) = this
    fun flat(flat: Boolean) = this
}

class Marker internal constructor(val position: LatLng?)

class PolygonOptions {
    val points = mutableListOf<LatLng>()
    fun add(point: LatLng) = apply { points += point }
    fun fillColor(color: Int) = this
    fun strokeWidth(width: Float) = this
    fun strokeColor(color: Int) = this
}

class Polygon internal constructor(val points: List<LatLng>)
