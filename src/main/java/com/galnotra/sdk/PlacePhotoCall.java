/*
 * Holds a requested width and height. zza casts the client to zze and passes a new zzf wrapping
 * this call, then zzp.a(api), width, height and zzp.b(api). Both api values are read when zza
 * runs, not at construction.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.internal.zze;
import com.google.android.gms.location.places.internal.zzp;
import com.google.android.gms.location.places.zzf;

public final class PlacePhotoCall extends zzf.zza
{
   final zzp api;
   final int height;
   final int width;

   public PlacePhotoCall(zzp api, Api.zzc key, GoogleApiClient client, int width, int height)
   {
      super(key, client);
      this.api = api;
      this.width = width;
      this.height = height;
   }

   private void executePhoto(zze client)
   {
      client.zza(new zzf(this), zzp.a(this.api), this.width, this.height, zzp.b(this.api));
   }

   @Override
   protected final void zza(Api.zzb apiClient)
   {
      ((zze)apiClient).zza(new zzf(this), zzp.a(this.api), this.width, this.height, zzp.b(this.api));
   }
}
