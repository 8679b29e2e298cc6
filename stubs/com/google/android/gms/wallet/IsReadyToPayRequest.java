// Stand-in for the Play services client library.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    public static zza zzIj() { return new zza(); }

    /** Builder. */
    public static final class zza {
        public IsReadyToPayRequest zzIk() { return new IsReadyToPayRequest(); }
    }
}
