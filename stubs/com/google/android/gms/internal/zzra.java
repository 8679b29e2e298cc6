// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.AttestationData;
import com.google.android.gms.safetynet.SafeBrowsingData;

/** SafetyNet callback. */
public abstract class zzra {
    public void zza(Status status, AttestationData data) {}
    public void zza(Status status, SafeBrowsingData data) {}
}
