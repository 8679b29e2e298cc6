// Stand-in for the Play services client library.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.*;

import java.util.Collections;
import java.util.List;

public class ListSubscriptionsResult implements Result {
    private final Status status;
    private final List<Subscription> data;

    public ListSubscriptionsResult(Status status, List<Subscription> data) { this.status = status; this.data = data; }
    public static ListSubscriptionsResult zzT(Status status) { return new ListSubscriptionsResult(status, Collections.<Subscription>emptyList()); }
    public List<Subscription> getData() { return data; }
    @Override public Status getStatus() { return status; }
}
