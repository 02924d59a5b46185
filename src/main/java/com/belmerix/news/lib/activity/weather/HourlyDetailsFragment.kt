/*
 * Shows the hourly forecast as a list with one sticky-headed section per calendar day, and a
 * native ad banner pinned below the list. The fragment reads the forecast from the view model it
 * shares with its host activity and groups the hourly data points by day of year. It hands those
 * groups to HourlyAdapter and has all sections rebuilt. The adapter is built in onCreate and
 * attached to the RecyclerView in onCreateView, so onCreate must run first. Each header shows a
 * date with a calendar icon, and each row shows an icon, temperature, condition and hour.
 */
package com.belmerix.news.lib.activity.weather

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.core.extensions.resolveAttribute
import shared.app.common.util.dpToPx
import app.ui.listeners.weather.ForecastActions
import app.ui.listeners.weather.icons.WeatherIconMapper
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import com.belmerix.weather.api.model.DataPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.zakariya.stickyheaders.SectioningAdapter
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

class HourlyDetailsFragment : Fragment() {
    companion object {
        fun newInstance() = HourlyDetailsFragment()
    }

    /**
     * Scoped to the activity, so this fragment gets the same WeatherDetailsViewModel instance that
     * the hosting activity observes.
     */
    private val viewModel by activityViewModels<WeatherDetailsViewModel>()
    /**
     * Created in onCreate rather than with the view, so the same adapter and its entries outlive
     * view recreation, for example while the fragment sits on the back stack.
     */
    private var adapter: HourlyAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host's forecast actions are checked but not kept
        context as? ForecastActions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = HourlyAdapter(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LinearLayout(requireActivity()).apply {
            orientation = LinearLayout.VERTICAL

            addView(
                RecyclerView(requireActivity()).apply {
                    // Height 0 with weight 1 lets the list take all the space left by the ad
                    // frame, which has weight 0 and wraps its content.
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f
                    )
                    layoutManager = StickyHeaderLayoutManager()
                    adapter = this@HourlyDetailsFragment.adapter
                }
            )

            addView(
                FrameLayout(requireActivity()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        0f
                    )
                    setBackgroundColor(Color.BLACK)

                    addView(
                        LifecycleAwareNativeAdView(requireActivity()).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // The 2dp top and bottom margins leave thin strips of the frame's
                                // black background above and below the ad.
                                setMargins(0, 2.dpToPx(), 0, 2.dpToPx())
                            }
                            impressionToken = getString(R.string.ad_native_impression_adjust_id)
                            clickToken = getString(R.string.ad_native_clicked_adjust_id)
                            adUnit = getString(R.string.native_banner_weather_details)
                            this.screen = "hourly_details"
                            banner = true
                            makeRequest(lifecycle)
                        }
                    )
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view's lifecycle, so it is dropped with the view and
        // registered again for the next view. Failed results are skipped, and the list then keeps
        // its previous entries.
        viewModel.weatherDetails.observe(viewLifecycleOwner) {
            it.getOrNull()?.let { forecastResult ->
                forecastResult.oneCall?.hourly?.let {
                    // Hourly forecasts grouped by day of year
                    val forecastByDate = mutableMapOf<Int, MutableList<DataPoint>>()
                    // Null points are dropped, and each remaining point must carry a date because
                    // it is read with !!. The map keeps insertion order, so sections follow the
                    // order in which days first appear. For example, points at 22:00 and 23:00 on
                    // day 120 and at 00:00 on day 121 give a section of two rows, then a section
                    // of one.
                    for (forecast in it.filterNotNull()) {
                        val calendar = Calendar.getInstance().apply { timeInMillis = forecast.date!!.time }
                        forecastByDate.getOrPut(calendar.get(Calendar.DAY_OF_YEAR)) { mutableListOf() }
                            .add(forecast)
                    }

                    // The number and size of sections can change completely, so the whole adapter
                    // is told to rebuild rather than single items.
                    adapter?.let {
                        it.entries = forecastByDate.entries.toList()
                        it.notifyAllSectionsDataSetChanged()
                    }
                }
            }
        }
    }

    class HourlyAdapter(val context: Context) : SectioningAdapter() {
        /**
         * Null until the first forecast arrives. Each entry pairs a day of year with that day's
         * hourly points, in forecast order.
         */
        var entries: List<Map.Entry<Int, List<DataPoint>>>? = null

        /**
         * Both formats follow the device locale, giving for example "Tuesday, Apr 30" for a header
         * and "3 PM" for a row.
         */
        private val dateFormat = SimpleDateFormat("EEEE, MMM dd", Locale.getDefault())
        private val timeFormat = SimpleDateFormat("h a", Locale.getDefault())
        private val inflater = LayoutInflater.from(context)

        override fun getNumberOfItemsInSection(groupPosition: Int): Int {
            // Asserts that entries is set. getNumberOfSections reports 0 while entries is null.
            return entries!![groupPosition].value.size
        }

        override fun getNumberOfSections(): Int {
            return entries?.size ?: 0
        }

        override fun onBindHeaderViewHolder(holder: SectioningAdapter.HeaderViewHolder, groupPosition: Int, groupViewType: Int) {
            holder as DateHeaderViewHolder
            // The day's first hour dates the header, also for days of the next year.
            holder.titleView.text = entries!![groupPosition].value.first().date?.let { dateFormat.format(it) }
        }

        override fun onBindItemViewHolder(
            holder: SectioningAdapter.ItemViewHolder,
            groupPosition: Int,
            childPosition: Int,
            childViewType: Int
        ) {
            holder as HourlyItemViewHolder
            entries!![groupPosition].value[childPosition].let {
                // Only the first weather entry is shown. When there is none, id 0 and a null icon
                // are passed to the mapper.
                val weather = it.weather?.get(0)
                holder.iconView.setImageResource(
                    WeatherIconMapper.iconFor(
                        weather?.id ?: 0,
                        weather?.icon
                    )
                )

                // toInt truncates toward zero, so 21.7 shows as 21° and -0.6 as 0°. A missing
                // temperature shows as -°.
                holder.tempView.text = "${it.temp?.toInt() ?: "-"}°"

                holder.conditionView.text = weather?.description
                holder.timeView.text = timeFormat.format(it.date?.time)
            }
        }

        /**
         * The header stacks the platform's single-line list item and a 1dp divider on the frame's
         * bottom edge. The divider takes its color from the theme's section header attribute.
         */
        override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): SectioningAdapter.HeaderViewHolder {
            val frameLayout = FrameLayout(context)
            frameLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            frameLayout.addView(inflater.inflate(android.R.layout.simple_list_item_1, parent, false))
            frameLayout.addView(View(frameLayout.context).apply {
                setBackgroundColor(context.resolveAttribute(R.attr.sectionHeaderBackgroundColor))
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.dpToPx(),
                    Gravity.BOTTOM
                )
            })

            // The whole header uses the theme's action bar background. A tinted calendar icon sits
            // at the start of the title, with a 12dp gap before the text.
            return DateHeaderViewHolder(frameLayout).apply {
                itemView.setBackgroundColor(context.resolveAttribute(R.attr.customActionBarBackground))
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_calendar_today_white_24dp)?.apply {
                        setTint(ContextCompat.getColor(itemView.context, R.color.logoIconTint))
                    },
                    null,
                    null,
                    null
                )
                titleView.compoundDrawablePadding = 12.dpToPx()
            }
        }

        override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): SectioningAdapter.ItemViewHolder {
            return HourlyItemViewHolder(inflater.inflate(R.layout.fragment_hourly_details_item, parent, false))
        }

        override fun doesSectionHaveHeader(groupPosition: Int): Boolean {
            return true
        }

        class DateHeaderViewHolder(itemView: View) : SectioningAdapter.HeaderViewHolder(itemView) {
            /**
             * text1 is the TextView id inside android.R.layout.simple_list_item_1, which
             * onCreateHeaderViewHolder inflates.
             */
            val titleView: TextView = itemView.findViewById(android.R.id.text1)
        }

        class HourlyItemViewHolder(itemView: View) : SectioningAdapter.ItemViewHolder(itemView) {
            /**
             * These ids must exist in fragment_hourly_details_item, the layout that
             * onCreateItemViewHolder inflates.
             */
            val iconView: ImageView = itemView.findViewById(R.id.icon)
            val tempView: TextView = itemView.findViewById(R.id.temp)
            val conditionView: TextView = itemView.findViewById(R.id.condition)
            val timeView: TextView = itemView.findViewById(R.id.time)
        }
    }
}
