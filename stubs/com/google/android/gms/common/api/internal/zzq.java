// Stand-in for the Play services client library.
package com.google.android.gms.common.api.internal;

/** Holder of a listener; notifiers are run against the listener it holds. */
public final class zzq<L> {
    private volatile L listener;

    public zzq(L listener) { this.listener = listener; }
    /**
     * Runs the notifier at once on the caller's thread; the library's holder posts it to its
     * looper.
     */
    public void zza(zzb<? super L> notifier) { L l = listener; if (l == null) notifier.zzpr(); else notifier.zzt(l); }
    public void clear() { listener = null; }

    /** Notifier. */
    public interface zzb<L> {
        void zzt(L listener);
        void zzpr();
    }
}
