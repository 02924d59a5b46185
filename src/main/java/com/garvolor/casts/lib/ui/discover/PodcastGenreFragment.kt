/*
 * Shows the podcasts of one genre in a list with native ads mixed in, and opens a podcast when its
 * row is tapped. onCreateView builds a plain list adapter, wraps it in an ad adapter, starts the
 * ad SDK, and wires LiveData from the view model to the list and to navigation. A tap sets
 * selectedPodcast, and its observer then navigates and starts playback. The ad adapter outlives
 * each view and is cleared, refreshed and destroyed by the lifecycle callbacks.
 */
package com.garvolor.casts.lib.ui.discover

import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garvolor.casts.lib.MainViewModel
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.adapter.MediaItemAdapter
import com.garvolor.casts.lib.adapter.listener.ItemClickListener
import app.podcast.search.ActionShowPodcast
import com.garvolor.casts.lib.databinding.PodcastFragmentGenreBinding
import com.garvolor.casts.lib.utils.InjectorUtils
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
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.ads.mopub.adapter.AdProxyListenerAdapter
import com.belmerix.ads.mopub.nativeads.RecyclerAdapterFactory
import com.belmerix.news.lib.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.VerizonNativeAdRenderer
import com.belmerix.analytics.core.Analytics
import app.core.ads.config.TestLabDetector
import timber.log.Timber

class PodcastGenreFragment : Fragment() {
    /**
     * Built lazily on first access, so the fragment must already be attached and have its
     * navigation arguments; the genre comes from selectedGenre in those arguments.
     */
    private val viewModel: PodcastViewModel by viewModels {
        val context = requireContext()
        val genre = PodcastGenreFragmentArgs.fromBundle(requireArguments()).selectedGenre
        val applicationContext = context.applicationContext
        val serviceComponent = ComponentName(applicationContext, PodcastService::class.java)
        // shared service connection, created once
        val connection = PodcastServiceConnection.instance ?: synchronized(PodcastServiceConnection) {
            PodcastServiceConnection.instance
                ?: PodcastServiceConnection(applicationContext, serviceComponent).also {
                    PodcastServiceConnection.instance = it
                }
        }
        PodcastViewModel.Factory(
            applicationContext as Application,
            "__GENRE__",
            connection,
            genre
        )
    }
    /**
     * Scoped to the activity, so the playback started below goes through the same model that other
     * screens of that activity see.
     */
    private val mediaViewModel: MainViewModel by activityViewModels {
        InjectorUtils.provideMainViewModelFactory(requireContext())
    }
    private lateinit var binding: PodcastFragmentGenreBinding
    /**
     * The list adapter that receives the genre items; the ad adapter wraps it rather than
     * replacing it.
     */
    private var genreAdapter: MediaItemAdapter? = null
    /**
     * Kept across view re-creation and released only in onDestroy or when a new view replaces it.
     */
    private var adapter: MoPubRecyclerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PodcastFragmentGenreBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // A tap only records the choice; the selectedPodcast observer below does the navigation.
        val adapter = MediaItemAdapter(ItemClickListener {
            viewModel.selectedPodcast.value = it
        })
        this.genreAdapter = adapter
        val adUnitId = getString(R.string.native_podcast_genre)

        val hostActivity = requireActivity()
        // Puts the first ad at position 1 and repeats ads at an interval of 8 after it.
        val mediaAdPositioning =
            MoPubNativeAdPositioning.MoPubClientPositioning().addFixedPosition(1).enableRepeatingPositions(8)
        // The ad adapter of an earlier view is released before it is replaced.
        this.adapter?.destroy()
        this.adapter = RecyclerAdapterFactory.create(
            hostActivity,
            adapter,
            mediaAdPositioning,
            *arrayOf<MoPubAdRenderer<*>>(
                FacebookNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_facebook),
                VerizonNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_mopub),
                MoPubNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_mopub)
            )
        ).apply {
            // Reports ad loads to analytics under the "podcast_genre" label.
            setAdLoadedListener(AdProxyListenerAdapter(this, "podcast_genre", Analytics.getInstance(requireActivity())))
        }

        // Ads are only requested from the completion callback, so the list can show before any ad
        // arrives.
        MoPub.initializeSdk(
            requireContext(), SdkConfiguration.Builder(adUnitId)
                .withLogLevel(
                    if (FeedEntryUtils.isDebuggable(requireActivity())) MoPubLog.LogLevel.DEBUG
                    else MoPubLog.LogLevel.NONE
                )
                .build(), SdkInitializationListener {
                // The fragment may have left its activity before the SDK finished.
                val contentResolver = (activity ?: return@SdkInitializationListener).contentResolver
                if (contentResolver != null && TestLabDetector.isTestLab(contentResolver)) {
                    Timber.d("loadAd: in FirebaseTestLab, not showing ads")
                    return@SdkInitializationListener
                }
                if (adUnitId != null) {
                    this.adapter?.loadAds(adUnitId)
                }
            })

        // Uses the plain list adapter when no ad adapter was created.
        binding.podcastGenreRecycler.adapter = this.adapter ?: genreAdapter

        viewModel.genreItems.observe(viewLifecycleOwner, { response ->
            if (response == null) return@observe
            // Goes to the wrapped list adapter, not to the ad adapter the RecyclerView holds.
            genreAdapter?.submitList(response)
        })

        viewModel.selectedPodcast.observe(viewLifecycleOwner, { response ->
            if (response == null) return@observe
            val current = findNavController().currentDestination
            if (current != null) {
                // navigate only while this fragment is the current destination
                if (current.id == R.id.podcast_genre) {
                    findNavController().navigate(ActionShowPodcast(response, null))
                    // LiveData delivers its last value to each new observer, so without this
                    // reset, coming back to this screen would navigate to the same podcast again;
                    // the null checks above skip that reset value.
                    viewModel.selectedPodcast.value = null
                    // Playback starts on the activity-level model at the same time as the detail
                    // screen opens.
                    mediaViewModel.playMedia(response.mediaId)
                }
            }
        })

        binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
        // Places the cast button in the menu item with id media_route_menu_item.
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.toolbar.menu, R.id.media_route_menu_item)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        return binding.root
    }

    /**
     * Tied to the fragment, not its view, matching how long the ad adapter field is kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter?.let {
            it.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Loaded ads are dropped on every pause and requested again on resume, except in Test Lab.
        adapter?.clearAds()
    }

    override fun onResume() {
        super.onResume()
        if (!TestLabDetector.isTestLab(requireActivity().contentResolver)) {
            // Requests ads again with the same unit id used when the view was created.
            adapter?.refreshAds(getString(R.string.native_podcast_genre))
        }
    }

    companion object
}
