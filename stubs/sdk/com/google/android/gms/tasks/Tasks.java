// Part of the Play services Tasks stand-in (see Task.java).
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;

public final class Tasks {
    private Tasks() {}

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    /** Runs the work on the calling thread; its value or exception completes the task. */
    public static <T> Task<T> call(Callable<T> work) {
        // The real Tasks.call runs the work later on the main thread instead.
        try {
            return forResult(work.call());
        } catch (Exception e) {
            return forException(e);
        }
    }
}
