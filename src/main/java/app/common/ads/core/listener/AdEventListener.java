/*
 * Every callback defaults to doing nothing, so implementers override only what they need.
 * onFailedToLoad carries the loader's error code.
 */
package app.common.ads.core.listener;

/** What an ad loader tells its caller about its ad; each call is optional. */
public interface AdEventListener {
    default void onLoaded() {}
    default void onFailedToLoad(int errorCode) {}
    default void onOpened() {}
    default void onClicked() {}
    default void onClosed() {}
}
