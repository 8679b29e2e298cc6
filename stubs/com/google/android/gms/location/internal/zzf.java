// Stand-in for the Play services client library.
package com.google.android.gms.location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;

/** Geofencing API. */
public class zzf {
    @SuppressWarnings("rawtypes")
    public abstract static class a extends com.google.android.gms.common.api.internal.zza.ApiMethodImpl {
        public a(GoogleApiClient client) { super(LocationServices.KEY, client); }
        @Override protected Result zzc(Status status) { return status; }
    }
}
