/*
 * Holds an AddPlaceRequest until zza receives an Api.zzb client. zza casts that client to zze and
 * hands it a new zzl, built from this call and the client's context, together with the request. A
 * client of any other type makes the cast throw ClassCastException.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.internal.zzd;
import com.google.android.gms.location.places.internal.zze;
import com.google.android.gms.location.places.zzl;

public final class AddPlaceCall extends zzl.zzc
{
   final zzd api;
   final AddPlaceRequest request;

   public AddPlaceCall(zzd api, Api.zzc key, GoogleApiClient client, AddPlaceRequest request)
   {
      super(key, client);
      this.api = api;
      this.request = request;
   }

   private void executeAddPlace(zze client)
   {
      client.zza(new zzl(this, client.getContext()), this.request);
   }

   @Override
   protected final void zza(Api.zzb apiClient)
   {
      zze client = (zze)apiClient;
      client.zza(new zzl(this, client.getContext()), this.request);
   }
}
