// Stand-in for the Play services client library.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/** A pending result: keeps the first result it is given and hands it to each callback. */
public class ResultHolder<R extends Result> extends PendingResult<R> {
    private R result;
    private final List<ResultCallback<? super R>> callbacks = new ArrayList<>();

    public static <R extends Result> ResultHolder<R> done(R result) { ResultHolder<R> h = new ResultHolder<>(); h.setResult(result); return h; }
    protected final void setResult(R value) {
        if (result != null) return;
        result = value;
        for (ResultCallback<? super R> c : callbacks) c.onResult(value);
        callbacks.clear();
    }
    public final boolean isReady() { return result != null; }
    @Override public final void setResultCallback(ResultCallback<? super R> callback) { if (result != null) callback.onResult(result); else callbacks.add(callback); }
}
