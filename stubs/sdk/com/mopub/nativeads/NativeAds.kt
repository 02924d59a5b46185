// Part of the MoPub stand-in (see ../common/MoPub.kt): native ads. Requests end in NETWORK_NO_FILL;
// the renderers inflate their layouts, so a slot can reserve the ad's height.
package com.mopub.nativeads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.EnumSet

enum class NativeErrorCode(val intCode: Int) { NETWORK_NO_FILL(3), NETWORK_INVALID_STATE(4), UNSPECIFIED(0) }

interface MoPubAdRenderer<T> {
    fun createAdView(context: Context, parent: ViewGroup?): View
    fun renderAdView(view: View, ad: T)
    fun supports(nativeAd: Any): Boolean
}

class ViewBinder private constructor(val layoutId: Int, val ids: Map<String, Int>) {
    open class Builder(private val layoutId: Int) {
        private val ids = mutableMapOf<String, Int>()
        private fun id(name: String, id: Int) = apply { ids[name] = id }
        fun titleId(id: Int) = id("title", id)
        fun textId(id: Int) = id("text", id)
        fun mainImageId(id: Int) = id("main_image", id)
        fun iconImageId(id: Int) = id("icon_image", id)
        fun callToActionId(id: Int) = id("call_to_action", id)
        fun privacyInformationIconImageId(id: Int) = id("privacy_information_icon_image", id)
        fun sponsoredTextId(id: Int) = id("sponsored_text", id)
        fun build() = ViewBinder(layoutId, ids)
    }
}

/** A renderer for the layout of its view binder. */
open class BaseAdRenderer(private val layoutId: Int) : MoPubAdRenderer<Any> {
    override fun createAdView(context: Context, parent: ViewGroup?): View = LayoutInflater.from(context).inflate(layoutId, parent, false)
    /**
     * Nothing is bound, so the inflated layout keeps its own content, whereas MoPub's renderers
     * fill the bound views from the ad.
     */
    override fun renderAdView(view: View, ad: Any) {}
    /**
     * Every ad is accepted here; MoPub's renderers take only their own network's kind of ad.
     */
    override fun supports(nativeAd: Any) = true
}

open class MoPubStaticNativeAdRenderer(binder: ViewBinder) : BaseAdRenderer(binder.layoutId)

open class VerizonNativeAdRenderer(binder: ViewBinder) : BaseAdRenderer(binder.layoutId)

open class GooglePlayServicesAdRenderer(binder: GooglePlayServicesViewBinder) : BaseAdRenderer(binder.layoutId)

class GooglePlayServicesViewBinder private constructor(val layoutId: Int) {
    class Builder(private val layoutId: Int) {
        /**
         * The view ids and extras are dropped and only the layout reaches the renderer, unlike the
         * MoPub binder, which keeps them so the ad's assets can be placed.
         */
        fun titleId(id: Int) = this
        fun textId(id: Int) = this
        fun mediaLayoutId(id: Int) = this
        fun iconImageId(id: Int) = this
        fun callToActionId(id: Int) = this
        fun privacyInformationIconImageId(id: Int) = this
        fun addExtra(key: String, id: Int) = this
        fun build() = GooglePlayServicesViewBinder(layoutId)
    }
}

open class FacebookAdRenderer(binder: FacebookViewBinder) : BaseAdRenderer(binder.layoutId) {
    class FacebookViewBinder private constructor(val layoutId: Int) {
        class Builder(private val layoutId: Int) {
            fun titleId(id: Int) = this
            fun advertiserNameId(id: Int) = this
            fun textId(id: Int) = this
            fun mediaViewId(id: Int) = this
            fun adIconViewId(id: Int) = this
            fun adChoicesRelativeLayoutId(id: Int) = this
            fun callToActionId(id: Int) = this
            fun build() = FacebookViewBinder(layoutId)
        }
    }
}

class RequestParameters private constructor(val desiredAssets: EnumSet<NativeAdAsset>?) {
    enum class NativeAdAsset { TITLE, TEXT, ICON_IMAGE, MAIN_IMAGE, CALL_TO_ACTION_TEXT, STAR_RATING, SPONSORED }

