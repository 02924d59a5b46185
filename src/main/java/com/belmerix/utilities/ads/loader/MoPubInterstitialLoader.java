/*
 * Manages one MoPub interstitial for an activity. requestAd initializes the SDK when needed and
 * then loads. The InterstitialAdListener callbacks update the loading and loaded flags, and show()
 * displays the ad only while loaded is set. Each callback notifies the optional AdEventListener
 * and records an analytics event through trackEvent, with payloads from buildEventParams; shown
 * and clicked events also go to FeedEntryUtils. destroy() destroys the interstitial and clears the
 * listener and activity, and it runs on ON_DESTROY when the loader is bound with withLifecycle.
 */
package com.belmerix.utilities.ads.loader;

import android.app.Activity;
import android.content.ContentResolver;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ads.analytics.EventTracker;
import app.core.ads.config.TestLabDetector;
import app.ads.resources.ResourceStrings;
import app.common.ads.core.listener.AdEventListener;
import app.ads.interstitial.AdLoader;
import app.ads.interstitial.ShowableAdLoader;
import com.belmerix.launcher3.util.FeedEntryUtils;
import timber.log.Timber;

/**
 * Owns one MoPubInterstitial created in the constructor. loading means a request is in flight, and
 * loaded means an ad can be shown.
 */
public class MoPubInterstitialLoader
        implements ShowableAdLoader, MoPubInterstitial.InterstitialAdListener, LifecycleObserver {

    public final String adUnitId;
    public final EventTracker eventTracker;
    public final String userId;
    public final String screenName;

    public boolean loading;
    public boolean loaded;
    /**
     * Zero until the first onInterstitialLoaded. It is not reset on show or dismissal, so later
     * events keep the id of the last load.
     */
    public long loadTime;

    public Activity activity;
    public MoPubInterstitial interstitial;
    public AdEventListener listener;

    public MoPubInterstitialLoader(AppCompatActivity activity, String adUnitId,
                                   EventTracker eventTracker, String screenName) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.interstitial = new MoPubInterstitial(activity, adUnitId);
        this.eventTracker = eventTracker;
        // eventTracker is dereferenced here, so it must not be null at construction even though
        // trackEvent checks it later. A null or empty user_id is stored as "0".
        String userId = eventTracker.getValue("user_id");
        this.userId = TextUtils.isEmpty(userId) ? "0" : userId;
        this.screenName = screenName;
    }

    @Override
    public AdLoader setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    public MoPubInterstitialLoader requestAd() {

        // don't do anything if in Firebase Test Lab environment
        Activity activity = this.activity;
        // With no activity, cr is null and the test lab check is skipped, so the run is not
        // treated as a test lab run.
        ContentResolver cr = activity != null ? activity.getContentResolver() : null;
        boolean isTestLab = cr != null && TestLabDetector.isTestLab(cr);
        if (isTestLab) {
            Timber.d("loadAd: in FirebaseTestLab, not showing ads");
            return this;
        }

        if (MoPub.isSdkInitialized()) {
            // loading marks the request as in flight. loaded is cleared so show() cannot display an
            // earlier ad while the new one loads.
            loading = true;
            loaded = false;
            interstitial.setInterstitialAdListener(this);
            interstitial.load();
        } else {
            // wait for moPub initialization
            if (this.activity != null) {
                SdkConfiguration configuration = new SdkConfiguration.Builder(adUnitId).build();
                // Initialization uses this loader's unit id. Once it completes, the request runs
                // again and takes the SDK-ready branch.
                MoPub.initializeSdk(this.activity, configuration, this::requestAd);
            }
        }
        return this;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // After this runs, isLoading and isLoaded return false and show() does nothing, because
        // each of them checks interstitial.
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (activity != null) {
            activity = null;
        }
    }

    /**
     * The null check on the tracker lives here so the callbacks below need none of their own.
     * Their payloads are still built even when no tracker is present.
     */
    public final void trackEvent(String eventId, Map<String, String> data) {
        if (eventTracker != null) {
            eventTracker.track(eventId, data, null);
        }
    }

    @Override
    public boolean isLoading() {
        return interstitial != null && loading;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public boolean isLoaded() {
        return interstitial != null && loaded;
    }

    @Override
    public AdLoader loadAd() {

        // requestAd returns this same object, so returning this gives the caller the same result.
        requestAd();

        return this;
    }

    @Override
    public AdLoader withLifecycle(Lifecycle lifecycle) {

        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }

        requestAd();

        return this;
    }

    /**
     * The configured adUnitId is used rather than a value read from the interstitial. The argument
     * must not be null; the callbacks pass the instance the SDK reports. class_name is omitted
     * when there is no ad view controller or its base ad class name is empty.
     */
    public final Map<String, String> buildEventParams(MoPubInterstitial interstitial) {

        Map<String, String> data = new HashMap<>();
        data.put("aff", "MoPub");
        data.put("screen", screenName);
        data.put("ad_unit", adUnitId);
        data.put("ad_type", "interstitial");
        // For userId "0" before any successful load the id is "0-0".
        data.put("id", String.format("%s-%s", userId, loadTime));
        if (interstitial.getAdViewController() != null) {
            String className = interstitial.getAdViewController().getBaseAdClassName();
            if (className != null && !TextUtils.isEmpty(className)) {
                data.put("class_name", className);
            }
        }
        return data;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        loading = false;
        loaded = true;
        // The time is stamped before the event is built, so the loaded event already carries the
        // new id.
        loadTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onLoaded();
        }
        trackEvent("ad_interstitial_loaded", buildEventParams(interstitial));
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        loading = false;
        loaded = false;
        if (listener != null) {
            listener.onFailedToLoad(errorCode.getIntCode());
        }
        Map<String, String> data = buildEventParams(interstitial);
        // The failure event carries both the enum's text as error_msg and its integer as
        // error_code.
        data.put("error_msg", errorCode.toString());
        data.put("error_code", String.valueOf(errorCode.getIntCode()));
        trackEvent("ad_interstitial_failed", data);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        // reset the loaded flag
        loaded = false;
        loading = false;
        if (listener != null) {
            listener.onOpened();
        }
        // Showing counts as the impression. The FeedEntryUtils id is read from the activity's
        // string resources, so activity must still be set when this callback runs.
        FeedEntryUtils.trackAdjustEvent(activity.getString(ResourceStrings.ad_interstitial_impression_adjust_id));
        trackEvent("ad_interstitial_impression", buildEventParams(interstitial));
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        // A click also clears both flags, so show() will not display this ad again after it is
        // clicked.
        loading = false;
        loaded = false;
        if (listener != null) {
            listener.onClicked();
        }
        FeedEntryUtils.trackAdjustEvent(activity.getString(ResourceStrings.ad_interstitial_clicked_adjust_id));
        trackEvent("ad_interstitial_clicked", buildEventParams(interstitial));
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Dismissal clears both flags, so requestAd must run again before show() can display
        // anything.
        loading = false;
        loaded = false;
        if (listener != null) {
            listener.onClosed();
        }
        trackEvent("ad_interstitial_closed", buildEventParams(interstitial));
    }

    /**
     * Shows the loaded ad over current activity
     */
    @Override
    public void show() {
        // loaded is set only by onInterstitialLoaded. requestAd clears it, and so do the failed,
        // shown, clicked and dismissed callbacks.
        boolean canShow = interstitial != null && loaded;
        if (canShow) {
            interstitial.show();
        }
    }
}
