// Stand-in for the Play services client library.
package com.google.android.gms.internal;

public class zzrl {
    public interface zza {
        zzro zzFF();
    }
}
