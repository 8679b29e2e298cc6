/*
 * Holds a PlaceFilter for a current-place request. When zza receives the Api.zzb client, it casts
 * it to zzk and hands it a new zzl, built from this call and the client's context, along with the
 * filter. A client of another type makes the cast throw ClassCastException.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.internal.zzj;
import com.google.android.gms.location.places.internal.zzk;
import com.google.android.gms.location.places.zzl;

public final class CurrentPlaceCall extends zzl.zzd
{
   final zzj api;
   final PlaceFilter filter;

   public CurrentPlaceCall(zzj api, Api.zzc key, GoogleApiClient client, PlaceFilter filter)
   {
      super(key, client);
      this.api = api;
      this.filter = filter;
   }

   private void executeCurrentPlace(zzk client)
   {
      client.zza(new zzl(this, client.getContext()), this.filter);
   }

   @Override
   protected final void zza(Api.zzb apiClient)
   {
      zzk client = (zzk)apiClient;
      client.zza(new zzl(this, client.getContext()), this.filter);
   }
}
