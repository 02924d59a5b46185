/*
 * Builds a request from an AuthCredential once, at construction. createRemoteCall wraps this
 * operation in a LinkFederatedCredentialCall task, and execute later turns the service response
 * into a new user object and an AuthResult.
 */
package app.auth.fallback;

import com.facebook.internal.f0.i.g;
import com.google.android.gms.internal.firebase_auth_api.zzxq;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;
import app.common.api.TaskApiCall;
import app.auth.util.AuthApiUtils;
import app.results.AuthResultValue;

public final class LinkFederatedCredentialOperation extends AuthOperation<AuthResult, AuthResultValue> {
    public LinkFederatedCredentialOperation(AuthCredential credential) {
        super(2);
        // A null credential is rejected here with the message shown, before the request conversion
        // runs.
        g.z(credential, "credential cannot be null");
        this.credential = AuthApiUtils.toRequest(credential, null);
    }

    /**
     * Runs after response has been filled by the remote call. The user listener sees the previous
     * user and the newly built one before the result is published, and completed is set before the
     * result holder receives the result.
     */
    @Override
    public final void execute() {
        zzx linkedUser = UserFactory.createUser(this.app, this.response);
        this.userListener.onUserChanged(this.user, linkedUser);
        zzr result = new zzr(linkedUser);
        this.completed = true;
        this.resultHolder.setResult(result, null);
    }

    /**
     * Each call builds a new task whose body holds a reference back to this operation, so that the
     * call can reach its request and results.
     */
    @Override
    public final TaskApiCall<AuthClient, AuthResult> createRemoteCall() {
        TaskApiCall.Builder<AuthClient, AuthResult> builder = new TaskApiCall.Builder<>();
        builder.call = new LinkFederatedCredentialCall(this);
        return builder.build();
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }

    public final zzxq credential;
}
