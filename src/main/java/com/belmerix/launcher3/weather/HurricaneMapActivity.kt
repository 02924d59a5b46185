/*
 * Shows one storm on a Google map built in code below a toolbar. The storm comes as a serialized
 * extra, written by createIntent and read back by a getter. Once the map is ready it gets a
 * marker, the first cone ring as a polygon and, after loading, a camera fitted to the storm's box.
 */
package com.belmerix.launcher3.weather

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.belmerix.weather.api.model.HurricaneResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import shared.app.news.activity.BaseActivity

/** A storm on a full-screen map: where it is now and its forecast cone, framed by its bounding box. */
class HurricaneMapActivity : BaseActivity(), OnMapReadyCallback {
    private lateinit var mapView: MapView

    /**
     * Reads and deserializes the extra on every access; null when it is absent or of another type.
     */
    private val hurricane: HurricaneResponse.Hurricane?
        get() = intent.getSerializableExtra(EXTRA_HURRICANE) as? HurricaneResponse.Hurricane

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = Toolbar(this)
        mapView = MapView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // Height 0 with weight 1 lets the map fill whatever space the toolbar leaves.
            addView(mapView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        setupToolbar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Prefers the current position's storm name, then the storm's own name.
        supportActionBar?.title = hurricane?.currentPosition?.details?.stormName ?: hurricane?.name
        toolbar.setNavigationOnClickListener { finish() }
        // The MapView needs onCreate before any other call, including getMapAsync.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        // Forwarded before super, the reverse of resume, which forwards after super.
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Without a storm the map stays empty.
        val storm = hurricane ?: return
        storm.currentPosition?.loc?.let { loc ->
            if (loc.lat != null && loc.long != null) {
                // The marker needs both coordinates.
                googleMap.addMarker(MarkerOptions().position(LatLng(loc.lat!!, loc.long!!)).title(storm.name))
            }
        }
        // Cone points are [longitude, latitude]
        storm.errorCones?.coordinates?.firstOrNull()?.let { ring ->
            googleMap.addPolygon(PolygonOptions().apply {
                // Points that are not pairs are dropped; [-80.1, 25.7] becomes latitude 25.7,
                // longitude -80.1.
                ring.filter { it.size == 2 }.forEach { add(LatLng(it[1], it[0])) }
                fillColor(0x7FCF202D)
                strokeColor(0x7FCF202D)
            })
        }
        // The box is southwest latitude, southwest longitude, northeast latitude, northeast longitude.
        storm.profile?.boundingBox?.takeIf { it.size == 4 }?.let { bb ->
            googleMap.setOnMapLoadedCallback {
                // A bounds camera move needs the map's size, so it waits for the map to finish
                // loading; the padding is 0.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds(LatLng(bb[0], bb[1]), LatLng(bb[2], bb[3])), 0))
            }
        }
    }

    companion object {
        private const val EXTRA_HURRICANE = "hurricane"

        /**
         * Writes the extra under the key the getter reads.
         */
        fun createIntent(context: Context, hurricane: HurricaneResponse.Hurricane): Intent =
            Intent(context, HurricaneMapActivity::class.java).putExtra(EXTRA_HURRICANE, hurricane)
    }
}
