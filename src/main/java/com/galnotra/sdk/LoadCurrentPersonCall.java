/*
 * zzqz.a request that, when run, casts the service to zze and calls zzp with this call as its only
 * argument. The byte 0 is passed to the zzqz.a constructor as given.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqz;
import com.google.android.gms.plus.internal.zze;

public final class LoadCurrentPersonCall
    extends zzqz.a {

    final zzqz owner;

    public LoadCurrentPersonCall(zzqz owner, GoogleApiClient client) {
        super(client, (byte) 0);
        this.owner = owner;
    }

    private void loadCurrentPerson(zze service) {
        service.zzp(this);
    }

    /**
     * Casting to zze throws ClassCastException for any other service type.
     */
    @Override
    protected void zza(Api.zzb service) {
        ((zze) service).zzp(this);
    }
}
