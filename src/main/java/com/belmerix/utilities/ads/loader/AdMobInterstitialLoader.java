/*
 * Loads and shows an AdMob full-screen interstitial and reports its lifecycle to an
 * AdEventListener and an EventTracker. loadAd and withLifecycle start InterstitialAd.load with a
 * new InterstitialLoadCallback that holds this loader. As a FullScreenContentCallback, this class
 * receives the shown, impression and dismissed events. The loading and loaded flags, together with
 * interstitialAd, decide what isLoading, isLoaded and show() report or do. Once
 * onAdShowedFullScreenContent runs, the ad reference is dropped, so that ad object cannot be shown
 * again.
 */
package com.belmerix.utilities.ads.loader;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

import app.common.ads.analytics.EventTracker;
import app.common.ads.core.listener.AdEventListener;
import app.ads.interstitial.AdLoader;
import app.ads.interstitial.InterstitialLoadCallback;
import app.ads.interstitial.ShowableAdLoader;

public class AdMobInterstitialLoader extends FullScreenContentCallback
    implements LifecycleObserver, ShowableAdLoader {

    public final EventTracker eventTracker;
    public final String userId;
    public final String screenName;
    public final String adUnitId;

    /**
     * This class only ever clears loading and loaded. isLoading, isLoaded and show() stay inactive
     * until these flags and interstitialAd are set from outside this class.
     */
    public boolean loading;
    public boolean loaded;
    public long loadTime;

    public Activity activity;
    public InterstitialAd interstitialAd;
    public AdEventListener listener;

    public AdMobInterstitialLoader(Activity activity, String adUnitId,
                                   EventTracker eventTracker, String screenName) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.eventTracker = eventTracker;
        // The constructor calls getValue on eventTracker, so the tracker must not be null here
        // even though later methods check it. A null or empty user_id is stored as "0", which
        // gives ids such as "0-0".
        String userId = eventTracker.getValue("user_id");
        this.userId = TextUtils.isEmpty(userId) ? "0" : userId;
        this.screenName = screenName;
    }

    @Override
    public AdLoader setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    public final Map<String, String> buildEventParams() {

        Map<String, String> data = new HashMap<>();
        data.put("aff", "AdMob");
        data.put("screen", screenName);
        // Falls back to the configured unit id when no ad object is held, for example after
        // onAdShowedFullScreenContent has cleared it.
        data.put("ad_unit", interstitialAd != null ? interstitialAd.getAdUnitId() : adUnitId);
        data.put("ad_type", "interstitial");
        data.put("id", String.format("%s-%s", userId, loadTime));
        if (interstitialAd != null) {
            data.put("class_name", interstitialAd.getClass().getSimpleName());
        }
        return data;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // This only clears references and calls nothing on the ad. Afterwards isLoading and
        // isLoaded return false and show() does nothing, because each of them checks
        // interstitialAd.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public boolean isLoading() {
        return interstitialAd != null && loading;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null && loaded;
    }

    @Override
    public AdLoader loadAd() {

        // A fresh request is built on each call. The load result goes to the
        // InterstitialLoadCallback, because FullScreenContentCallback methods only cover an ad
        // that is already being shown.
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this));

        return this;
    }

    @Override
    public AdLoader withLifecycle(Lifecycle lifecycle) {

        // A null lifecycle skips registration but still starts a load.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }

        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this));

        return this;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Both flags are cleared so that isLoaded reports false and show() cannot reuse a
        // dismissed ad.
        loading = false;
        loaded = false;
        if (listener != null) {
            listener.onClosed();
        }
        if (eventTracker != null) {
            // If onAdShowedFullScreenContent ran earlier, interstitialAd is null at this point.
            // The closed event then reports the configured adUnitId and carries no class_name.
            Map<String, String> data = buildEventParams();
            eventTracker.track("ad_interstitial_closed", data, null);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdImpression() {
        // reset the loaded flag
        loaded = false;
        loading = false;
        // The impression is tracked only; the listener is not notified of it.
        if (eventTracker != null) {
            Map<String, String> data = buildEventParams();
            eventTracker.track("ad_interstitial_impression", data, null);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // overlay opened and loaded ad no longer useful
        loading = false;
        loaded = false;
        // Clearing the reference makes isLoaded return false and turns later show() calls into
        // no-ops. The opened event built below therefore uses the adUnitId fallback.
        interstitialAd = null;
        // tell the listener
        if (listener != null) {
            listener.onOpened();
        }
        if (eventTracker != null) {
            Map<String, String> data = buildEventParams();
            eventTracker.track("ad_interstitial_opened", data, null);
        }
    }

    /**
     * Shows the loaded ad over current activity
     */
    @Override
    public void show() {
        // Display needs both a held ad object and the loaded flag. After destroy() the reference
        // is null, so the cleared activity is never passed to show.
        boolean shouldDisplay = interstitialAd != null && loaded;
        if (shouldDisplay) {
            interstitialAd.show(activity);
        }
    }
}
