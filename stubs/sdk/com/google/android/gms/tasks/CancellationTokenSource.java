// Part of the Play services Tasks stand-in (see Task.java); the tasks here complete at once.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private volatile boolean cancellationRequested;

    public void cancel() {
        cancellationRequested = true;
    }

    public boolean isCancellationRequested() {
        return cancellationRequested;
    }
}
