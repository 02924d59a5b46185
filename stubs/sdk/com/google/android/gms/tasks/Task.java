// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), which is not
// served here: a task completes once with a result or an exception; listeners without an executor
// or activity run on the main thread, as the real ones do.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class Task<T> {
    static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract T getResult();

    public abstract Exception getException();

    public abstract Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addOnCompleteListener(MAIN, listener);
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // Only skips the listener if the activity is destroyed when it runs; the real task drops
        // it once the activity stops.
        return addOnCompleteListener(MAIN, task -> {
            if (!activity.isDestroyed()) listener.onComplete(task);
        });
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) listener.onSuccess(task.getResult());
        });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return addOnCompleteListener(task -> {
            if (task.getException() != null) listener.onFailure(task.getException());
        });
    }

    public <R> Task<R> continueWith(Continuation<T, R> continuation) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        addOnCompleteListener(task -> {
            try {
                source.setResult(continuation.then(task));
            } catch (Exception e) {
                // Keeps a RuntimeExecutionException as it is, where the real continueWith fails
                // with its cause.
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
