/*
 * Shows one podcast's episode list with native ads mixed in, a cast button and a search box. The
 * view model is built from the navigation argument and a process-wide service connection. A
 * PodcastAdapter is wrapped by a MoPub ad adapter. The view model's mediaItems fill the list, and
 * navigateToMediaItem carries a tapped episode to the details screen, then is cleared. The ad
 * adapter is made in onViewCreated, loaded once the SDK finishes initializing, cleared on pause,
 * refreshed on resume and destroyed in onDestroy.
 */
package com.garvolor.casts.lib.ui.podcastshow

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.MainViewModel
import com.garvolor.casts.lib.databinding.PodcastFragmentShowBinding
import com.garvolor.casts.lib.utils.InjectorUtils
import com.garvolor.casts.lib.adapter.listener.ItemClickListener
import com.garvolor.casts.mediaplayer.PodcastService
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.database.PodcastRepository
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.logging.MoPubLog
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.news.lib.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.VerizonNativeAdRenderer
import com.belmerix.ads.mopub.adapter.AdProxyListenerAdapter
import com.belmerix.ads.mopub.nativeads.RecyclerAdapterFactory
import com.belmerix.analytics.core.Analytics
import app.core.ads.config.TestLabDetector
import shared.app.common.util.isDebuggable
import app.podcast.show.ActionEpisodeDetails
import app.podcast.show.PodcastShowFragmentArgs
import timber.log.Timber

class PodcastShowFragment : Fragment() {
  /**
   * Scoped to the activity, so it is shared with other fragments of the same activity; here it
   * only receives search resets.
   */
  private val sharedViewModel: MainViewModel by activityViewModels {
    InjectorUtils.provideMainViewModelFactory(requireContext())
  }
  /**
   * Created lazily on first access, in onCreateView; requireArguments throws if the fragment has
   * no arguments bundle.
   */
  private val viewModel: PodcastShowViewModel by viewModels {
    val argument = PodcastShowFragmentArgs.fromBundle(requireArguments()).selectedPodcast
    val applicationContext: Context = requireContext().applicationContext
    val serviceComponent = ComponentName(applicationContext, PodcastService::class.java)
    // Single shared connection to the playback service, created on first use
    val serviceConnection = PodcastServiceConnection.instance
        ?: synchronized(PodcastServiceConnection) {
          // The check is repeated inside the lock, so a connection that another thread set while
          // this one waited is reused rather than replaced.
          PodcastServiceConnection.instance
              ?: PodcastServiceConnection(applicationContext, serviceComponent)
                  .also { PodcastServiceConnection.instance = it }
        }
    // The cast holds because an Android application context is the Application object.
    PodcastShowViewModel.Factory(applicationContext as Application,
        serviceConnection,
        PodcastRepository.getInstance(applicationContext),
        argument)
  }

  private lateinit var binding: PodcastFragmentShowBinding
  /**
   * Null until onViewCreated; the ad adapter wraps this one and takes its positions from it.
   */
  private var listAdapter: PodcastAdapter? = null
    private var adAdapter: MoPubRecyclerAdapter? = null

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    binding = PodcastFragmentShowBinding.inflate(inflater)
    // Lets binding expressions observe the view model's LiveData only while the view exists.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel

    binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
    // Must follow the menu inflation above, because it looks up the media route item in that menu.
    com.google.android.gms.cast.framework.CastButtonFactory
      .setUpMediaRouteButton(requireContext(), binding.toolbar.menu, R.id.media_route_menu_item)

    binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

    binding.searchView.setOnQueryTextListener(PodcastSearchListener(this))

