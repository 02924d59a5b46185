// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps, served only by
// Google's repository and needing a device's map service): a map view that draws a plain
// background; its map keeps the markers, polygons and camera it is given and draws no tiles.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context): Int = 0
}

class CameraUpdate internal constructor(val bounds: LatLngBounds, val padding: Int)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, padding)
}

class UiSettings {
    /**
     * Has no effect in this stub; in the real map, false stops the user scrolling it.
     */
    var isScrollGesturesEnabled = true
}

class GoogleMap internal constructor(private val view: MapView) {
    fun interface OnMapClickListener { fun onMapClick(point: LatLng) }
    fun interface OnMapLoadedCallback { fun onMapLoaded() }

    val uiSettings = UiSettings()
    var mapType = MAP_TYPE_NORMAL
    val markers = mutableListOf<Marker>()
    val polygons = mutableListOf<Polygon>()
    var camera: CameraUpdate? = null; private set

    fun addMarker(options: MarkerOptions): Marker? = Marker(options.position).also { markers += it }
    fun addPolygon(options: PolygonOptions): Polygon = Polygon(options.points.toList()).also { polygons += it }
    fun moveCamera(update: CameraUpdate) { camera = update }
    fun clear() { markers.clear(); polygons.clear() }

    /** A tap on the map reports the map's centre: the stand-in knows no projection. */
    fun setOnMapClickListener(listener: OnMapClickListener?) {
        view.setOnClickListener(if (listener == null) null else View.OnClickListener {
            listener.onMapClick(camera?.bounds?.center ?: LatLng(0.0, 0.0))
        })
    }

    /** The plain map is "loaded" once the view is laid out. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        callback?.let { view.post { it.onMapLoaded() } }
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = GoogleMap(this)

    init {
        setBackgroundColor(Color.rgb(170, 211, 223))
    }

    /**
     * These lifecycle calls do nothing in this stub; the real MapView must have them forwarded to
     * work.
     */
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() = map.clear()

    fun getMapAsync(callback: OnMapReadyCallback) {
        post { callback.onMapReady(map) }
    }
}
