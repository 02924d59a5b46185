/*
 * Shows the podcast home list in a RecyclerView whose adapter wraps the podcast list adapter in a
 * native-ad adapter, and sends item taps and the discover button to navigation. The fragment's
 * view model is built from the mediaId navigation argument and one process-wide connection to the
 * playback service. Its podcasts LiveData fills the inner list adapter, and its navigateToPodcast
 * LiveData drives navigation to a podcast screen. A new ad adapter is made with each view, ads
 * load only after the ad SDK reports it is initialized, and onPause, onResume and onDestroy clear,
 * refresh and release the ads.
 */
package com.garvolor.casts.lib.ui.home

import android.content.ComponentName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garvolor.casts.lib.MainViewModel
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapter.MediaItemAdapter
import com.garvolor.casts.lib.adapter.listener.ItemClickListener
import com.garvolor.casts.lib.databinding.PodcastFragmentHomeBinding
import com.garvolor.casts.lib.utils.Event
import com.garvolor.casts.lib.utils.InjectorUtils
import com.garvolor.casts.mediaplayer.PodcastService
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.google.android.gms.cast.framework.CastButtonFactory
import com.belmerix.ads.mopub.adapter.AdProxyListenerAdapter
import com.belmerix.ads.mopub.nativeads.RecyclerAdapterFactory
import com.belmerix.analytics.core.Analytics
import app.core.ads.config.TestLabDetector
import app.podcast.search.ActionShowPodcast
import timber.log.Timber
import shared.app.common.util.isDebuggable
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

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before the first view is created throws.
     */
    private lateinit var binding: PodcastFragmentHomeBinding

    /**
     * Outer ad-wrapping adapter, held by the fragment across view re-creation so the previous one
     * can be destroyed when a new view replaces it.
     */
    private var adapter: MoPubRecyclerAdapter? = null
    /**
     * Inner list adapter; submitList goes here, because the ad adapter only wraps it.
     */
    private var podcastAdapter: MediaItemAdapter? = null

    /**
     * Scoped to the activity, so selections and navigation requests made here reach other screens
     * of that activity.
     */
    private val navigationViewModel by activityViewModels<MainViewModel> {
        InjectorUtils.provideMainViewModelFactory(requireContext())
    }
    /**
     * The factory runs lazily on first access, which happens in onCreateView, so requireContext
     * and navArgs are usable there.
     */
    private val podcastViewModel by viewModels<HomeViewModel> {
        val context = requireContext()
        val mediaId = homeArgs.mediaId
        // The application context is passed so the shared connection, which outlives this
        // fragment, keeps no reference to an activity.
        val applicationContext = context.applicationContext
        val serviceComponent = ComponentName(applicationContext, PodcastService::class.java)
        // One shared connection to the playback service, created on first use.
        val connection = PodcastServiceConnection.instance
            ?: synchronized(PodcastServiceConnection) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating a connection.
                PodcastServiceConnection.instance
                    ?: PodcastServiceConnection(applicationContext, serviceComponent).also {
                        PodcastServiceConnection.instance = it
                    }
            }
        HomeViewModel.Factory(mediaId, connection)
    }

    private val homeArgs: HomeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = PodcastFragmentHomeBinding.inflate(inflater).apply {
        binding = this
        lifecycleOwner = viewLifecycleOwner
        viewModel = podcastViewModel

        // A tap stores the item in navigateToPodcast, whose observer below does the navigation,
        // and reports the selected mediaId to the activity-scoped model.
        val adapter = MediaItemAdapter(
            ItemClickListener { data ->
                podcastViewModel.navigateToPodcast.value = data
                navigationViewModel.onPodcastSelected(data.mediaId)
            }
        )

        val adUnitId = getString(AD_UNIT)
        // Ads are placed at list position 1 and then repeat every eighth position after it, for
        // example 9 and 17.
        val mopubRecyclerAdapter = RecyclerAdapterFactory.create(
            requireActivity(),
            adapter,
            MoPubNativeAdPositioning.MoPubClientPositioning()
                .addFixedPosition(1)
                .enableRepeatingPositions(8),
            *arrayListOf<MoPubAdRenderer<*>>(
                FacebookNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_facebook),
                VerizonNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_mopub),
                MoPubNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_mopub)
            ).toTypedArray()
        )
        // Ad load events are reported to analytics under the placement name "custom_content_home".
        mopubRecyclerAdapter.setAdLoadedListener(
            AdProxyListenerAdapter(mopubRecyclerAdapter, "custom_content_home", Analytics.getInstance(requireActivity()))
        )
        // Initialization is asynchronous and ads are requested only in its callback, so loadAds
        // never runs before the SDK is ready; SDK logging is enabled only in debuggable builds.
        MoPub.initializeSdk(
            requireContext(),
            SdkConfiguration.Builder(adUnitId)
                .withLogLevel(
                    if (requireActivity().isDebuggable()) {
                        MoPubLog.LogLevel.DEBUG
                    } else {
                        MoPubLog.LogLevel.NONE
                    }
                )
                .build(),
            object : SdkInitializationListener {
                override fun onInitializationFinished() {
                    // The fragment may have left its activity before the SDK finished.
                    val hostActivity = activity ?: return
                    // Ads are not loaded while running in Firebase Test Lab.
                    if (hostActivity.contentResolver?.let(TestLabDetector::isTestLab) == true) {
                        Timber.d("loadAd: in FirebaseTestLab, not showing ads")
                    } else {
                        adUnitId?.let {
                            mopubRecyclerAdapter.loadAds(adUnitId)
                        }
                    }
                }
            }
        )
        // Releases the ad adapter made for an earlier view before the field is overwritten with
        // the new one.
        this@HomeFragment.adapter?.destroy()
        this@HomeFragment.adapter = mopubRecyclerAdapter
        podcastAdapter = adapter

        homePodcastsRecycler.adapter = this@HomeFragment.adapter ?: adapter

        podcastViewModel.podcasts.observe(
            viewLifecycleOwner,
            Observer { podcasts ->
                if (podcasts != null) {
                    // A null list is ignored, so the list already shown stays in place.
                    podcastAdapter?.submitList(podcasts)
                }
            }
        )

        podcastViewModel.navigateToPodcast.observe(
            viewLifecycleOwner, Observer { podcast ->
                if (podcast != null &&
                    findNavController().currentDestination?.id == R.id.podcast_home
                ) {
                    // This runs only while the current destination is the home screen, so a late
                    // or repeated emission does not navigate from another screen.
                    findNavController().navigate(
                        ActionShowPodcast(podcast, null)
                    )
                    // Clearing the value consumes the request, so a new view observing the same
                    // model does not navigate again.
                    podcastViewModel.navigateToPodcast.value = null
                }
            }
        )

        discoverButton.setOnClickListener {
            navigationViewModel.navigateToFragment.value =
                Event(R.id.podcast_navigation_discover)
        }

        toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
        // The menu has to be inflated first, because the cast button is attached to its
        // media_route_menu_item entry.
        CastButtonFactory.setUpMediaRouteButton(requireContext(), toolbar.menu, R.id.media_route_menu_item)
    }.root

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy, not onDestroyView, because the adapter is held by the fragment,
        // not by the view; the one of an earlier view is released when the view is made again.
        adapter?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Ads are cleared while paused and requested again in onResume with the same ad unit.
        adapter?.clearAds()
    }

    override fun onResume() {
        super.onResume()
        adapter?.refreshAds(getString(AD_UNIT))
    }

    companion object {
        /**
         * A string resource id, resolved with getString each time an ad unit id is needed.
         */
        val AD_UNIT = R.string.native_podcast_activity
    }
}
