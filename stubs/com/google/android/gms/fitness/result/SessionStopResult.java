// Stand-in for the Play services client library.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.*;

import java.util.Collections;
import java.util.List;

public class SessionStopResult implements Result {
    private final Status status;
    private final List<Session> data;

    public SessionStopResult(Status status, List<Session> data) { this.status = status; this.data = data; }
    public static SessionStopResult zzV(Status status) { return new SessionStopResult(status, Collections.<Session>emptyList()); }
    public List<Session> getData() { return data; }
    @Override public Status getStatus() { return status; }
}
