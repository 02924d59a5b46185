/*
 * Handles a token exchange result. On success it builds a zzwq from the CredentialData's refresh
 * token, access token and expiry with the type "Bearer", and passes it to
 * AuthApiClient.handleToken along with this callback. On error it turns the message into a Status
 * and fails the wrapped task.
 */
package app.auth.fallback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import app.auth.util.AuthApiUtils;

public final class TokenResultCallback implements AuthCallback {
    @Override
    public final void onSuccess(Object result) {
        CredentialData credentialData = (CredentialData) result;
        zzwq credential = new zzwq(credentialData.refreshToken, credentialData.accessToken, Long.valueOf(credentialData.expiresIn), "Bearer");
        AuthApiClient.handleToken(this.manager, credential, null, Boolean.TRUE, this.taskCompleter, this);
    }

    @Override
    public final void onError(String message) {
        Status status = AuthApiUtils.toStatus(message);
        this.taskCompleter.onFailure(status);
    }

    public TokenResultCallback(AuthApiClient manager, AuthCallbackWrapper taskCompleter) {
        this.manager = manager;
        this.taskCompleter = taskCompleter;
    }

    public final AuthApiClient manager;
    public final AuthCallbackWrapper taskCompleter;
}
