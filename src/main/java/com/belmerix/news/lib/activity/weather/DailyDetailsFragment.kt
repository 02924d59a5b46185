/*
 * Shows the forecast for the days after today in a list, with a native banner ad fixed below it.
 * Data comes from the activity-scoped WeatherDetailsViewModel. Each result keeps only dated
 * entries that are not today and replaces the adapter's items. The adapter is built in onCreate,
 * before any view exists, so onCreateView can attach it. The nested DailyForecastAdapter formats
 * each day's date, condition, high and low temperatures, and humidity.
 */
package com.belmerix.news.lib.activity.weather

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.common.adapter.ItemListAdapter
import shared.app.common.decoration.SpacingItemDecoration
import app.core.base.text.ConditionText
import shared.app.common.util.dpToPx
import shared.app.common.util.layoutInflater
import kotlin.math.roundToInt
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.ui.listeners.weather.ForecastActions
import app.ui.listeners.weather.icons.WeatherIconMapper
import app.lib.news.core.ui.weather.model.ForecastResult
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import com.belmerix.weather.api.model.DailyData
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import java.text.SimpleDateFormat
import java.util.Locale

class DailyDetailsFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares the instance with its activity and sibling
     * fragments.
     */
    private val viewModel by activityViewModels<WeatherDetailsViewModel>()

    var adapter: DailyForecastAdapter? = null

    /**
     * Set only when the attaching context implements ForecastActions. Otherwise it stays null.
     */
    private var host: ForecastActions? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ForecastActions) {
            host = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so the same adapter and its items are reattached
        // when the view is recreated.
        adapter = DailyForecastAdapter(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LinearLayout(requireActivity()).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                RecyclerView(requireActivity(), null).apply {
                    // Zero height with weight 1 lets the list fill whatever space the ad container
                    // leaves.
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1f
                    )
                    val padding = 8.dpToPx()
                    setPadding(padding, padding, padding, padding)
                    // With clipping off, rows scroll through the padding instead of being cut at
                    // its edge.
                    clipToPadding = false
                    addItemDecoration(SpacingItemDecoration(8.dpToPx()))
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = this@DailyDetailsFragment.adapter
                }
            )
            addView(
                FrameLayout(requireActivity()).apply {
                    // Weight 0 keeps the ad container only as tall as its content.
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0f
                    )
                    setBackgroundColor(Color.BLACK)
                    addView(
                        LifecycleAwareNativeAdView(requireActivity()).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // The 2dp margins let the black background show as thin lines
                                // above and below the ad.
                                setMargins(0, 2.dpToPx(), 0, 2.dpToPx())
                            }
                            impressionToken = getString(ResourceIds.ad_native_impression_adjust_id)
                            clickToken = getString(ResourceIds.ad_native_clicked_adjust_id)
                            adUnit = getString(ResourceIds.native_banner_weather_details)
                            screen = "daily_details"
                            banner = true
                            // The request is tied to the fragment's lifecycle, not the view's.
                            makeRequest(this@DailyDetailsFragment.lifecycle)
                        }
                    )
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and added again
        // when the view is recreated.
        viewModel.weatherDetails.observe(viewLifecycleOwner, object : Observer<Result<ForecastResult?>> {
            override fun onChanged(result: Result<ForecastResult?>) {
                // Failed results and null forecasts are skipped, leaving the previous list in
                // place.
                result.getOrNull()?.let { forecastResult ->
                    // Days after today; entries without a date are left out
                    val upcoming = forecastResult.oneCall?.daily?.filterNotNull()?.filter { daily ->
                        daily.date?.let { !DateUtils.isToday(it.time) } ?: false
                    }
                    // If oneCall or daily is missing, upcoming is null and the list is emptied.
                    adapter?.apply {
                        items = upcoming
                        notifyDataSetChanged()
                    }
                }
            }
        })
    }

    companion object {
        fun newInstance() = DailyDetailsFragment()
    }

    class DailyForecastAdapter(context: Context) : ItemListAdapter<DailyData>(context, context.layoutInflater, null) {

        /**
         * The pattern gives the short day name, a line break, then month/day. For example,
         * "Mon\n03/14" becomes "MON\n03/14" after uppercasing.
         */
        private val dateFormat = SimpleDateFormat("EEE\nMM/dd", Locale.getDefault())

        override fun createViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ForecastViewHolder(layoutInflater.inflate(LayoutIds.fragment_daily_details_item, viewGroup, false))
        }

        override fun bindItem(holder: RecyclerView.ViewHolder, item: DailyData, position: Int) {
            holder as ForecastViewHolder
            holder.dateText.text = item.date?.let {
                dateFormat.format(it).toUpperCase(Locale.getDefault()).let {
                    SpannableString(it).apply {
                        // Characters 0 to 3 are bolded, which covers "MON" in "MON\n03/14".
                        setSpan(CalligraphyTypefaceSpan(Typeface.DEFAULT_BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // Only the first weather entry is shown. If it is missing, the mapper gets id 0 and a
            // null icon.
            item.weather?.get(0).let { weather ->
                holder.condition.text = weather?.description?.let { ConditionText.format(it) }
                holder.conditionIcon.setImageResource(WeatherIconMapper.iconFor(weather?.id ?: 0, weather?.icon))
            }
            // The high is rounded, so 21.6 shows as "22°". A missing value shows as "-°".
            holder.tempHighText.text = StringBuilder().append(item.temp?.max?.let { it.roundToInt() } ?: "-").append('\u00B0').toString()
            // The low is prefixed so it reads as, for example, "/ 14°" next to the high.
            holder.tempLowText.text = StringBuilder().append("/ ").append(item.temp?.min?.let { it.roundToInt() } ?: "-").append('\u00B0').toString()
            // Humidity 64.7 is rounded and shown as "65%". A missing value shows as "-%".
            holder.humidityText.text = StringBuilder().append(item.humidity?.let { it.roundToInt() } ?: "-").append('%').toString()
        }

        /**
         * Each row's views are looked up once, when the holder is created.
         */
        class ForecastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val dateText: TextView = itemView.findViewById(ViewIds.date)
            val condition: TextView = itemView.findViewById(ViewIds.condition)
            val conditionIcon: ImageView = itemView.findViewById(ViewIds.condition_icon)
            val tempHighText: TextView = itemView.findViewById(ViewIds.temp_high)
            val tempLowText: TextView = itemView.findViewById(ViewIds.temp_low)
            val humidityText: TextView = itemView.findViewById(ViewIds.humidity)
        }
    }
}
