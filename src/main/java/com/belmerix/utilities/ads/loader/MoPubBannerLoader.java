/*
 * Drives one MoPub banner view. requestAd checks for a test lab run, initializes the MoPub SDK if
 * needed, then registers this object as the banner's listener and loads. The BannerAdListener
 * callbacks clear the loading flag, stamp the load time, notify the optional AdEventListener, and
 * record analytics through the EventTracker and FeedEntryUtils. Every tracked event uses a payload
 * from buildEventParams, which reads the view's ad unit and its base ad class name. When the
 * loader is bound through withLifecycle, ON_DESTROY destroys the view.
 */
package com.belmerix.utilities.ads.loader;

import android.content.ContentResolver;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.HashMap;
import java.util.Map;

import app.common.ads.analytics.EventTracker;
import app.core.ads.config.TestLabDetector;
import app.ads.resources.ResourceStrings;
import app.common.ads.core.listener.AdEventListener;
import app.ads.interstitial.AdLoader;
import com.belmerix.launcher3.util.FeedEntryUtils;
import timber.log.Timber;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class MoPubBannerLoader implements AdLoader, MoPubView.BannerAdListener, LifecycleObserver {
    public final MoPubView adView;
    /**
     * Nothing in this class assigns this, so getScreenName and the screen parameter stay null
     * unless a caller sets this public field.
     */
    public String screenName;
    public AdEventListener listener;
    /**
     * Set to true when the SDK-ready branch of requestAd starts a load, and back to false in
     * onBannerLoaded or onBannerFailed. isLoading also requires a non-null view.
     */
    public boolean loading;
    public long lastLoadTime;
    public final EventTracker eventTracker;
    public String userId;

    /**
     * screenName, loading and lastLoadTime start at their defaults: null, false and 0.
     */
    public MoPubBannerLoader(MoPubView moPubView, EventTracker eventTracker, String userId) {
        this.adView = moPubView;
        this.eventTracker = eventTracker;
        this.userId = userId;
    }

    @Override
    public AdLoader setListener(AdEventListener adEventListener) {
        this.listener = adEventListener;
        return this;
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public AdLoader loadAd() {
        return requestAd();
    }

    @Override
    public boolean isLoading() {
        return this.adView != null && this.loading;
    }

    @Override
    public AdLoader withLifecycle(Lifecycle lifecycle) {
        // A null lifecycle skips registration but still requests an ad.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        return requestAd();
    }

    public final Map<String, String> buildEventParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("aff", "MoPub");
        hashMap.put("screen", this.screenName);
        hashMap.put("ad_unit", this.adView.getAdUnitId());
        hashMap.put("ad_type", "banner");
        // With userId "7" the id is "7-0" before any load and "7-5000" after a load stamped at
        // 5000 ms.
        hashMap.put("id", String.format("%s-%s", this.userId, this.lastLoadTime));
        String baseAdClassName = this.adView.getBaseAdClassName();
        // class_name is added only when the view reports a non-empty base ad class name.
        if (baseAdClassName != null && !TextUtils.isEmpty(baseAdClassName)) {
            hashMap.put("class_name", baseAdClassName);
        }
        return hashMap;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    @Override // com.mopub.mobileads.MoPubView.BannerAdListener
    public void onBannerLoaded(MoPubView moPubView) {
        this.loading = false;
        // The time is stamped before the params are built, so both events below carry the new id.
        this.lastLoadTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onLoaded();
        }
        if (eventTracker != null) {
            Map<String, String> params = buildEventParams();
            // Every successful load is also counted as an impression. The FeedEntryUtils call and
            // both tracker events share one params map, and all three sit inside the tracker
            // check, so a null tracker skips the FeedEntryUtils call as well.
            FeedEntryUtils.trackAdjustEvent(this.adView.getContext().getString(ResourceStrings.ad_banner_impression_adjust_id));
            this.eventTracker.track("ad_banner_loaded", params, null);
            this.eventTracker.track("ad_banner_impression", params, null);
        }
    }

    @Override // com.mopub.mobileads.MoPubView.BannerAdListener
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        this.loading = false;
        if (this.listener != null) {
            // The listener receives MoPub's integer code, while the tracked error_code is the
            // string form of the enum.
            this.listener.onFailedToLoad(moPubErrorCode.getIntCode());
        }
        if (eventTracker != null) {
            Map<String, String> params = buildEventParams();
            params.put("error_code", String.valueOf(moPubErrorCode));
            this.eventTracker.track("ad_banner_failed", params, null);
        }
    }

    @Override // com.mopub.mobileads.MoPubView.BannerAdListener
    public void onBannerClicked(MoPubView moPubView) {
        if (this.listener != null) {
            this.listener.onClicked();
        }
        if (eventTracker != null) {
            Map<String, String> params = buildEventParams();
            FeedEntryUtils.trackAdjustEvent(this.adView.getContext().getString(ResourceStrings.ad_banner_clicked_adjust_id));
            this.eventTracker.track("ad_banner_clicked", params, null);
        }
    }

    /**
     * A collapsed banner is reported as closed, matching onBannerExpanded, which reports opened.
     */
    @Override // com.mopub.mobileads.MoPubView.BannerAdListener
    public void onBannerCollapsed(MoPubView moPubView) {
        if (this.listener != null) {
            this.listener.onClosed();
        }
        if (eventTracker != null) {
            this.eventTracker.track("ad_banner_closed", buildEventParams(), null);
        }
    }

    @Override // com.mopub.mobileads.MoPubView.BannerAdListener
    public void onBannerExpanded(MoPubView moPubView) {
        if (this.listener != null) {
            this.listener.onOpened();
        }
        if (eventTracker != null) {
            this.eventTracker.track("ad_banner_opened", buildEventParams(), null);
        }
    }

    public MoPubBannerLoader requestAd() {
        if (this.adView == null) {
            Timber.d("loadAd: no ad view to load");
            return this;
        }
        try {
            // prevent loading ads in FirebaseTestLab
            ContentResolver contentResolver = this.adView.getContext().getContentResolver();
            if (contentResolver != null && TestLabDetector.isTestLab(contentResolver)) {
                Timber.d("loadAd: in FTL, not showing ads");
                return this;
            }
            if (MoPub.isSdkInitialized()) {
                // loading is set before loadAd so that isLoading reads true for the whole request.
                this.loading = true;
                this.adView.setBannerAdListener(this);
                this.adView.loadAd();
            } else {
                // When the SDK is not ready, no load starts now. Initialization uses the view's
                // unit id, and its completion runs requestAd again, which then takes the branch
                // above. loading stays false until that happens.
                SdkConfiguration configuration = new SdkConfiguration.Builder(this.adView.getAdUnitId()).build();
                MoPub.initializeSdk(this.adView.getContext(), configuration, this::requestAd);
            }
        } catch (Exception e) {
            // Exceptions are logged and recorded with Crashlytics rather than thrown, and this is
            // returned on every path.
            Timber.e("loadAd: error loading ad, %s", e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return this;
    }
}
