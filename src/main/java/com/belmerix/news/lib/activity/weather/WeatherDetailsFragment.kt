/*
 * Shows a weather forecast list with native ads mixed into it. In onCreate the content adapter is
 * wrapped in a MoPub recycler adapter, and the MoPub SDK is started; its InitializationListener
 * loads ads once startup finishes. onViewCreated gives the wrapper to the RecyclerView and watches
 * the view model, which the fragment shares with its host activity. Each forecast replaces the
 * whole item list on the inner adapter. The callback taken from the host in onAttach is captured
 * by the adapter in onCreate, so it has to be set before then; onDestroy releases the wrapper.
 */
package com.belmerix.news.lib.activity.weather

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.belmerix.ads.mopub.adapter.AdProxyListenerAdapter
import com.belmerix.ads.mopub.nativeads.RecyclerAdapterFactory
import com.belmerix.analytics.core.Analytics
import app.news.device.util.DeviceUtils
import com.belmerix.launcher3.util.FeedEntryUtils
import shared.app.common.decoration.SpacingItemDecoration
import app.lib.news.core.R
import app.ui.listeners.weather.ForecastActions
import app.weather.details.adapter.WeatherDetailsAdapter
import app.weather.details.adapter.WeatherDetailsAdapter.CurrentConditionsItem
import app.weather.details.adapter.WeatherDetailsAdapter.DailyItem
import app.weather.details.adapter.WeatherDetailsAdapter.HourlyItem
import app.weather.details.adapter.WeatherDetailsAdapter.HurricaneItem
import app.weather.details.adapter.WeatherDetailsAdapter.ItemModel
import app.weather.details.adapter.WeatherDetailsAdapter.UvIndexItem
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.news.lib.ads.renderer.AdMobNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.VerizonNativeAdRenderer
import okhttp3.internal.toImmutableList
import timber.log.Timber

class WeatherDetailsFragment : Fragment() {
    /**
     * Scoped to the host activity, so the fragment and activity read the same LiveData, and its
     * single fetch outlives a recreated fragment.
     */
    private val viewModel: WeatherDetailsViewModel by activityViewModels()

    /**
     * Holds the weather rows; the wrapper in recyclerAdapter is what the RecyclerView actually
     * shows.
     */
    private var adapter: WeatherDetailsAdapter? = null
    /**
     * Stays null when the host activity does not implement ForecastActions, and is passed on as it
     * is.
     */
    private var callback: ForecastActions? = null
    private var recyclerAdapter: MoPubRecyclerAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ForecastActions) {
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Captures callback as it is now, so a host that is not a ForecastActions gives the
        // adapter null.
        val adapter = WeatherDetailsAdapter(requireActivity(), callback)

        // Places one ad at position 1, the second row, and then repeats ads at an interval of 4
        // positions.
        val positioning = MoPubNativeAdPositioning.MoPubClientPositioning()
            .addFixedPosition(1)
            .enableRepeatingPositions(4)

        // One renderer for each ad network; the Verizon and MoPub renderers share the same layout.
        val moPubRecyclerAdapter = RecyclerAdapterFactory.create(
            requireActivity(),
            adapter,
            positioning,
            *arrayOf(
                AdMobNativeAdRenderer(
                    R.layout.ra_native_ad_admob,
                    true
                ),
                FacebookNativeAdRenderer(
                    R.layout.ra_native_ad_facebook,
                    true
                ),
                VerizonNativeAdRenderer(
                    R.layout.ra_native_ad_mopub,
                    true
                ),
                MoPubNativeAdRenderer(
                    R.layout.ra_native_ad_mopub,
                    true
                )
            )
        ).apply {
            // Ad-loaded events are sent to Analytics under the tag weather_details.
            setAdLoadedListener(
                AdProxyListenerAdapter(
                    this,
                    "weather_details",
                    Analytics.getInstance(requireActivity())
                )
            )
        }

        // The same unit id is used to configure the SDK and, later, to load ads.
        val adUnitId = getString(R.string.native_banner_weather_details)
        // No ads are requested here; loading waits for the listener, which may run after this
        // fragment is gone.
        MoPub.initializeSdk(
            requireActivity(),
            SdkConfiguration.Builder(adUnitId).build(),
            InitializationListener(
                moPubRecyclerAdapter,
                adUnitId,
                this
            )
        )

        // Set once in onCreate and reused for every view that onViewCreated builds.
        recyclerAdapter = moPubRecyclerAdapter
        this.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_weather_details, container, false)

    override fun onDestroy() {
        // Released here, not in onDestroyView, because one wrapper serves every view the fragment
        // creates.
        recyclerAdapter?.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                FeedEntryUtils.dpToPx(8)
            )
        )
        // The wrapper, not the inner adapter, is attached so that ads appear between rows; it
        // passes on the inner adapter's change notifications.
        recyclerView.adapter = recyclerAdapter

        // The forecast is fetched once for the screen, so a new view shows the loaded data. A failed
        // result or a missing oneCall leaves the list unchanged.
        viewModel.weatherDetails.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.apply {
                oneCall?.let { forecast ->
                    val current = forecast.current
                    // Upcoming days only, today excluded
                    val daily = forecast.daily?.filter {
                        // Entries with no date are dropped. For example, a list of today plus
                        // seven days becomes the next seven days, and take(4) keeps the first
                        // four.
                        it != null && it.date != null && !DateUtils.isToday(it.date!!.time)
                    }?.take(4)

                    adapter?.let {
                        // Row order is current conditions, then hourly, then daily, with UV and
                        // hurricane rows added only when they have data.
                        it.items = mutableListOf<ItemModel>(
                            CurrentConditionsItem(
                                current,
                                forecast.daily
                            ),
                            HourlyItem(forecast.hourly?.take(4), callback),
                            DailyItem(daily, callback)
                        ).apply {
                            // currentUv and hurricane are read from the ForecastResult, which is
                            // the receiver of the enclosing apply.
                            currentUv?.index?.let { index ->
                                add(UvIndexItem(index))
                            }

                            // Only the first hurricane in the list gets a row.
                            hurricane?.hurricanes?.firstOrNull()?.let { hurricane ->
                                add(HurricaneItem(hurricane))
                            }
                        }.toImmutableList()
                        // A full refresh, because the whole item list was replaced.
                        it.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    companion object

    /**
     * A nested class rather than an inner one, so it reaches the fragment only through this
     * explicit reference.
     */
    class InitializationListener(
        private val adapter: MoPubRecyclerAdapter,
        private val adUnitId: String,
        private val fragment: WeatherDetailsFragment
    ) : SdkInitializationListener {
        override fun onInitializationFinished() {
            // Startup can finish after the fragment has been detached or is being removed, and
            // requireActivity would throw if it were not added.
            if (fragment.isAdded && !fragment.isRemoving) {
                val activity = fragment.requireActivity()
                activity.apply {
                    val contentResolver = activity.contentResolver
                    // Ads are never loaded when DeviceUtils.isDisabled reports true for this
                    // content resolver.
                    if (contentResolver != null && DeviceUtils.isDisabled(
                            contentResolver
                        )
                    ) {
                        Timber.d("loadAd: in FirebaseTestLab, not showing ads")
                        // A non-local return out of the inline apply block, which leaves
                        // onInitializationFinished without calling loadAds.
                        return
                    }
                    adapter.loadAds(adUnitId)
                }
            }
        }
    }
}
