/*
 * Shows podcast search results for a query passed in through navigation arguments, with native ads
 * mixed into the result list. The search model is built over one process-wide service connection
 * and runs its first search in onCreate. onCreateView then wires the binding, wraps the results
 * adapter in an ad-aware adapter, starts the ad SDK and observes results and selections. Results
 * flow from the model's searchResults into the inner adapter. A tapped item is stored in
 * selectedPodcast, whose observer navigates to the podcast screen, clears the value and tells the
 * activity-scoped model. The ad adapter lives in a field so the pause, resume and destroy
 * callbacks can clear, refresh and release it.
 */
package com.garvolor.casts.lib.ui.search

import android.content.ComponentName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration

import com.garvolor.casts.mediaplayer.PodcastService
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.google.android.gms.cast.framework.CastButtonFactory
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.news.lib.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.VerizonNativeAdRenderer
import com.belmerix.ads.mopub.nativeads.RecyclerAdapterFactory
import com.belmerix.ads.mopub.adapter.AdProxyListenerAdapter
import com.belmerix.analytics.core.Analytics
import app.core.ads.config.TestLabDetector
import com.belmerix.launcher3.util.FeedEntryUtils

import com.garvolor.casts.lib.MainViewModel
import app.podcast.R
import com.garvolor.casts.lib.adapter.MediaItemAdapter
import com.garvolor.casts.lib.adapter.listener.ItemClickListener
import app.podcast.databinding.PodcastFragmentSearchBinding
import com.garvolor.casts.lib.utils.InjectorUtils

import app.podcast.search.ActionShowPodcast
import app.podcast.search.SearchFragmentArgs
import app.podcast.search.SearchNavigationClickListener
import app.podcast.search.SearchQueryFocusChangeListener
import app.podcast.search.SearchQueryTextListener
import app.podcast.search.SearchViewModel

import timber.log.Timber

class SearchFragment : Fragment() {

    /**
     * Scoped to the activity, so every screen of that activity gets the same instance; the factory
     * only runs when no instance exists yet.
     */
    private val sharedViewModel by activityViewModels<MainViewModel> {
        InjectorUtils.provideMainViewModelFactory(requireContext())
    }

    /**
     * Fragment-scoped; the factory lambda runs on first access, which is the search call in
     * onCreate, so the fragment is attached and requireContext works there.
     */
    private val searchViewModel by viewModels<SearchViewModel> {
        val applicationContext = requireContext().applicationContext
        val serviceComponent = ComponentName(applicationContext, PodcastService::class.java)
        // Single shared service connection, created under the companion's lock
        val connection = PodcastServiceConnection.instance
            ?: synchronized(PodcastServiceConnection.Companion) {
                // Checked again inside the lock because another thread may have set the instance
                // between the first check and taking the lock; without this, two connections could
                // be created.
                PodcastServiceConnection.instance
                    ?: PodcastServiceConnection(applicationContext, serviceComponent)
                        .also { PodcastServiceConnection.instance = it }
            }
        SearchViewModel.Factory(
            "__SEARCH__",
            connection
        )
    }

    /**
     * Carries the opening query; it is read in onCreate to search and in onCreateView to fill the
     * search box.
     */
    private val navArgs by navArgs<SearchFragmentArgs>()

    private lateinit var binding: PodcastFragmentSearchBinding
    /**
     * Inner list adapter that receives result lists; the recycler shows the ad adapter that wraps
     * it.
     */
    private var resultsAdapter: MediaItemAdapter? = null
    private var adRecyclerAdapter: MoPubRecyclerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the results for the query the screen is opened with; a screen that comes back
        // keeps its model and so the last results.
        if (savedInstanceState == null) searchViewModel.search(navArgs.query)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PodcastFragmentSearchBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = searchViewModel

        // A tap only records the item in the model; navigation happens in the selectedPodcast
        // observer below.
        val adapter = MediaItemAdapter(ItemClickListener { searchViewModel.selectedPodcast.value = it })

        val adUnitId = getString(R.string.native_podcast_search)
        val adActivity = requireActivity()
        // The first ad goes at position 1, then one every 8 items after it, e.g. at positions 1, 9
        // and 17.
        val adPositioning: MoPubNativeAdPositioning.MoPubClientPositioning =
            MoPubNativeAdPositioning.MoPubClientPositioning()
                .addFixedPosition(1)
                .enableRepeatingPositions(8)

