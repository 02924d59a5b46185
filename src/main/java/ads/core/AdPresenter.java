/*
 * Declares the contract for an ad presenter. Setup receives a context, the request, a request
 * handler, a listener, analytics and error sinks, an options Bundle and a callback. Loading takes
 * a transformed config, and saved state comes back through a Bundle.
 */
package ads.core;

import android.content.Context;
import android.os.Bundle;

import com.vungle.warren.AdConfig;
import com.vungle.warren.AdRequest;

import ads.core.ui.AdErrorSink;
import ads.core.ui.AdEventSink;
import ads.core.ui.state.AdListener2;
import ads.core.ui.view.AdRequestHandler;

/**
 * Presenter of an ad: it is initialized, loads the ad, restores its state and is destroyed.
 */
public interface AdPresenter {

    /**
     * Has no methods, so it only serves as a type for the load call.
     */
    interface LoadCallback {
    }

    interface InitCallback {
    }

    void initialize(
            Context context,
            AdRequest adRequest,
            AdRequestHandler adRequestHandler,
            AdListener2 adListener,
            AdEventSink analyticsListener,
            AdErrorSink errorListener,
            Bundle options,
            InitCallback initCallback
            );

    void load(AdRequest adRequest, AdConfig transformedAdConfig, AdEventSink eventSink, LoadCallback loadCallback);
    void destroy();

    /**
     * The Bundle's keys and contents are left to each implementation.
     */
    void restoreState(Bundle presenterState);
}
