/*
 * Wraps a zzjt so it can run as a Runnable; run passes the task to zzjt.a.
 */
package com.galnotra.sdk;

import com.google.android.gms.internal.zzjt;

public final class SdkTaskRunnable implements java.lang.Runnable {
    final zzjt task;

    public SdkTaskRunnable(zzjt task) {
        this.task = task;
    }

    @Override
    public final void run() {
        zzjt.a(task);
    }
}
