/*
 * zzqz.a request that, when run, casts the service to zze and passes itself and the stored
 * collection of person ids to zza.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzqz;
import com.google.android.gms.plus.internal.zze;

import java.util.Collection;

public final class LoadPeopleByIdsCollectionCall
    extends zzqz.a {

    final zzqz owner;
    /**
     * A raw Collection kept by reference, so later caller changes are seen when the request runs.
     */
    final Collection personIds;

    public LoadPeopleByIdsCollectionCall(zzqz owner, GoogleApiClient client, Collection personIds) {
        super(client, (byte) 0);
        this.owner = owner;
        this.personIds = personIds;
    }

    private void loadPeople(zze service) {
        service.zza(this, personIds);
    }

    @Override
    protected void zza(Api.zzb service) {
        ((zze) service).zza(this, personIds);
    }
}
