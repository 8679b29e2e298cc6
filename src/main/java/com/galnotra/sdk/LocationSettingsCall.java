/*
 * Carries a LocationSettingsRequest and a tag. When zza receives the client, it casts it to zzl
 * and passes the request, this call itself and the tag, in that order. zzc turns any given Status
 * into a new LocationSettingsResult built from that status alone.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.internal.zzl;
import com.google.android.gms.location.internal.zzq;

public final class LocationSettingsCall extends LocationServices.zza
{
   final zzq settingsClient;
   final LocationSettingsRequest request;
   final String tag;

   public LocationSettingsCall(zzq settingsClient, GoogleApiClient client, LocationSettingsRequest request, String tag)
   {
      // Unlike the place calls in this package, this superclass constructor takes only the client
      // and no Api.zzc key.
      super(client);
      this.settingsClient = settingsClient;
      this.request = request;
      this.tag = tag;
   }

   private static LocationSettingsResult createResult(Status status)
   {
      return new LocationSettingsResult(status);
   }

   private void executeSettings(zzl client)
   {
      client.zza(this.request, this, this.tag);
   }

   @Override
   protected final void zza(Api.zzb apiClient)
   {
      ((zzl)apiClient).zza(this.request, this, this.tag);
   }

   @Override
   public final Result zzc(Status status)
   {
      return new LocationSettingsResult(status);
   }
}
