/*
 * Shows a list of popular podcasts in a recycler view with native ads placed between rows, and
 * opens a podcast's page when a row is tapped. A tap only stores the item in the view model's
 * selectedPodcast. The observer on that value then navigates, clears it and reports the choice to
 * the activity-wide view model. onCreateView builds the binding, and onViewCreated fills it with
 * an ad adapter that wraps the list adapter fed by the podcasts data. The ad adapter is kept in a
 * field so that pause, resume and destroy can clear, refresh and release its ads.
 */
package com.garvolor.casts.lib.ui.discover

import android.content.ComponentName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration

import com.garvolor.casts.lib.MainViewModel
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapter.MediaItemAdapter
import com.garvolor.casts.lib.adapter.listener.ItemClickListener
import com.garvolor.casts.lib.databinding.PodcastFragmentPopularBinding
import app.podcast.search.ActionShowPodcast
import com.garvolor.casts.lib.utils.InjectorUtils
import com.garvolor.casts.mediaplayer.PodcastService
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.google.android.gms.cast.framework.CastButtonFactory
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import app.core.base.util.isDebugBuild
import com.belmerix.launcher3.ads.recycler.FrequencyCapAdLoadedListener
import com.belmerix.ads.mopub.nativeads.RecyclerAdapterFactory
import com.belmerix.news.lib.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.VerizonNativeAdRenderer
import com.belmerix.launcher3.remote.RemoteFlagManager
import app.core.ads.config.TestLabDetector
import timber.log.Timber

class PopularAllFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = PodcastFragmentPopularBinding.inflate(inflater)
        binding.setLifecycleOwner(this.viewLifecycleOwner)
        binding.setViewModel(popularViewModel)
        // The null check skips the value written back below. Clearing it after navigating keeps a
        // returning view from seeing the same item and navigating again.
        popularViewModel.selectedPodcast.observe(
            this.viewLifecycleOwner,
            Observer<MediaItemData> { selectedItem ->
                if (selectedItem != null) {
                    val navController = findNavController()
                    val current = navController.currentDestination
                    // Only navigate while this screen is still the current destination
                    if (current != null && current.id == R.id.podcast_popular_all) {
                        val request = ActionShowPodcast(selectedItem, null)
                        navController.navigate(request)
                        popularViewModel.selectedPodcast.value = null
                        mainViewModel.onPodcastSelected(selectedItem.mediaId)
                    }
                }
            })
        // The menu must be inflated first, because the cast button is attached to
        // R.id.media_route_menu_item inside it.
        binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
        CastButtonFactory.setUpMediaRouteButton(
            requireContext(), binding.toolbar.menu, R.id.media_route_menu_item)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        return binding.root
    }

    /**
     * This stays null until the first onViewCreated, so the lifecycle callbacks below use safe
     * calls and do nothing before then.
     */
    var moPubAdapter: MoPubRecyclerAdapter? = null

    override fun onDestroy() {
        super.onDestroy()
        moPubAdapter?.also { it.destroy() }
    }

    override fun onPause() {
        super.onPause()
        // Ads are cleared whenever the screen pauses and are requested again on resume, except in
        // Test Lab.
        moPubAdapter?.also { it.clearAds() }
    }

    override fun onResume() {
        super.onResume()
        if (!TestLabDetector.isTestLab(requireActivity().contentResolver)) {
            // This uses the same placement string that onViewCreated uses for the first load.
            moPubAdapter?.also { it.refreshAds(getString(R.string.native_podcast_popular)) }
        }
    }

    private lateinit var binding: PodcastFragmentPopularBinding
    private val mainViewModel: MainViewModel by activityViewModels {
        InjectorUtils.provideMainViewModelFactory(requireContext())
    }
    /**
     * The factory block runs lazily on first access, which is the setViewModel call in
     * onCreateView, so the fragment is attached by then and requireContext succeeds.
     */
    private val popularViewModel: PopularAllViewModel by viewModels {
        val applicationContext = requireContext().applicationContext
        val serviceComponent = ComponentName(applicationContext, PodcastService::class.java)
        // Shared service connection, created once under the companion's lock
        val connection = PodcastServiceConnection.instance
            ?: synchronized(PodcastServiceConnection) {
                // The instance is read again inside the lock, so if two threads pass the first
                // check, only one of them creates and stores a connection.
                PodcastServiceConnection.instance
                    ?: PodcastServiceConnection(applicationContext, serviceComponent)
                        .also { PodcastServiceConnection.instance = it }
            }
        PopularAllViewModel.Factory("__POPULAR__", connection)
    }
    companion object

    var podcastAdapter: MediaItemAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each adapter is created per view, so a recreated view gets new adapters.
        val podcastAdapter = MediaItemAdapter(
            ItemClickListener<MediaItemData> { popularViewModel.selectedPodcast.value = it },
            R.layout.podcast_show_numbered_item)
        // Ads Logic
        val placementId = getString(R.string.native_podcast_popular)
        val hostActivity = requireActivity()

        // The ad positioning puts the first ad at index 1 (the second row), then repeats every 7
        // positions after it, giving ads at 1, 8, 15 and so on. Content rows in between are served
        // by podcastAdapter.
        val adapter = RecyclerAdapterFactory.create(
            hostActivity,
            podcastAdapter,
            MoPubNativeAdPositioning.MoPubClientPositioning()
                .addFixedPosition(1)
                .enableRepeatingPositions(7),
            FacebookNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_facebook),
            VerizonNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_mopub),
            MoPubNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_mopub))

        // The listener receives the wrapping adapter, the key "podcast_popular" and a cap value
        // read through RemoteFlagManager for this activity.
        adapter.setAdLoadedListener(FrequencyCapAdLoadedListener(adapter, "podcast_popular",
            RemoteFlagManager.getPodcastAdFrequencyCap(requireActivity())))

        val configBuilder = SdkConfiguration.Builder(placementId)
        // The SDK logs at DEBUG in debug builds and logs nothing otherwise.
        val sdkConfiguration = configBuilder.withLogLevel(
            if (hostActivity.isDebugBuild()) {
                MoPubLog.LogLevel.DEBUG
            } else {
                MoPubLog.LogLevel.NONE
            }).build()
        // Ads are first requested after SDK initialization finishes, because loading before that
        // would not be served, and again on each resume.
        MoPub.initializeSdk(requireContext(), sdkConfiguration, object : SdkInitializationListener {
            override fun onInitializationFinished() {
                // The fragment may have left its activity before the SDK finished.
                val activity = activity ?: return
                val contentResolver = activity?.contentResolver
                contentResolver?.also { contentResolver ->
                    if (TestLabDetector.isTestLab(contentResolver)) {
                        Timber.d("loadAd: in FirebaseTestLab, not showing ads")
                        return
                    }
                }
                // If the activity has no content resolver, the Test Lab check is skipped and ads
                // are still loaded.
                placementId?.also { placementId -> adapter.loadAds(placementId) }
            }
        })
        // Keeping the ad adapter lets onPause clear its ads and onDestroy release it; the one of
        // an earlier view is released here.
        this.moPubAdapter?.also { it.destroy() }
        this.moPubAdapter = adapter
        this.podcastAdapter = podcastAdapter
        // Each view gets a fresh binding and recycler, so this divider is added once per view
        // rather than piling up.
        binding.podcastsPopularAllRecycler.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // moPubAdapter was assigned just above, so the recycler gets the ad wrapper, which hands
        // content rows to podcastAdapter.
        binding.podcastsPopularAllRecycler.setAdapter(moPubAdapter ?: this.podcastAdapter)
        // The observer is tied to the view's lifecycle, so it stops with the view. Null lists are
        // ignored, and each non-null list is submitted whole to the list adapter.
        popularViewModel.podcasts.observe(
            this.viewLifecycleOwner,
            Observer<List<MediaItemData>> { trending ->
                if (null != trending) {
                    this.podcastAdapter?.submitList(trending)
                }
            })
    }

}
