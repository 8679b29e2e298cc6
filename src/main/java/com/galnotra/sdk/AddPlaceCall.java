package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.internal.zzd;
import com.google.android.gms.location.places.internal.zze;
import com.google.android.gms.location.places.zzl;

/**
 * Call wrapper that submits one AddPlaceRequest to the places service, with the client's context
 * passed to the callback.
 */
public final class AddPlaceCall extends zzl.zzc
{
   final zzd api;
   final AddPlaceRequest request;

   public AddPlaceCall(zzd paramzzd, Api.zzc paramzzc, GoogleApiClient paramGoogleApiClient, AddPlaceRequest paramAddPlaceRequest)
   {
      super(paramzzc, paramGoogleApiClient);
      this.api = paramzzd;
      this.request = paramAddPlaceRequest;
   }

   /**
    * Same call as zza, but taking the client already cast; nothing in this class invokes it.
    */
   private void executeAddPlace(zze paramzze)
   {
      paramzze.zza(new zzl(this, paramzze.getContext()), this.request);
   }

   /**
    * The bound client must be a zze, or the cast throws.
    */
   @Override
   protected final void zza(Api.zzb paramzzb)
   {
      zze localzze = (zze)paramzzb;
      localzze.zza(new zzl(this, localzze.getContext()), this.request);
   }
}