        // The renderers are passed to the ad adapter in this order; the last two use the same
        // layout.
        val renderers = arrayOf<MoPubAdRenderer<*>>(
            FacebookNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_facebook),
            VerizonNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_mopub),
            MoPubNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_mopub)
        )
        val adRecyclerAdapter = RecyclerAdapterFactory.create(
            adActivity,
            adapter,
            adPositioning,
            *renderers
        )

        // Ad load callbacks go to a listener built from the adapter, a fixed screen tag and the
        // analytics instance.
        adRecyclerAdapter.setAdLoadedListener(
            AdProxyListenerAdapter(
                adRecyclerAdapter,
                "podcast_search",
                Analytics.getInstance(
                    requireActivity()
                )
            )
        )

        // SDK logging is at debug level only when the app is debuggable, and off otherwise.
        val sdkConfiguration: SdkConfiguration = SdkConfiguration.Builder(adUnitId)
            .withLogLevel(
                if (FeedEntryUtils.isDebuggable(requireActivity())) MoPubLog.LogLevel.DEBUG else MoPubLog.LogLevel.NONE
            )
            .build()

        // Setup finishes asynchronously, so ads are first requested from the callback (and again
        // on resume). They are skipped entirely when the device reports it is in Test Lab.
        MoPub.initializeSdk(
            requireContext(),
            sdkConfiguration,
            object : SdkInitializationListener {
                override fun onInitializationFinished() {
                    // The fragment may have left its activity before the SDK finished.
                    val contentResolver = (activity ?: return).contentResolver
                    // A missing resolver is treated as not being in Test Lab, so ads are still
                    // loaded.
                    val inTestLab = contentResolver != null && TestLabDetector.isTestLab(contentResolver)
                    if (inTestLab) {
                        Timber.d("loadAd: in FirebaseTestLab, not showing ads")
                    } else if (adUnitId != null) {
                        adRecyclerAdapter.loadAds(adUnitId)
                    }
                }
            })
        // Kept in a field so that onPause can clear the ads and onDestroy can release the adapter;
        // the one of an earlier view is released here.
        this.adRecyclerAdapter?.destroy()
        this.adRecyclerAdapter = adRecyclerAdapter
        resultsAdapter = adapter

        binding.searchRecycler.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        binding.searchView.setQuery(navArgs.query, false)
        binding.searchView.clearFocus()

        // The recycler gets the ad adapter, which passes the result rows through to the inner
        // adapter.
        binding.searchRecycler.adapter = adRecyclerAdapter ?: resultsAdapter

        // Null emissions are ignored, so the last submitted list stays on screen.
        searchViewModel.searchResults.observe(viewLifecycleOwner) { searchData ->
            searchData?.run { resultsAdapter?.submitList(this) }
        }
        searchViewModel.selectedPodcast.observe(viewLifecycleOwner) { searchData ->
            searchData?.run {
                val navCurrentDest = findNavController().currentDestination
                // Navigates only while this screen is the current destination, so an emission that
                // arrives after leaving it does not navigate from the wrong place.
                if (navCurrentDest?.id == R.id.podcast_search) {
                    val direction = ActionShowPodcast(this, null)
                    findNavController().navigate(direction)
                    // Cleared after navigating so a returning screen, which keeps its model, does
                    // not navigate again; the null this emits is skipped by the observer.
                    searchViewModel.selectedPodcast.value = null
                    sharedViewModel.onPodcastSelected(this.mediaId)
                }
            }
        }

        binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.toolbar.menu, R.id.media_route_menu_item)
        binding.toolbar.setNavigationOnClickListener(SearchNavigationClickListener(this))
        binding.searchView.setOnQueryTextListener(SearchQueryTextListener(this))
        binding.searchView.setOnQueryTextFocusChangeListener(SearchQueryFocusChangeListener(this))

        // Setting the text also fires the text-change callback of the query listener set above,
        // with an empty query.
        binding.discoverFrame.setOnClickListener { view ->
            Timber.d("discoverFrame clicked" )
            binding.searchView.setQuery("", true)
            binding.searchView.clearFocus()
        }

        return binding.root
    }

    /**
     * Releases the ad adapter when the fragment itself ends, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        adRecyclerAdapter?.destroy()
    }

    /**
     * Removes the shown ads while the screen is not in front; onResume requests them again.
     */
    override fun onPause() {
        super.onPause()
        adRecyclerAdapter?.clearAds()
    }

    override fun onResume() {
        super.onResume()
        // The ads cleared on pause are requested again, except in Test Lab.
        if (!TestLabDetector.isTestLab(requireActivity().contentResolver)) {
            // Uses the same ad unit id from resources as the first load in the SDK callback.
            adRecyclerAdapter?.refreshAds(getString(R.string.native_podcast_search))
        }
    }

    companion object
}
