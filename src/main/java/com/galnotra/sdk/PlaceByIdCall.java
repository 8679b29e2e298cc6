/*
 * Holds a single place id. In zza, it casts the received client to zze and hands it a new zzf
 * wrapping this call, plus that id. A client of any other type makes the cast throw
 * ClassCastException.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.internal.zzd;
import com.google.android.gms.location.places.internal.zze;
import com.google.android.gms.location.places.zzf;

public final class PlaceByIdCall extends zzf.zzb
{
   final zzd api;
   final String placeId;

   public PlaceByIdCall(zzd api, Api.zzc key, GoogleApiClient client, String placeId)
   {
      super(key, client);
      this.api = api;
      this.placeId = placeId;
   }

   private void executeGetPlaceById(zze client)
   {
      client.zza(new zzf(this), this.placeId);
   }

   @Override
   protected final void zza(Api.zzb apiClient)
   {
      ((zze)apiClient).zza(new zzf(this), this.placeId);
   }
}
