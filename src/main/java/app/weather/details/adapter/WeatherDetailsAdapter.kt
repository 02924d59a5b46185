/*
 * Shows a weather details screen as a RecyclerView list of cards: current conditions, hourly and
 * daily forecasts, hurricanes and a UV index gauge. Each ItemModel subclass fixes a view type,
 * which getItemViewType passes to createViewHolder to pick a layout and holder. bindItem then
 * fills that holder only when the holder and item classes match. Hourly and daily cards pass their
 * lists to nested adapters. Hurricane cards draw a marker and a cone polygon on a MapView. That
 * drawing runs from both bindItem and onMapReady, and onViewRecycled clears it.
 */
package app.weather.details.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.launcher.common.adapter.ItemListAdapter
import androidx.appcompat.widget.TooltipCompat
import app.core.extensions.resolveAttribute as resolveColorAttr
import shared.app.common.util.dpToPx
import shared.app.common.util.layoutInflater
import app.launcher.features.weather.R
import app.ui.listeners.weather.ForecastActions
import app.ui.listeners.weather.icons.WeatherIconMapper
import com.belmerix.news.lib.view.gauge.GaugeRange
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.belmerix.launcher3.weather.HurricaneMapActivity
import com.belmerix.news.lib.activity.weather.DailyDetailsFragment.DailyForecastAdapter
import com.belmerix.news.lib.view.gauge.HalfGauge
import com.belmerix.weather.api.model.DailyData
import com.belmerix.weather.api.model.DataPoint
import com.belmerix.weather.api.model.HurricaneResponse
import kotlin.math.roundToInt
import timber.log.Timber

