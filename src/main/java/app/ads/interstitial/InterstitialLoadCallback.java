/*
 * Takes the result of one interstitial load and writes it into the loader it was built with. On
 * success it clears the loading flag, sets loaded, stamps the time, keeps the ad and hands the
 * loader the ad's full-screen events. On failure it clears both flags and leaves the stored ad
 * field as it was. Each path then informs the loader's listener and event tracker, skipping either
 * one when it is null.
 */
package app.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.belmerix.utilities.ads.loader.AdMobInterstitialLoader;

import java.util.Map;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdMobInterstitialLoader loader;
    public InterstitialLoadCallback(AdMobInterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {

        // loading is cleared and loaded set before the listener runs, so the listener already sees
        // the new state.
        loader.loading = false;
        loader.loaded = true;
        // Wall-clock milliseconds of this load, kept on the loader next to the ad it belongs to.
        loader.loadTime = System.currentTimeMillis();
        loader.interstitialAd = interstitialAd;
        interstitialAd.setImmersiveMode(true);

        loader.interstitialAd.setFullScreenContentCallback(loader);

        if(loader.listener != null) {
            loader.listener.onLoaded();
        }

        if(loader.eventTracker != null) {
            Map<String, String> params = loader.buildEventParams();
            loader.eventTracker.track("ad_interstitial_loaded", params, null);
        }

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        loader.loading = false;
        loader.loaded = false;

        if(loader.listener != null) {
            loader.listener.onFailedToLoad(loadAdError.getCode());
        }

        if(loader.eventTracker != null) {
            Map<String, String> params = loader.buildEventParams();
            // The failure event adds the SDK's numeric error code, as a decimal string, to the
            // parameters the loader builds.
            params.put("error_code", String.valueOf(loadAdError.getCode()));
            loader.eventTracker.track("ad_interstitial_failed", params, null);
        }
    }
}
