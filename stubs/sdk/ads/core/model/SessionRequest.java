// Stand-in for the Vungle ad SDK's saved key-value entry (an ad service, not rebuilt here).
package ads.core.model;

import java.util.HashMap;
import java.util.Map;

public class SessionRequest {
    public final String id;
    public final Map<String, String> values = new HashMap<>();

    public SessionRequest(String id) {
        this.id = id;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
