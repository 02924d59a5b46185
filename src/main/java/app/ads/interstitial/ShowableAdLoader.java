/*
 * Extends the ad loader contract with a loaded check and a show call.
 */
package app.ads.interstitial;

public interface ShowableAdLoader extends AdLoader {
    boolean isLoaded();
    void show();
}
