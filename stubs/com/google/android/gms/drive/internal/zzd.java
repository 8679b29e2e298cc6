// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zza;

/** Drive callback: the service answers through it; it hands the result to the call it holds. */
public abstract class zzd {
    @SuppressWarnings("rawtypes")
    private final zza.zzb holder;

    public zzd() { holder = null; }
    protected zzd(zza.zzb<? extends Result> holder) { this.holder = holder; }
    public void onSuccess() { deliver(Status.zzagC); }
    public void onAnswer(Object data) { deliver(new Answer(Status.zzagC, data)); }
    public void onError(Status status) { deliver(new Answer(status, null)); }
    public void zza(OnContentsResponse response) {}
    public void zza(OnDownloadProgressResponse response) {}
    public void zzaf(boolean value) {}
    @SuppressWarnings("unchecked")
    protected final void deliver(Result result) { if (holder != null) holder.zzs(result); }

    /** The data a request asked for. */
    public static final class Answer implements Result {
        private final Status status;
        private final Object data;

        public Answer(Status status, Object data) { this.status = status; this.data = data; }
        public Object getData() { return data; }
        @Override public Status getStatus() { return status; }
    }
}
