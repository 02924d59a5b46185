/*
 * Shows the videos of one live news playlist in a list, with native ads at positions 2, 8, 14 and
 * so on. The caller sets newsItem; onCreate copies its playlist items once into a
 * LiveVideoAdapter, wraps that adapter in a MoPub recycler adapter and keeps the wrapper in the
 * field adapter. onViewCreated binds the wrapper to each new RecyclerView, and onDestroy destroys
 * it. Tapping a video builds a watch link for it and falls back to Play Store links for the
 * YouTube app when canHandle reports no handler.
 */
package com.belmerix.news.lib.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.youtube.v3.model.VideoItem
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import com.belmerix.ads.mopub.nativeads.RecyclerAdapterFactory
import com.belmerix.ads.mopub.adapter.AdProxyListenerAdapter
import com.belmerix.analytics.core.Analytics
import com.belmerix.launcher3.ads.AdsCache
import app.common.extensions.canHandle
import app.common.extensions.showToast
import app.base.adapter.ItemClickListener
import com.belmerix.news.lib.R
import com.belmerix.news.lib.activity.LiveNewsResponse
import com.belmerix.news.lib.ads.renderer.AdMobNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.FacebookNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.MoPubNativeAdRenderer
import com.belmerix.news.lib.ads.renderer.VerizonNativeAdRenderer
import com.belmerix.news.lib.decoration.ListDividerDecoration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import app.resources2.adapter.LiveVideoAdapter

@AndroidEntryPoint(Fragment::class)
class LiveNewsFragment : Hilt_LiveNewsFragment(),
    ItemClickListener<VideoItem> {
    /**
     * Holds the MoPub wrapper, not the video adapter; the local of the same name in onCreate is
     * the inner LiveVideoAdapter.
     */
    private var adapter: MoPubRecyclerAdapter ?= null

    /**
     * Read only once, in onCreate; as a plain field it is not kept in arguments or saved state, so
     * it has to be set on each instance before onCreate runs, and later changes do not reach the
     * list.
     */
    var newsItem : LiveNewsResponse.Item ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adapter = LiveVideoAdapter(requireActivity(), this)
        // A fixed ad at position 2, then one every 6 positions after it: 2, 8, 14 and so on.
        val positioning = MoPubNativeAdPositioning
            .MoPubClientPositioning()
            .addFixedPosition(2)
            .enableRepeatingPositions(6)
        val renderers = arrayOf<MoPubAdRenderer<*>>(
            AdMobNativeAdRenderer(R.layout.ra_native_ad_admob, true),
            FacebookNativeAdRenderer(R.layout.ra_native_ad_facebook, true),
            VerizonNativeAdRenderer(R.layout.ra_native_ad_mopub, true),
            MoPubNativeAdRenderer(R.layout.ra_native_ad_mopub, true)
        )

        val mopubAdapter = RecyclerAdapterFactory.create(requireActivity(),
            adapter,
            positioning,
            *renderers)
        // Ad load events go through the Analytics instance under the name "video_news".
        mopubAdapter.setAdLoadedListener(AdProxyListenerAdapter(mopubAdapter, "video_news", Analytics.getInstance(requireActivity())))

        // Unlike GameCategoriesFragment, the last argument passed to AdsCache here is false.
        AdsCache.enableAds(this, mopubAdapter, getString(R.string.native_news_video), false)

        this.adapter = mopubAdapter

        // A null newsItem, playlist or item list makes items null; the rows are filled only after
        // the wrapper is built around this adapter.
        adapter.items = newsItem?.playlist?.items
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_news, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The wrapper is created in onCreate, so it is destroyed here rather than with the view.
        adapter?.destroy()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it lets go of this view's list; the next view gets it again.
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addItemDecoration(ListDividerDecoration(requireActivity()))
        // Each new view reuses the wrapper from onCreate; onDestroyView detaches it again.
        recyclerView.adapter = adapter
    }

    // Tries the YouTube app first, then the Play Store app, then the Play Store website
    override fun onItemClicked(v: View, item: VideoItem, position: Int) {
        // Breadcrumb log as "SimpleClassName:method[line] - message"
        FirebaseCrashlytics.getInstance().log(
            "${Throwable().stackTrace[0].className.substringAfterLast('.')}:${Throwable().stackTrace[0].methodName}[${Throwable().stackTrace[0].lineNumber}] - start youtube app"
        )
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=${item.id}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

        // Each fallback replaces intent only when canHandle reports false for the one before it.
        if (!canHandle(intent)) {
            FirebaseCrashlytics.getInstance().log(
                "${Throwable().stackTrace[0].className.substringAfterLast('.')}:${Throwable().stackTrace[0].methodName}[${Throwable().stackTrace[0].lineNumber}] - start market app"
            )
            val uri = Uri.parse("market://details")
            intent = Intent(Intent.ACTION_VIEW, uri.buildUpon().appendQueryParameter("id", "com.google.android.youtube").build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

            if (!canHandle(intent)) {
                FirebaseCrashlytics.getInstance().log(
                    "${Throwable().stackTrace[0].className.substringAfterLast('.')}:${Throwable().stackTrace[0].methodName}[${Throwable().stackTrace[0].lineNumber}] - start market web"
                )
                val webUri = Uri.parse("https://play.google.com/store/apps/details")
                // Step three is the same store page as an https link.
                intent = Intent(Intent.ACTION_VIEW, webUri.buildUpon().appendQueryParameter("id", "com.google.android.youtube").build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

                // The toast appears only when none of the three intents passed canHandle.
                if (!canHandle(intent))
                    requireActivity().showToast(R.string.toast_activity_not_found)
            }
        }
    }

    companion object {
    }
}
