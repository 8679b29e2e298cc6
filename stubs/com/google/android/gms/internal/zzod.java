// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.fitness.request.*;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Fitness recording client: keeps the subscriptions made through it. */
public class zzod extends zzj<zzoo> {
    public static final Api.zzc<zzod> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("Fitness.zzod", KEY, zzod::new);

    public zzod(Context context) { super(context, new Service()); }

    @SuppressWarnings("rawtypes")
    public abstract static class a extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public a(GoogleApiClient client) { super(KEY, client); }
    }

    public abstract static class b extends a {
        public b(GoogleApiClient client) { super(client); }
        @Override protected Result zzc(Status status) { return status; }
    }

    static final class Service implements zzoo {
        @Override public IBinder asBinder() { return null; }
        /**
         * Subscriptions live only in this process's memory, unlike the library's, which persist in
         * Play services.
         */
        private final List<Subscription> subscriptions = new ArrayList<>();

        @Override public synchronized void zza(ListSubscriptionsRequest r) {
            List<Subscription> found = new ArrayList<>();
            for (Subscription s : subscriptions) if (r.dataType == null || r.dataType == s.getDataType()) found.add(s);
            r.callback.zza(new ListSubscriptionsResult(Status.zzagC, found));
        }
        @Override public synchronized void zza(SubscribeRequest r) { subscriptions.add(r.subscription); r.callback.onResult(Status.zzagC); }
        @Override public synchronized void zza(UnsubscribeRequest r) {
            for (Iterator<Subscription> i = subscriptions.iterator(); i.hasNext(); ) { Subscription s = i.next(); if (s.getDataType() == r.dataType || s.getDataSource() == r.dataSource) i.remove(); }
            r.callback.onResult(Status.zzagC);
        }
    }
}
