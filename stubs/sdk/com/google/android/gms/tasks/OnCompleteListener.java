// Part of the Play services Tasks stand-in (see Task.java).
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
