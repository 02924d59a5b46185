/*
 * Reads the platform's default user agent and stores it on the API client. It also adds the value
 * to the device body as ua and queues a job saving it as a userAgent record.
 */
package ads.core;

import android.util.Log;
import android.webkit.WebSettings;

import com.vungle.warren.VungleApiClient;

import ads.core.model.SessionRequest;
import ads.core.jobs.SaveJob;

/**
 * Gets the default user agent, stores it in the client and saves it in the DB.
 */
public class UserAgentFetcher implements Runnable {

    public final VungleApiClient client;

    public UserAgentFetcher(VungleApiClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // Any exception, including one from the user agent lookup, skips every later step.
        try {
            client.uaString = WebSettings.getDefaultUserAgent(client.context);
            client.deviceBody.addProperty("ua", client.uaString);
            SessionRequest sessionRequest = new SessionRequest("userAgent");
            sessionRequest.put("userAgent", client.uaString);
            client.jobRunner.execute(new SaveJob(client.jobRunner, sessionRequest));
        } catch (Exception e) {
            // When the lookup fails, this runnable leaves the client's user agent string
            // unchanged.
            Log.e("com.vungle.warren.VungleApiClient", "Cannot Get UserAgent. Setting Default Device UserAgent." + e.getLocalizedMessage());
        }
    }
}
