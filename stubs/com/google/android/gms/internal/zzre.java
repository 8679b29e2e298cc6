// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.AttestationData;
import com.google.android.gms.safetynet.SafeBrowsingData;

/** SafetyNet API. */
public class zzre {
    public static class a implements Result {
        private final Status status;
        private final AttestationData data;

        public a(Status status, AttestationData data) { this.status = status; this.data = data; }
        public String getJwsResult() { return data == null ? null : data.getJwsResult(); }
        @Override public Status getStatus() { return status; }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class b extends com.galnotra.sdk.SafetyNetApiCall {
        protected zzra c = new com.galnotra.sdk.AttestationDataCallback(this);

        public b(GoogleApiClient client) { super(client); }
        @Override protected Result zzc(Status status) { return new a(status, null); }
    }

    @SuppressWarnings("rawtypes")
    public abstract static class c extends com.galnotra.sdk.SafetyNetApiCall {
        protected zzra d = new com.galnotra.sdk.SafeBrowsingDataCallback(this);

        public c(GoogleApiClient client) { super(client); }
        @Override protected Result zzc(Status status) { return new d(status, null); }
    }

    public static class d implements Result {
        private final Status status;
        private final SafeBrowsingData data;

        public d(Status status, SafeBrowsingData data) { this.status = status; this.data = data; }
        public String getMetadata() { return data == null ? null : data.getMetadata(); }
        @Override public Status getStatus() { return status; }
    }
}
