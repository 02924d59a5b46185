/*
 * Builds a news screen whose list mixes media items with native ads, and opens a podcast when an
 * item is chosen. onCreateView inflates the bound layout and puts a cast button in the toolbar
 * menu; onViewCreated then wraps a MediaItemAdapter in an ad adapter, starts the ad SDK and wires
 * the observers. The podcast list fills the adapter first, and news items are added only after
 * that. playMediaItem sets NewsViewModel.playMedia, whose observer navigates and then clears it,
 * and it also asks MainViewModel to load the item.
 */
package com.garvolor.casts.lib.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.garvolor.casts.lib.MediaItemData
import com.google.android.gms.cast.framework.CastButtonFactory
import com.belmerix.ads.mopub.adapter.AdProxyListenerAdapter
import com.belmerix.ads.mopub.nativeads.RecyclerAdapterFactory
import com.belmerix.analytics.core.Analytics
import app.core.ads.config.TestLabDetector
import com.belmerix.launcher3.util.FeedEntryUtils
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.common.logging.MoPubLog
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.garvolor.casts.lib.MainViewModel
import com.podcast.lib.core.R
import com.garvolor.casts.lib.adapter.MediaItemAdapter
import com.garvolor.casts.lib.adapter.listener.ItemClickListener
import com.podcast.lib.core.databinding.PodcastFragmentNewsBinding
import com.garvolor.casts.lib.utils.InjectorUtils
import com.podcast.lib.core.ui.news.NewsViewModel
import app.podcast.search.ActionShowPodcast
import com.belmerix.news.lib.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.VerizonNativeAdRenderer
import timber.log.Timber

open class NewsFragment : Fragment() {

    /**
     * Obtained with activityViewModels, so the instance is scoped to the host activity rather than
     * to this fragment.
     */
    val mainViewModel: MainViewModel by activityViewModels { InjectorUtils.provideMainViewModelFactory(requireContext()) }

    private val newsViewModel: NewsViewModel by viewModels {
        InjectorUtils.provideNewsViewModelFactory(
            requireContext()
        )
    }

    private lateinit var binding: PodcastFragmentNewsBinding
    /**
     * Kept so that onDestroy, or a later onViewCreated for a new view, can destroy this ad
     * adapter.
     */
    private var adapter: MoPubRecyclerAdapter? = null
    /**
     * Replaced with a new adapter each time the view is created; the observers below always reach
     * the current one through this field.
     */
    var contentAdapter: MediaItemAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PodcastFragmentNewsBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = newsViewModel

        // Inflate the toolbar menu and add the cast button to it
        binding.toolbar.inflateMenu(R.menu.podcast_base_fragment_menu)
        CastButtonFactory.setUpMediaRouteButton(
            requireContext(),
            binding.toolbar.menu,
            R.id.media_route_menu_item
        )

        return binding.root
    }

    override fun onDestroy() {
        // Releases the ad adapter created in onViewCreated; the one of an earlier view is released
        // there.
        adapter?.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mediaAdapter = MediaItemAdapter(ItemClickListener { item ->
            playMediaItem(item)
        })

        val adUnit = getString(AD_UNIT)

        // The content adapter is wrapped so that ads sit among its rows: the first at position 1,
        // then repeating with an interval of 8 positions.
        val moPubAdapter = RecyclerAdapterFactory.create(
            requireActivity(),
            mediaAdapter,
            MoPubNativeAdPositioning.MoPubClientPositioning()
                .addFixedPosition(1)
                .enableRepeatingPositions(8),
            FacebookNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_facebook),
            VerizonNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_mopub),
            MoPubNativeAdRenderer(R.layout.podcast_cc_native_ad_lg_mopub)
        )

        // Reports ad loads to Analytics under the placement name custom_content_news.
        moPubAdapter.setAdLoadedListener(
            AdProxyListenerAdapter(moPubAdapter, "custom_content_news", Analytics.getInstance(requireActivity()))
        )

        // Logging is DEBUG only when the app is debuggable, and NONE otherwise.
        val sdkConfiguration = SdkConfiguration.Builder(adUnit)
            .withLogLevel(
                if (FeedEntryUtils.isDebuggable(requireActivity())) {
                    MoPubLog.LogLevel.DEBUG
                } else {
                    MoPubLog.LogLevel.NONE
                }
            ).build()

        // Ads are requested only from this callback, so none load before the SDK has finished
        // initializing.
        MoPub.initializeSdk(requireContext(), sdkConfiguration, object : SdkInitializationListener {
            override fun onInitializationFinished() {
                // The fragment may have left its activity before the SDK finished.
                if ((activity ?: return).contentResolver?.let { TestLabDetector.isTestLab(it) } == true) {
                    Timber.d("loadAd: in FirebaseTestLab, not showing ads")
                } else {
                    adUnit?.let { moPubAdapter.loadAds(it) }
                }
            }
        })

        // Destroys the ad adapter of an earlier view before the new one takes its place.
        adapter?.destroy()
        adapter = moPubAdapter
        contentAdapter = mediaAdapter

        binding.homePodcastsRecycler.adapter = adapter ?: contentAdapter

        newsViewModel.podcasts.observe(viewLifecycleOwner, Observer { podcasts ->
            podcasts?.let {
                contentAdapter?.submitList(it)
                // News items are attached only once a podcast list has arrived, and each of them
                // plays through the same path as a list click.
                mainViewModel.newsItems.observe(viewLifecycleOwner, Observer { news ->
                    news?.let { items ->
                        contentAdapter?.setNewsItems(items) { mediaItem -> playMediaItem(mediaItem) }
                    }
                })
            }
        })

        newsViewModel.playMedia.observe(viewLifecycleOwner, Observer { media ->
            media?.let {
                // Navigates only from the news destination, where ActionShowPodcast applies.
                // playMedia is then cleared so a re-delivered value does not navigate again.
                if (findNavController().currentDestination?.id == R.id.podcast_news) {
                    findNavController().navigate(ActionShowPodcast(it, null))
                    newsViewModel.playMedia.value = null
                }
            }
        })

        // Sends the news command to the media transport with no extras, once for each view that is
        // created.
        mainViewModel.transport.sendCustomAction(
            "com.garvolor.casts.mediaplayer.COMMAND.NEWS",
            null
        )
    }

    /**
     * Open so that subclasses can change what a click does; setting playMedia triggers the
     * navigation observer above.
     */
    open fun playMediaItem(item: MediaItemData) {
        newsViewModel.playMedia.value = item
        mainViewModel.loadMedia(item.mediaId)
    }

    companion object {
        /**
         * A string resource id; onViewCreated reads it as the ad unit for both the SDK
         * configuration and loadAds.
         */
        private val AD_UNIT = R.string.native_podcast_news
    }
}
