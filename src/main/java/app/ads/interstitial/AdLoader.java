/*
 * Contract for an ad loader that loads, reports whether it is loading, takes a listener and
 * lifecycle, and is destroyed.
 */
package app.ads.interstitial;

import androidx.lifecycle.Lifecycle;

import app.common.ads.core.listener.AdEventListener;

public interface AdLoader {
    boolean isLoading();
    AdLoader loadAd();
    AdLoader setListener(AdEventListener listener);
    void destroy();
    String getScreenName();
    AdLoader withLifecycle(Lifecycle lifecycle);
}
