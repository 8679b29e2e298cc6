package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.internal.zzj;
import com.google.android.gms.location.places.internal.zzk;
import com.google.android.gms.location.places.zzl;

/**
 * Call wrapper that asks for the current place matching a PlaceFilter, with the client's context
 * passed to the callback.
 */
public final class CurrentPlaceCall extends zzl.zzd
{
   final zzj api;
   final PlaceFilter filter;

   public CurrentPlaceCall(zzj paramzzj, Api.zzc paramzzc, GoogleApiClient paramGoogleApiClient, PlaceFilter paramPlaceFilter)
   {
      super(paramzzc, paramGoogleApiClient);
      this.api = paramzzj;
      this.filter = paramPlaceFilter;
   }

   /**
    * Same call as zza, but taking the client already cast; nothing in this class invokes it.
    */
   private void executeCurrentPlace(zzk paramzzk)
   {
      paramzzk.zza(new zzl(this, paramzzk.getContext()), this.filter);
   }

   /**
    * The bound client must be a zzk, or the cast throws.
    */
   @Override
   protected final void zza(Api.zzb paramzzb)
   {
      zzk localzzk = (zzk)paramzzb;
      localzzk.zza(new zzl(this, localzzk.getContext()), this.filter);
   }
}
