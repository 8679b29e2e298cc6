// Stand-in for the Play services client library.
package com.google.android.gms.internal;

/** A task of the SDK. */
public class zzjt {
    private final Runnable work;

    public zzjt(Runnable work) { this.work = work; }
    public static void a(zzjt task) { task.work.run(); }
}
