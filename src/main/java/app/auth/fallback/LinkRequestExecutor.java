/*
 * Runs a RequestOperation remotely. invoke installs a fresh ResultHolder bound to the given task
 * source, then sends the operation's request and callback through the service's transactNi, which
 * the shown proxy sends as code 123.
 */
package app.auth.fallback;

import android.os.RemoteException;
import app.common.api.RemoteCall;
import app.tasks.TaskSource;

public final class LinkRequestExecutor implements RemoteCall {

    @Override
    public final void invoke(Object authClient, Object taskSource) throws RemoteException {
        AuthClient client = (AuthClient) authClient;
        TaskSource source = (TaskSource) taskSource;
        // The holder is replaced on every invoke, so each attempt reports to the task source
        // passed in for that attempt.
        operation.resultHolder = new ResultHolder<>(operation, source);

        FirebaseAuthService firebaseAuthService = client.getService();
        firebaseAuthService.transactNi(operation.request, operation.callback);
    }

    public LinkRequestExecutor(RequestOperation operation) {
        this.operation = operation;
    }

    public final RequestOperation operation;
}
