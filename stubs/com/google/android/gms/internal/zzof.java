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
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.google.android.gms.fitness.result.SessionStopResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Fitness sessions client: keeps the sessions started through it until they are stopped. */
public class zzof extends zzj<zzoq> {
    public static final Api.zzc<zzof> KEY = new Api.zzc<>();
    public static final Api<Api.ApiOptions> API = Api.of("Fitness.zzof", KEY, zzof::new);

    public zzof(Context context) { super(context, new Service()); }

    @SuppressWarnings("rawtypes")
    public abstract static class a extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public a(GoogleApiClient client) { super(KEY, client); }
    }

    public abstract static class b extends a {
        public b(GoogleApiClient client) { super(client); }
        @Override protected Result zzc(Status status) { return status; }
    }

    static final class Service implements zzoq {
        @Override public IBinder asBinder() { return null; }
        private final List<Session> started = new ArrayList<>();

        @Override public void zza(SessionInsertRequest r) { r.callback.onResult(Status.zzagC); }
        @Override public void zza(SessionReadRequest r) { r.callback.zza(SessionReadResult.zzU(Status.zzagC)); }
        @Override public void zza(SessionRegistrationRequest r) { r.callback.onResult(Status.zzagC); }
        @Override public synchronized void zza(SessionStartRequest r) { started.add(r.session); r.callback.onResult(Status.zzagC); }
        @Override public synchronized void zza(SessionStopRequest r) {
            List<Session> stopped = new ArrayList<>();
            for (Iterator<Session> i = started.iterator(); i.hasNext(); ) { Session s = i.next(); if ((r.identifier == null || r.identifier.equals(s.getIdentifier())) && (r.name == null || r.name.equals(s.getName()))) { stopped.add(s); i.remove(); } }
            r.callback.zza(new SessionStopResult(Status.zzagC, stopped));
        }
        @Override public void zza(SessionUnregistrationRequest r) { r.callback.onResult(Status.zzagC); }
    }
}