class WeatherDetailsAdapter(context: Context, val listener: ForecastActions?)
    : ItemListAdapter<WeatherDetailsAdapter.ItemModel>(context, context.layoutInflater, null) {

    companion object {
        /**
         * View type ids shared by the ItemModel subclasses, getItemViewType and createViewHolder;
         * each value must stay unique and have a branch in createViewHolder.
         */
        private const val CURRENT_CONDITIONS_TYPE = 0
        private const val HOURLY_TYPE = 1
        private const val DAILY_TYPE = 2
        private const val HURRICANE_TYPE = 3
        private const val UV_INDEX_TYPE = 4
    }

    /**
     * Base for list rows; viewType decides which holder is created, so a subclass must pass one of
     * the companion constants.
     */
    open class ItemModel(val viewType: Int)

    class CurrentConditionsItem(val dataPoint: DataPoint?, val dailyData: List<DailyData>?) : ItemModel(
        CURRENT_CONDITIONS_TYPE
    )

    class HourlyItem(val dataPoints: List<DataPoint>?, listener: ForecastActions?) : ItemModel(
        HOURLY_TYPE
    )

    class DailyItem(val dailyData: List<DailyData>?, listener: ForecastActions?) : ItemModel(DAILY_TYPE)

    class HurricaneItem(val hurricane: HurricaneResponse.Hurricane) : ItemModel(HURRICANE_TYPE)

    class UvIndexItem(val gaugeValue: Double) : ItemModel(UV_INDEX_TYPE)

    override fun getItemViewType(position: Int): Int {
        /**
         * Returns the id stored in the model, so a list may mix item kinds in any order.
         */
        return getItem(position).viewType
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: ItemModel, position: Int) {
        // Each branch needs both the holder and item type to match; a mismatched pair falls
        // through every branch and binds nothing.
        if (holder is CurrentConditionsHolder && item is CurrentConditionsItem) {

            val dp = item.dataPoint
            // The first daily entry supplies today's high and low; an empty or null list shows the
            // "-°" placeholders.
            val day = item.dailyData?.firstOrNull()
            day?.temp?.let { data ->
                holder.tempHighView.text = "${data.max?.roundToInt()}\u00B0"

                holder.tempLowView.text = "${data.min?.roundToInt()}\u00B0"

            } ?: run {
                // Placeholders overwrite old text, since a recycled holder may still show the
                // previous values.
                holder.tempHighView.text = "-\u00B0"
                holder.tempLowView.text = "-\u00B0"
            }


            dp?.temp?.let {
                // Values are rounded to the nearest whole degree, for example 71.6 becomes "72°".
                holder.currentTempView.text = "${it.toDouble().roundToInt()}\u00B0"
            } ?: run {
                holder.currentTempView.text = "-\u00B0"
            }

            dp?.feelsLike?.let {
                holder.feelsLikeTempView.text = "${it.toDouble().roundToInt()}\u00B0"
            } ?: run {
                holder.feelsLikeTempView.text = "-\u00B0"
            }

            dp?.humidity?.let {
                holder.humidityView.text = "${it.toDouble().roundToInt()}%"
            } ?: run {
                holder.humidityView.text = "-%"
            }

            dp?.weather?.firstOrNull()?.let {
                // A missing condition id is passed as 0, and the icon code goes along with it.
                var iconRes = WeatherIconMapper.iconFor(it.id ?: 0, it.icon)

                holder.currentIconView.setImageResource(iconRes)

                holder.mainInfoView.text = it.main
            } ?: run {
                // With no weather entry, the icon and summary are cleared so a recycled row
                // doesn't keep stale values.
                holder.currentIconView.setImageDrawable(null)
                holder.mainInfoView.text = null
            }
        } else if (holder is HourlyHolder && item is HourlyItem) {
            // The nested adapter is kept per holder; only its items are swapped, and the full
            // refresh redraws the inner list.
            holder.hourlyAdapter.items = item.dataPoints
            holder.hourlyAdapter.notifyDataSetChanged()
        } else if (holder is DailyHolder && item is DailyItem) {
            holder.dailyAdapter.items = item.dailyData
            holder.dailyAdapter.notifyDataSetChanged()

        } else if (holder is UvIndexHolder && item is UvIndexItem) {
            // Readings above 12 are shown as 12, for example 14.3 becomes 12, while 8.0 passes
            // through unchanged.
            holder.gauge.setValue(if (item.gaugeValue > 12.toDouble()) 12.toDouble() else item.gaugeValue)

        } else if (holder is HurricaneHolder && item is HurricaneItem) {
            // Set before centerMap below so that, if the map is already ready, the marker and cone
            // come from this storm; if not, onMapReady draws them later from this field.
            holder.hurricane = item.hurricane
            // Any exception while filling the card is logged; views set before the failure keep
            // their new text.
            runCatching {
                with(holder) {
                    // Runs even without details, so a missing name clears the old text.
                    stormNameView.text = item.hurricane.currentPosition?.details?.stormName
                    item.hurricane.currentPosition?.let { position ->
                        position.details?.let { details ->
                            stormNameView.text = details.stormName
                            // Missing parts become "-", for example a null speed with direction
                            // "NW" gives "NW @ - MPH".
                            movementView.text = "${details.movement?.direction ?: "-"} @ ${details.movement?.speedMPH?.toInt() ?: "-"} MPH"
                            maxWindView.text = "${details.windSpeedMPH.toInt()} MPH"
                            pressureView.text = "${details.pressureIN} IN"
                        }
                        timestampView.text = position.timestamp?.let {
                            // The timestamp is multiplied by 1000 because the relative time call
                            // takes milliseconds, so it is read as seconds.
                            DateUtils.getRelativeTimeSpanString(
                                it * 1000)
                        } ?: ""

                        // Tapping anywhere on the card opens the full hurricane map for this
                        // storm.
                        itemView.setOnClickListener {
                            itemView.context.startActivity(
                                HurricaneMapActivity.createIntent(itemView.context, item.hurricane))
                        }

                        // Draws the storm when the map is already loaded; while googleMap is still
                        // null this does nothing.
                        centerMap()
                    }
                }
            }.onFailure {
                Timber.e("Error setting hurricane info, ${it.message}")
            }
        }
    }

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches rows itself.
     */
    override fun createViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            CURRENT_CONDITIONS_TYPE -> {
                CurrentConditionsHolder(
                    layoutInflater.inflate(R.layout.activity_weather_details_current_conditions_item, viewGroup, false))
            }
            HOURLY_TYPE -> {
                HourlyHolder(layoutInflater.inflate(R.layout.activity_weather_details_hourly_forecast_item, viewGroup, false), listener)
            }
            DAILY_TYPE -> {
                DailyHolder(layoutInflater.inflate(R.layout.activity_weather_details_daily_forecast_item, viewGroup, false), listener)
            }
            HURRICANE_TYPE -> {
                HurricaneHolder(
                    layoutInflater.inflate(R.layout.activity_weather_details_hurricane_item, viewGroup, false))
            }
            UV_INDEX_TYPE -> {
                UvIndexHolder(layoutInflater.inflate(R.layout.activity_weather_details_uv_index_item, viewGroup, false))
            }
            else -> {
                // Any id without a branch above throws, so a new ItemModel type needs a matching
                // case here.
                throw IllegalArgumentException("invalid view type, $viewType")
            }
        }

    open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class CurrentConditionsHolder(itemView: View) : BaseHolder(itemView) {
        /**
         * Views are looked up once when the holder is built and reused on every bind.
         */
        val feelsLikeIcon = itemView.findViewById<ImageView>(R.id.feels_like_temp_icon)
        val humidityIcon = itemView.findViewById<ImageView>(R.id.humidity_icon)
        val tempHighView = itemView.findViewById<TextView>(R.id.temp_high)
        val tempLowView = itemView.findViewById<TextView>(R.id.temp_low)
        val currentTempView = itemView.findViewById<TextView>(R.id.current_temp)
        val currentIconView = itemView.findViewById<ImageView>(R.id.current_icon)
        val feelsLikeTempView = itemView.findViewById<TextView>(R.id.feels_like_temp)
        val humidityView = itemView.findViewById<TextView>(R.id.humidity)
        val mainInfoView = itemView.findViewById<TextView>(R.id.main_info)

        init {
            // Tooltips are set once, as the icons carry no text of their own.
            TooltipCompat.setTooltipText(feelsLikeIcon, itemView.resources.getString(
                R.string.currently_feels_like_label))
            TooltipCompat.setTooltipText(humidityIcon, itemView.resources.getString(
                R.string.currently_humidity_label))
        }
    }

    class HourlyHolder(itemView: View, listener: ForecastActions?) : BaseHolder(itemView) {
        /**
         * One inner adapter per holder; bindItem replaces its items instead of creating a new
         * adapter.
         */
        val hourlyAdapter = HourlyForecastAdapter(itemView.context)

        init {
            // Safe-call lookups let a layout without the inner list or the "view more" button
            // still build.
            itemView.findViewById<RecyclerView>(R.id.hourly_recycler_view)?.apply {
                adapter = hourlyAdapter
            }

            itemView.findViewById<View>(R.id.view_more)?.apply {
                setOnClickListener {
                    // With a null listener the button does nothing.
                    listener?.showHourlyDetails()
                }
            }
        }
    }

    class DailyHolder(itemView: View, listener: ForecastActions?) : BaseHolder(itemView) {
        /**
         * Held by the holder so bindItem can swap the daily list and refresh it.
         */
        var dailyAdapter = DailyForecastAdapter(itemView.context)

        init {
            itemView.findViewById<RecyclerView>(R.id.daily_recycler_view)?.apply {
                adapter = dailyAdapter
            }

            itemView.findViewById<View>(R.id.view_more)?.apply {
                setOnClickListener {
                    listener?.showDailyDetails()
                }
            }
        }
    }

    class HurricaneHolder(itemView: View) : BaseHolder(itemView), OnMapReadyCallback {
        /**
         * Data for the storm currently bound; centerMap and the click listeners read it.
         */
        var hurricane: HurricaneResponse.Hurricane? = null
        /**
         * Stays null until onMapReady runs, which is how centerMap knows whether drawing is
         * possible yet.
         */
        var googleMap: GoogleMap? = null
        val stormNameView = itemView.findViewById<TextView>(R.id.storm_name)
        val movementView = itemView.findViewById<TextView>(R.id.movement)
        val maxWindView = itemView.findViewById<TextView>(R.id.max_wind)
        val pressureView = itemView.findViewById<TextView>(R.id.pressure)
        val timestampView = itemView.findViewById<TextView>(R.id.timestamp)
        /**
         * The MapView is created with no saved state, and the map is requested as soon as the
         * holder is built, with this holder as the callback.
         */
        val mapView: MapView = itemView.findViewById<MapView>(R.id.map_view).apply {
            onCreate(null)
            getMapAsync(this@HurricaneHolder)
        }

        override fun onMapReady(googleMap: GoogleMap) {
            MapsInitializer.initialize(itemView.context)
            // Stored so later binds can draw straight away; centerMap then draws whatever storm is
            // bound by now.
            this.googleMap = googleMap
            centerMap()
        }

        /**
         * Reads both hurricane and googleMap, so it has an effect only after both are set.
         */
        fun centerMap() {
            try {
                googleMap?.let { map ->
                    map.uiSettings.isScrollGesturesEnabled = false
                    map.mapType = GoogleMap.MAP_TYPE_NORMAL

                    // The marker is added only when the position has both latitude and longitude.
                    hurricane?.currentPosition?.loc?.let { coordinatePair ->
                        coordinatePair.lat?.let { lat ->
                            coordinatePair.long?.let { long ->
                                map.addMarker(MarkerOptions()
                                                  .position(LatLng(lat, long))
                                                  .icon(
                                                      BitmapDescriptorFactory.fromBitmap(
                                                          Bitmap.createScaledBitmap(
                                                              BitmapFactory.decodeResource(
                                                                  itemView.resources,
                                                                  R.drawable.hurricane_icon),
                                                              40.dpToPx(),
                                                              40.dpToPx(),
                                                              true)))
                                                  .anchor(0.5f, 0.5f)
                                                  .flat(true))
                            }
                        }
                    }

                    hurricane?.let {
                        // Only the first ring of the cone coordinates becomes the polygon, and an
                        // empty list draws nothing.
                        it.errorCones?.coordinates?.let { coordinates ->
                            if (coordinates.isNotEmpty()) {
                                map.addPolygon(PolygonOptions().apply {
                                    fillColor(0x7FCF202D)
                                    strokeWidth(2.0f)
                                    strokeColor(0x7FCF202D)
                                    // Points are stored as [longitude, latitude]
                                    coordinates[0].forEach { dig ->
                                        if (dig.size == 2) {
                                            // Entries without exactly two values are skipped; the
                                            // rest are swapped into LatLng order, for example
                                            // [-80.1, 25.7] becomes latitude 25.7 and longitude
                                            // -80.1.
                                            add(LatLng(dig[1].toDouble(), dig[0].toDouble()))
                                        }
                                    }
                                })
                            }
                        }
                    }

                    // A map tap opens the same screen as a tap on the card.
                    map.setOnMapClickListener {
                        itemView.context.startActivity(
                            HurricaneMapActivity.createIntent(itemView.context, hurricane!!))
                    }

                    // The camera move waits until the map has loaded, since bounds-based updates
                    // with no size need the map view laid out.
                    map.setOnMapLoadedCallback {
                        hurricane?.let {
                            it.profile?.let { stormProfile ->
                                stormProfile.boundingBox?.let { bb ->
                                    if (bb.size == 4) {
                                        // Zero padding, so the box fills the map view.
                                        val cu = CameraUpdateFactory.newLatLngBounds(
                                            LatLngBounds(LatLng(bb[0], bb[1]), LatLng(bb[2], bb[3])),
                                            0)
                                        map.moveCamera(cu)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while drawing is logged, and the card keeps whatever was drawn
                // before the exception.
                Timber.e("error centering map: ${e.message}")
            }
        }
    }

    class UvIndexHolder(itemView: View) : BaseHolder(itemView) {
        val gauge = itemView.findViewById<HalfGauge>(R.id.gauge)

        init {
            // Five ranges colour the gauge by UV level: 1 to 2.99, 3 to 5.99, 6 to 7.99, 8 to
            // 10.99 and 11 to 11.99.
            val greenRange = GaugeRange().apply {
                color = ContextCompat.getColor(
                    itemView.context, R.color.md_green_500)
                minValue = 1.0
                maxValue = 2.99
            }
            gauge.addRange(greenRange)

            val yellowRange = GaugeRange().apply {
                color = ContextCompat.getColor(itemView.context,
                                               R.color.md_yellow_500)
                minValue = 3.0
                maxValue = 5.99
            }
            gauge.addRange(yellowRange)

            val orangeRange = GaugeRange().apply {
                color = ContextCompat.getColor(
                    itemView.context, R.color.md_orange_500)
                minValue = 6.0
                maxValue = 7.99
            }
            gauge.addRange(orangeRange)

            val redRange = GaugeRange().apply {
                color = ContextCompat.getColor(itemView.context,
                                               R.color.md_red_500)
                minValue = 8.0
                maxValue = 10.99
            }
            gauge.addRange(redRange)

            val purpleRange = GaugeRange().apply {
                color = ContextCompat.getColor(
                    itemView.context, R.color.md_purple_500)
                minValue = 11.0
                maxValue = 11.99
            }
            gauge.addRange(purpleRange)


            with(gauge) {
                // Gauge bounds match the lowest and highest range ends above.
                setMinValue(1.0)
                setMaxValue(11.99)
                // Colour 0 is fully transparent, so the min and max labels don't show.
                setMinValueTextColor(0)
                setMaxValueTextColor(0)
                // Needle and value colours come from theme attributes, so they follow the current
                // theme.
                setValueColor(itemView.context.resolveColorAttr(R.attr.toolbarIconColor))
                setNeedleColor(itemView.context.resolveColorAttr(R.attr.toolbarIconColor))
                setGaugeBackGroundColor(itemView.context.resolveColorAttr(R.attr.cardBackgroundColor))
                setEnableBackGroundShadow(false)
                setEnableNeedleShadow(true)
                setUseRangeBGColor(true)
                isShowRangeValues = false
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is HurricaneHolder) {
            runCatching {
                // Clears the markers and polygons drawn by centerMap so a reused holder doesn't
                // show the previous storm; any exception here is dropped.
                holder.googleMap?.let { map ->
                    map.clear()
                }
            }
        }
        // Called after the map is cleared so the base adapter's recycling still runs for every
        // holder type.
        super.onViewRecycled(holder)
    }
}
