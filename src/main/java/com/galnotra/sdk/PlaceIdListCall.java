package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.internal.zzd;
import com.google.android.gms.location.places.internal.zze;
import com.google.android.gms.location.places.zzl;

import java.util.Arrays;
import java.util.List;

/**
 * Call wrapper that looks up places by an array of ids, passed on as a list.
 */
public final class PlaceIdListCall extends zzl.zzc
{
   final zzd api;
   final String[] ids;

   public PlaceIdListCall(zzd paramzzd, Api.zzc paramzzc, GoogleApiClient paramGoogleApiClient, String[] paramArrayOfString)
   {
      super(paramzzc, paramGoogleApiClient);
      this.api = paramzzd;
      this.ids = paramArrayOfString;
   }

   private void executeIdList(zze paramzze)
   {
      // Arrays.asList wraps the array without copying it, so later changes to ids are seen by the
      // list.
      List localList = Arrays.asList(this.ids);
      paramzze.zza(new zzl(this, paramzze.getContext()), localList);
   }

   /**
    * The bound client must be a zze, or the cast throws.
    */
   @Override
   protected final void zza(Api.zzb paramzzb)
   {
      zze localzze = (zze)paramzzb;
      List localList = Arrays.asList(this.ids);
      localzze.zza(new zzl(this, localzze.getContext()), localList);
   }
}
