package app.auth.fallback;

import com.facebook.internal.f0.i.g;
import org.json.JSONException;
import org.json.JSONObject;

public final class IdTokenJsonRequest implements JsonSerializable {
    public IdTokenJsonRequest(String idToken) {
        g.w(idToken);
        this.idToken = idToken;
    }

    /**
     * Gives a single-key object: for idToken "abc" the output is {"idToken":"abc"}.
     */
    @Override
    public final String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("idToken", this.idToken);
        return jSONObject.toString();
    }

    public final String idToken;
}