    class Builder {
        private var assets: EnumSet<NativeAdAsset>? = null
        fun desiredAssets(assets: EnumSet<NativeAdAsset>) = apply { this.assets = assets }
        fun build() = RequestParameters(assets)
    }
}

/** A loaded ad; this stand-in never loads one. */
class NativeAd private constructor(val adUnitId: String, val moPubAdRenderer: MoPubAdRenderer<*>) {
    interface MoPubNativeEventListener {
        fun onImpression(view: View?)
        fun onClick(view: View?)
    }

    fun setMoPubNativeEventListener(listener: MoPubNativeEventListener?) {}
    fun createAdView(context: Context, parent: ViewGroup?): View = moPubAdRenderer.createAdView(context, parent)
    fun prepare(view: View) {}
    fun renderAdView(view: View) {}
    fun destroy() {}
}

class MoPubNative(context: Context, private val adUnitId: String, private val listener: MoPubNativeNetworkListener) {
    interface MoPubNativeNetworkListener {
        fun onNativeLoad(ad: NativeAd?)
        fun onNativeFail(code: NativeErrorCode?)
    }

    private var destroyed = false

    /**
     * Renderers are not kept, whereas MoPub chooses among the registered ones for each ad it
     * loads.
     */
    fun registerAdRenderer(renderer: MoPubAdRenderer<*>) {}
    fun setLocalExtras(extras: Map<String, Any>) {}

    fun makeRequest(parameters: RequestParameters?) {
        // The parameters are ignored, and the request fails even for ad units in
        // MoPub.filledAdUnits, which only banners and interstitials consult.
        Handler(Looper.getMainLooper()).post { if (!destroyed) listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL) }
    }

    fun destroy() {
        destroyed = true
    }
}

class MoPubNativeAdPositioning {
    class MoPubClientPositioning {
        val fixedPositions = mutableListOf<Int>()
        var repeatInterval = 0; private set
        fun addFixedPosition(position: Int) = apply { fixedPositions += position }
        fun enableRepeatingPositions(interval: Int) = apply { repeatInterval = interval }
    }
}

fun interface MoPubNativeAdLoadedListener {
    fun onAdLoaded(position: Int)
    fun onAdRemoved(position: Int) {}
}

/**
 * Places ads between the rows of the wrapped adapter. No ad ever loads, so the rows are the wrapped
 * adapter's, at their own positions.
 */
@Suppress("UNCHECKED_CAST")
class MoPubRecyclerAdapter(
    activity: Activity,
    originalAdapter: RecyclerView.Adapter<*>,
    val positioning: MoPubNativeAdPositioning.MoPubClientPositioning
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val original = originalAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    private var loadedListener: MoPubNativeAdLoadedListener? = null
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
        override fun onItemRangeChanged(start: Int, count: Int) = notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(start: Int, count: Int) = notifyItemRangeInserted(start, count)
        override fun onItemRangeRemoved(start: Int, count: Int) = notifyItemRangeRemoved(start, count)
        override fun onItemRangeMoved(from: Int, to: Int, count: Int) = notifyDataSetChanged()
    }

    init {
        original.registerAdapterDataObserver(observer)
    }

    fun registerAdRenderer(renderer: MoPubAdRenderer<*>) {}
    fun setAdLoadedListener(listener: MoPubNativeAdLoadedListener?) { loadedListener = listener }
    fun loadAds(adUnitId: String) {}
    fun loadAds(adUnitId: String, parameters: RequestParameters?) {}
    fun refreshAds(adUnitId: String) {}
    fun clearAds() {}
    /**
     * Positions map one to one because no ad row is ever placed, whereas in MoPub's adapter each
     * ad placed before a row shifts that row's position by one.
     */
    fun isAd(position: Int) = false
    fun getOriginalPosition(position: Int) = position
    fun getAdjustedPosition(originalPosition: Int) = originalPosition
    fun destroy() = original.unregisterAdapterDataObserver(observer)

    override fun getItemCount() = original.itemCount
    override fun getItemViewType(position: Int) = original.getItemViewType(position)
    override fun getItemId(position: Int) = original.getItemId(position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = original.onCreateViewHolder(parent, viewType)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = original.onBindViewHolder(holder, position)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        original.onBindViewHolder(holder, position, payloads)
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = original.onViewRecycled(holder)
}
