package ads.core;

import com.vungle.warren.AdConfig;

import ads.core.model.SessionResponse;
import ads.core.jobs.JobRunner;

/**
 * Callback that saves the given ad size on a successful response of status 1
 * whose ad size differs from it.
 */
public class AdSizeUpdater implements JobRunner.JobListener {
    public final AdManager owner;
    public final AdConfig.AdSize adSize;

    public AdSizeUpdater(AdManager owner, AdConfig.AdSize adSize) {
        this.owner = owner;
        this.adSize = adSize;
    }

    @Override
    public void onResult(Object data) {
        // Any other result type throws ClassCastException; a null result is ignored.
        SessionResponse response = (SessionResponse) data;
        if (response != null && response.isSuccessful() && response.status == 1) {
            // Saves only when the size differs, so an unchanged size costs no write.
            if (response.getAdSize() != adSize) {
                response.adSize =  adSize;
                owner.store.save(response, null, false);
            }
        }
    }
}
