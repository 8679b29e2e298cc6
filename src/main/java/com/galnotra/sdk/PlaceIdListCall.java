/*
 * Holds an array of place ids. zza casts the client to zze and passes a new zzl, built from this
 * call and the client's context, with the ids as a List from Arrays.asList. That list is a
 * fixed-size view backed by the array, so the array is not copied.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.internal.zzd;
import com.google.android.gms.location.places.internal.zze;
import com.google.android.gms.location.places.zzl;

import java.util.Arrays;

public final class PlaceIdListCall extends zzl.zzc
{
   final zzd api;
   final String[] ids;

   public PlaceIdListCall(zzd api, Api.zzc key, GoogleApiClient client, String[] ids)
   {
      super(key, client);
      this.api = api;
      this.ids = ids;
   }

   private void executeIdList(zze client)
   {
      client.zza(new zzl(this, client.getContext()), Arrays.asList(this.ids));
   }

   @Override
   protected final void zza(Api.zzb apiClient)
   {
      zze client = (zze)apiClient;
      client.zza(new zzl(this, client.getContext()), Arrays.asList(this.ids));
   }
}