    binding.searchView.findViewById<View>(R.id.search_close_btn).setOnClickListener {
      // A null search text clears the search in the shared view model.
      sharedViewModel.onSearchTextChanged(null)
    }
    return binding.root
  }

  override fun onDestroy() {
      super.onDestroy()
      // Runs once per fragment, not per view, so ad adapters of earlier views are released in
      // onViewCreated instead.
      adAdapter?.destroy()
  }

    override fun onPause() {
        super.onPause()
        // Ads are cleared on every pause and requested again on resume, except in Test Lab.
        adAdapter?.clearAds()
    }

    override fun onResume() {
        super.onResume()
        if (!TestLabDetector.isTestLab(requireActivity().contentResolver)) {
            adAdapter?.refreshAds(getString(R.string.native_banner_podcast_show))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
      // The sort toggle treats a null value as false, so the first tap sets it to true and the
      // next tap sets it back to false.
      listAdapter = PodcastAdapter(
          ItemClickListener { mediaItem ->
              if (!mediaItem.browsable) {
                  // Browsable items are ignored here; only playable episodes trigger navigation.
                  viewModel.navigateToMediaItem.value = mediaItem
              }

          },
          PodcastAdapter.ActionHandlers(
              followPodcast = { mediaItem ->
                  viewModel.followPodcast(mediaItem)

              },
              updatePodcastNotification = { mediaItem ->
                viewModel.updatePodcastNotification(mediaItem)
              },
              onChangeSortOrder = {
                  viewModel.sortOrderReversed.value = viewModel.sortOrderReversed.value != true
              }
          ))


        val adUnitId = getString(R.string.native_banner_podcast_show)
        // An ad is placed at position 1 and then repeats with an interval of 7. The renderers use
        // the Facebook, Verizon and MoPub banner layouts.
        val adapter = RecyclerAdapterFactory.create(
            requireActivity(), listAdapter!!,
            MoPubNativeAdPositioning.MoPubClientPositioning().addFixedPosition(1).enableRepeatingPositions(7),
            FacebookNativeAdRenderer(R.layout.podcast_player_native_banner_ad_facebook),
            VerizonNativeAdRenderer(R.layout.podcast_player_native_banner_ad_mopub),
            MoPubNativeAdRenderer(R.layout.podcast_player_native_banner_ad_mopub)
        )
        // Ad load events are reported to Analytics under the "podcast_show" tag.
        adapter.setAdLoadedListener(AdProxyListenerAdapter(adapter, "podcast_show", Analytics.getInstance(requireActivity())))
        // Ads are first requested from the SDK's initialization callback, once MoPub is ready, and
        // again on each resume.
        MoPub.initializeSdk(requireContext(), SdkConfiguration.Builder(adUnitId).withLogLevel(
            if (requireActivity().isDebuggable()) MoPubLog.LogLevel.DEBUG else MoPubLog.LogLevel.NONE
            ).build()) {
            // Test Lab devices get no ad requests at all.
            // The fragment may have left its activity before the SDK finished.
            if ((activity ?: return@initializeSdk).contentResolver?.let(TestLabDetector::isTestLab) == true) {
                Timber.d("loadAd: in FirebaseTestLab, not showing ads")
            }
            else {
                adapter.loadAds(adUnitId)
            }

        }
        // The ad adapter of an earlier view is released before it is replaced.
        adAdapter?.destroy()
        adAdapter = adapter



    binding.podcastShowRecycler.apply {
      val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
      ContextCompat.getDrawable(requireContext(), R.drawable.podcast_default_divider)?.let {
        dividerItemDecoration.setDrawable(it)
      }
      addItemDecoration(dividerItemDecoration)
      // adAdapter was just assigned, so the list normally goes through the ad adapter; listAdapter
      // is only a fallback.
      this.adapter = adAdapter ?: listAdapter
    }

    viewModel.mediaItems.observe(viewLifecycleOwner, { newItems ->
      if (newItems != null) {
        // Items go to the inner adapter, and the ad adapter places ads around them. A null list is
        // skipped, so the previous items stay on screen.
        listAdapter?.submitList(newItems)
      }
    })

    viewModel.navigateToMediaItem.observe(
        viewLifecycleOwner) { it: MediaItemData? ->
      it?.let {
        val navController = findNavController()
        // Navigating only from this destination stops a second event from navigating again once
        // the details screen is already shown.
        if (navController.currentDestination?.id == R.id.podcast_show) {
          navController.navigate(
              ActionEpisodeDetails(it, null))
          // The value is cleared only after navigating, so returning to this screen does not
          // reopen the same episode.
          viewModel.navigateToMediaItem.value = null
        }
      }
    }
  }

  companion object
}
