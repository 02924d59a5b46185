/*
 * Hosts a single native ad in a FrameLayout that shows a placeholder label until an ad loads. Ad
 * unit, size, screen and renderers come from XML attributes or setters, and they are frozen once
 * makeRequest creates the loader. makeRequest hides the view when tracking is blocked, initializes
 * the SDK first if needed and then retries, and registers the view with the given lifecycle so
 * ON_DESTROY frees the loader and ad. Load, fail, click and impression callbacks log analytics
 * events tagged with ad unit and screen, then pass the callback on to the optional listeners.
 */
package com.belmerix.launcher3.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.nativeads.FacebookAdRenderer
import com.mopub.nativeads.MoPubAdRenderer
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubNative.MoPubNativeNetworkListener
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeAd.MoPubNativeEventListener
import com.mopub.nativeads.NativeErrorCode
import com.mopub.nativeads.RequestParameters
import shared.common.base.R
import shared.common.base.ads.AdRenderers
import shared.common.base.ui.logAdjustEvent
import shared.common.base.ui.prepareAdView
import com.belmerix.analytics.core.Analytics
import shared.common.data.analytics.isTrackingBlocked
import timber.log.Timber

@Keep
class LifecycleAwareNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver, MoPubNativeNetworkListener,
    MoPubNativeEventListener {
    /**
     * A non-null loader marks that a request was made; the guarded setters check it to refuse
     * further configuration changes.
     */
    private var mMoPubNative: MoPubNative? = null
    private var mNativeAd: NativeAd? = null
    var adUnit: String? = null
        set(value) {
            if (mMoPubNative != null) {
                Timber.w("cannot set the ad unit after a request has been made")
            } else {
                field = value
            }
        }
    var banner = true
        set(value) {
            if (mMoPubNative != null) {
                Timber.w("cannot set the ad size after a request has been made")
            } else {
                field = value
            }
        }
    var screen: String? = null
        set(value) {
            if (mMoPubNative != null) {
                Timber.w("cannot set the ad screen after a request has been made")
            } else {
                field = value
            }
        }
    /**
     * Unlike the fields above, the tokens have no guard and can change after a request.
     */
    var clickToken: String? = null
    var impressionToken: String? = null
    /**
     * Setting renderers recomputes the minimum height from the first renderer's view.
     */
    var renderers: Array<MoPubAdRenderer<*>>? = null
        set(value) {
            if (mMoPubNative != null) {
                Timber.w("cannot set the renderers after a request has been made")
            } else {
                field = value
                updateMinimumHeight()
            }
        }
    /**
     * Both listeners receive each callback after this view has handled it, including null ads and
     * null error codes.
     */
    var networkListener: MoPubNativeNetworkListener? = null
    var eventListener: MoPubNativeEventListener? = null

    /**
     * Exceptions thrown while logging are caught and logged, so they do not escape into the ad
     * callbacks.
     */
    private fun onAdjustEvent(
        token: String,
    ) {
        try {
            logAdjustEvent(token)
        } catch (e: Exception) {
            Timber.e("onAdjustEvent: error logging adjust event, $e")
        }
    }

    /**
     * The params are copied into a map, and ad_unit and screen are added only when absent and
     * non-empty: onEvent("ad_native_clicked") with adUnit "u" and screen null logs {ad_unit=u}. An
     * empty map is sent as null params, and nothing is logged when no Analytics instance is
     * returned.
     */
    private fun onEvent(
        name: String,
        vararg params: Pair<String, String>,
    ) {
        try {
            hashMapOf(*params).also {
                if (!it.containsKey("ad_unit")) {
                    adUnit?.takeIf { unit ->
                        unit.isNotEmpty()
                    }?.let { unit ->
                        it["ad_unit"] = unit
                    }
                }

                if (!it.containsKey("screen")) {
                    screen?.takeIf { name ->
                        name.isNotEmpty()
                    }?.let { name ->
                        it["screen"] = name
                    }
                }
            }.let {
                Analytics.getInstance(context)?.run {
                    if (it.isNotEmpty()) {
                        logEvent(name, it, null)
                    } else {
                        logEvent(name, null, null)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("onEvent: error logging event, $e")
        }
    }

    /**
     * Measures the first configured renderer's view unconstrained and uses its height as the
     * minimum, so the layout keeps its space before an ad loads. With no renderers it uses the
     * first default banner or native renderer, and on an exception the height stays unchanged.
     */
    private fun updateMinimumHeight() {
        try {
            val renderer = renderers
                ?.takeIf { it.isNotEmpty() }
                ?.get(0)
                ?: (if (banner) AdRenderers.bannerRenderers() else AdRenderers.nativeRenderers())[0]
            renderer.createAdView(context, this).also {
                it.measure(
                    MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED
                )
                minimumHeight = it.measuredHeight
            }
        } catch (e: Exception) {
            Timber.e("updateMinimumHeight: error updating minimum height, $e")
        }
    }

    /**
     * The attributes go through the guarded setters, which accept them because no loader exists
     * yet; a missing nativeBanner keeps the default of true.
     */
    init {
        attrs?.let { attributes ->
            context.obtainStyledAttributes(attributes, R.styleable.LifecycleAwareNativeAdView).run {
                adUnit = getString(R.styleable.LifecycleAwareNativeAdView_nativeAdUnit)
                banner = getBoolean(R.styleable.LifecycleAwareNativeAdView_nativeBanner, banner)
                screen = getString(R.styleable.LifecycleAwareNativeAdView_nativeScreen)
                clickToken = getString(R.styleable.LifecycleAwareNativeAdView_nativeClickToken)
                impressionToken = getString(R.styleable.LifecycleAwareNativeAdView_nativeImpressionToken)
                recycle()
            }
        }
    }

    fun makeRequest(lifecycle: Lifecycle) {
        // With tracking blocked the view is hidden and no request or SDK initialization happens.
        if (context.contentResolver.isTrackingBlocked()) {
            visibility = View.GONE
        } else {
            // A null or empty ad unit makes the call do nothing.
            adUnit?.takeIf { it.isNotEmpty() }?.apply {
                when {
                    MoPub.isSdkInitialized() -> {
                        // The loader and the lifecycle observer are created only on the first
                        // call; later calls reuse the loader and only send a new request, so a
                        // different lifecycle passed later is not observed.
                        if (mMoPubNative == null) {
                            MoPubNative(context, this, this@LifecycleAwareNativeAdView).also { moPubNative ->
                                val adRenderers = renderers?.takeIf { it.isNotEmpty() }
                                    ?: (if (banner) AdRenderers.bannerRenderers() else AdRenderers.nativeRenderers())
                                for (renderer in adRenderers) {
                                    moPubNative.registerAdRenderer(renderer)
                                }
                                moPubNative.setLocalExtras(mapOf("native_banner" to banner))
                                mMoPubNative = moPubNative
                            }
                            lifecycle.addObserver(this@LifecycleAwareNativeAdView)
                        }

                        // The requested assets follow the same banner flag used to choose the
                        // renderers.
                        mMoPubNative!!.makeRequest(
                            RequestParameters.Builder()
                                .desiredAssets(if (banner) AdRenderers.BANNER_ASSETS else AdRenderers.NATIVE_ASSETS)
                                .build()
                        )
                    }
                    else -> {
                        // Initialize the SDK first and request again once it is ready
                        MoPub.initializeSdk(
                            context,
                            SdkConfiguration.Builder(this)
                                .build(),
                            object : SdkInitializationListener {
                                // Re-enters makeRequest with the same lifecycle, which checks
                                // tracking and the ad unit again before requesting.
                                override fun onInitializationFinished() {
                                    makeRequest(lifecycle)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        Timber.d("onClick: ")
        onEvent("ad_native_clicked")
        clickToken?.takeIf { it.isNotEmpty() }?.let {
            onAdjustEvent(it)
        }
        eventListener?.onClick(view)
    }

    /**
     * Fired by the lifecycle passed to makeRequest; frees the loader and the last ad and removes
     * the shown ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Timber.d("onDestroy: ")
        mMoPubNative?.destroy()
        mNativeAd?.destroy()
        removeAllViews()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The translucent background is applied only when the layout sets none.
        if (background == null) {
            background = ColorDrawable(Color.parseColor("#1A000000"))
        }

        // The placeholder label is added only when the layout inflated no children; removeAllViews
        // later replaces it with the ad.
        if (childCount == 0) {
            TextView(context, null, android.R.attr.textAppearanceSmall).also {
                it.setShadowLayer(1f, 1f, 1f, Color.parseColor("#80BCBCBC"))
                it.setTextColor(Color.parseColor("#80787878"))
                it.text = it.context.getString(R.string.advertisement)
            }.also {
                addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
        }

        // The height is measured here only if neither the layout nor the renderers setter has set
        // a minimum.
        if (minimumHeight == 0) {
            updateMinimumHeight()
        }

        visibility = View.VISIBLE
    }

    override fun onImpression(view: View?) {
        Timber.d("onImpression: ")
        onEvent("ad_native_impression")
        impressionToken?.takeIf { it.isNotEmpty() }?.let {
            onAdjustEvent(it)
        }
        eventListener?.onImpression(view)
    }

    override fun onNativeLoad(ad: NativeAd?) {
        if (ad != null) {
            Timber.d("onNativeLoad: ")
            // The ad this one replaces is freed.
            mNativeAd?.destroy()
            mNativeAd = ad
            // The ad's own unit id is passed explicitly, so it wins over the adUnit field because
            // onEvent fills only missing keys.
            onEvent("ad_native_loaded", "ad_unit" to ad.adUnitId, "class_name" to ad.moPubAdRenderer.javaClass.simpleName)

            Analytics.getInstance(context)?.let { analytics ->
                if (ad.moPubAdRenderer is FacebookAdRenderer && analytics.getUserProperty("facebook_user") == null) {
                    analytics.setUserProperty("facebook_user", true.toString())
                    onEvent("facebook_user")
                }
            }

            // When detached, the ad is still stored in mNativeAd but this method does not render
            // it.
            if (isAttachedToWindow) {
                ad.setMoPubNativeEventListener(this)
                val view = ad.createAdView(context, this)
                ad.prepare(view)
                ad.renderAdView(view)
                // Clearing first removes the placeholder or the previous ad view before the new
                // one is added.
                removeAllViews()
                view.prepareAdView()
                addView(view)
                visibility = View.VISIBLE
            }
        } else {
            Timber.e("onNativeLoad: invalid native ad")
            visibility = View.GONE
        }
        networkListener?.onNativeLoad(ad)
    }

    override fun onNativeFail(code: NativeErrorCode?) {
        if (code != null) {
            Timber.d("onNativeFail: error code = $code")
            onEvent("ad_native_failed", "error_msg" to code.name, "error_code" to code.intCode.toString())
            // A failure while detached leaves visibility unchanged, but a null code hides the view
            // either way.
            if (isAttachedToWindow) {
                visibility = View.GONE
            }
        } else {
            Timber.e("onNativeFail: invalid error code")
            visibility = View.GONE
        }

        networkListener?.onNativeFail(code)
    }
}
