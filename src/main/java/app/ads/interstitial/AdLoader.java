package app.ads.interstitial;

import androidx.lifecycle.Lifecycle;

import app.ads.listener.AdListener;

/**
 * Setters return AdLoader so calls can be chained.
 */
public interface AdLoader {
    boolean isLoading();
    AdLoader loadAd();
    AdLoader setListener(AdListener listener);
    void destroy();
    String getScreenName();
    AdLoader withLifecycle(Lifecycle lifecycle);
}
