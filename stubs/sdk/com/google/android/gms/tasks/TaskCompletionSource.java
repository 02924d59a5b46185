// Part of the Play services Tasks stand-in (see Task.java).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskCompletionSource<T> {
    private final Impl<T> task = new Impl<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result, null);
    }

    public void setException(Exception e) {
        task.complete(null, e);
    }

    private static final class Impl<T> extends Task<T> {
        private final List<Object[]> listeners = new ArrayList<>();
        private volatile boolean complete;
        private T result;
        private Exception exception;

        @SuppressWarnings("unchecked")
        void complete(T value, Exception error) {
            List<Object[]> pending;
            synchronized (this) {
                if (complete) throw new IllegalStateException("Task is already complete");
                result = value;
                exception = error;
                complete = true;
                pending = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (Object[] l : pending) {
                ((Executor) l[0]).execute(() -> ((OnCompleteListener<T>) l[1]).onComplete(this));
            }
        }

        @Override public boolean isComplete() { return complete; }

        @Override public boolean isSuccessful() { return complete && exception == null; }

        /**
         * Always false here, as no source in this stub can cancel its task; the real one can
         * through a cancellation token.
         */
        @Override public boolean isCanceled() { return false; }

        @Override public Exception getException() { return exception; }

        @Override
        public T getResult() {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }

        @Override
        public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
            boolean now;
            synchronized (this) {
                now = complete;
                if (!now) listeners.add(new Object[]{executor, listener});
            }
            if (now) executor.execute(() -> listener.onComplete(this));
            return this;
        }
    }
}
