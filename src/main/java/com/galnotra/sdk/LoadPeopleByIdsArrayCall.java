/*
 * zzqz.a request that, when run, casts the service to zze and calls zzd with itself and the stored
 * array of ids.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqz;
import com.google.android.gms.plus.internal.zze;

public final class LoadPeopleByIdsArrayCall
    extends zzqz.a {

    final zzqz owner;
    /**
     * The array is kept by reference, so changes the caller makes before the call runs reach zzd.
     */
    final String[] ids;

    public LoadPeopleByIdsArrayCall(zzqz owner, GoogleApiClient client, String[] ids) {
        super(client, (byte) 0);
        this.owner = owner;
        this.ids = ids;
    }

    private void loadPeopleByIds(zze service) {
        service.zzd(this, ids);
    }

    @Override
    protected void zza(Api.zzb service) {
        ((zze) service).zzd(this, ids);
    }
}
