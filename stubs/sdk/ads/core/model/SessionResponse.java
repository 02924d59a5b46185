// Stand-in for the Vungle ad SDK's ad response (an ad service, not rebuilt here).
package ads.core.model;

import com.vungle.warren.AdConfig;

public class SessionResponse {
    public int code;
    public int status;
    public AdConfig.AdSize adSize;

    public SessionResponse(int code, int status, AdConfig.AdSize adSize) {
        this.code = code;
        this.status = status;
        this.adSize = adSize;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public AdConfig.AdSize getAdSize() {
        return adSize;
    }
}
