/*
 * zzqz.a request that, when run, passes itself and one person id to zze.zzq, then feeds zzq's
 * return value into its own zza overload.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqz;
import com.google.android.gms.plus.internal.zze;

public final class LoadPersonByIdCall
    extends zzqz.a {

    final zzqz owner;
    /**
     * Passed unchanged to zzq together with this call.
     */
    final String personId;

    public LoadPersonByIdCall(zzqz owner, GoogleApiClient client, String personId) {
        super(client, (byte) 0);
        this.owner = owner;
        this.personId = personId;
    }

    private void loadPerson(zze service) {
        zza(service.zzq(this, personId));
    }

    // Starts the request and hands the returned token back to this call.
    @Override
    protected void zza(Api.zzb service) {
        // The argument expression runs first, so zzq has been called before the outer zza receives
        // its value.
        zza(((zze) service).zzq(this, personId));
    }
}
