/*
 * Holds one ID token string and serializes it as a JSON object whose single key is idToken, giving
 * callers the request body as text.
 */
package app.auth.fallback;

import com.facebook.internal.f0.i.g;
import org.json.JSONException;
import org.json.JSONObject;

public final class IdTokenJsonRequest implements JsonSerializable {
    public IdTokenJsonRequest(String idToken) {
        g.w(idToken);
        this.idToken = idToken;
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("idToken", this.idToken);
        return json.toString();
    }

    public final String idToken;
}
