/*
 * Drives a single AdMob banner view. requestAd attaches this object as the view's AdListener and
 * starts a load, and the SDK then calls back into the onAd methods here. Each callback passes the
 * event to the optional AdEventListener and, when an EventTracker is present, records a banner
 * event whose payload comes from buildEventParams. The time of the last successful load is kept in
 * lastLoadTime and becomes part of every event id. When the loader is bound through withLifecycle,
 * ON_DESTROY destroys the view.
 */
package com.belmerix.utilities.ads.loader;

import android.content.ContentResolver;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;
import java.util.Map;

import app.common.ads.analytics.EventTracker;
import app.core.ads.config.TestLabDetector;
import app.common.ads.core.listener.AdEventListener;
import app.ads.interstitial.AdLoader;
import timber.log.Timber;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AdMobBannerLoader extends AdListener
        implements AdLoader, LifecycleObserver {

    public final AdView adView;
    public final EventTracker eventTracker;

    /**
     * Stays zero until onAdLoaded runs, so events sent before the first load carry an id ending in
     * "-0".
     */
    public long lastLoadTime;
    public String userId;
    /**
     * The constructor sets this to null and nothing in this class assigns it, so getScreenName and
     * the screen parameter stay null unless a caller writes this public field.
     */
    public String screenName;

    public AdEventListener listener;

    public AdMobBannerLoader(AdView adView, EventTracker eventTracker, String userId) {
        this.adView = adView;
        this.eventTracker = eventTracker;
        this.userId = userId;
        this.screenName = null;
    }

    @Override
    public AdLoader setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean isLoading() {
        return adView != null && adView.isLoading();
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public AdLoader loadAd() {

        return requestAd();
    }

    @Override
    public AdLoader withLifecycle(Lifecycle lifecycle) {

        // A null lifecycle skips registration but still requests an ad. Registering first puts the
        // ON_DESTROY handler in place for the whole lifetime the caller passed.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }

        return requestAd();
    }

    /**
     * A new mutable map is built on each call, so onAdFailedToLoad can add keys without touching
     * other events. With userId "42" and lastLoadTime 5000 the id is "42-5000", and a null userId
     * gives "null-5000".
     */
    public final Map<String, String> buildEventParams() {

        Map<String, String> data = new HashMap<>();
        data.put("aff", "AdMob");
        data.put("screen", screenName);
        data.put("ad_unit", adView.getAdUnitId());
        data.put("ad_type", "banner");
        data.put("id", String.format("%s-%s", userId, lastLoadTime));

        // getSimpleName returns an empty string for an anonymous class, and in that case
        // class_name is left out.
        String className = adView.getClass().getSimpleName();
        if (!TextUtils.isEmpty(className)) {
            data.put("class_name", className);
        }

        return data;
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onClicked();
        }
        if (eventTracker != null) {
            Map<String, String> payload = buildEventParams();
            eventTracker.track("ad_banner_clicked", payload, null);
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onClosed();
        }
        if (eventTracker != null) {
            Map<String, String> payload = buildEventParams();
            eventTracker.track("ad_banner_closed", payload, null);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (listener != null) {
            // The listener receives the numeric code, while the tracked error_code holds the whole
            // LoadAdError as rendered by String.valueOf.
            listener.onFailedToLoad(error.getCode());
        }
        if (eventTracker != null) {
            Map<String, String> payload = buildEventParams();
            payload.put("error_code", String.valueOf(error));
            eventTracker.track("ad_banner_failed", payload, null);
        }
    }

    @Override
    public void onAdImpression() {
        if (eventTracker != null) {
            Map<String, String> payload = buildEventParams();
            eventTracker.track("ad_banner_impression", payload, null);
        }
    }

    @Override
    public void onAdLoaded() {
        // The time is stamped before the listener and tracker run, so the loaded event and all
        // later events share the new id.
        lastLoadTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onLoaded();
        }
        if (eventTracker != null) {
            Map<String, String> payload = buildEventParams();
            eventTracker.track("ad_banner_loaded", payload, null);
        }
    }

    @Override
    public void onAdOpened() {
        if (listener != null) {
            listener.onOpened();
        }
        if (eventTracker != null) {
            Map<String, String> payload = buildEventParams();
            eventTracker.track("ad_banner_opened", payload, null);
        }
    }

    public AdMobBannerLoader requestAd() {
        if (adView == null) {
            Timber.d("loadAd: no ad view to load");
            return this;
        }
        try {
            // prevent loading ads in FirebaseTestLab
            ContentResolver contentResolver = adView.getContext().getContentResolver();
            if (contentResolver != null && TestLabDetector.isTestLab(contentResolver)) {
                Timber.d("loadAd: in FTL, not showing ads");
                return this;
            }
            // The listener is set before loadAd so that the callbacks for this load reach this
            // object.
            adView.setAdListener(this);
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Timber.e("loadAd: error loading ad, %s", e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return this;
    }
}
