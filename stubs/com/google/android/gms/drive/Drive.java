// Stand-in for the Play services client library.
package com.google.android.gms.drive;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;

public final class Drive {
    private Drive() {}

    /** Turns API options into the bundle the client is built with. */
    public abstract static class zza {
        protected abstract Bundle a(Api.ApiOptions options);
    }

    public static class zzb implements Api.ApiOptions {
        private final Bundle bundle;

        public zzb(Bundle bundle) { this.bundle = bundle; }
        public Bundle zzsw() { return bundle; }
    }
}
