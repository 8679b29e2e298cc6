package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.internal.zzd;
import com.google.android.gms.location.places.internal.zze;
import com.google.android.gms.location.places.zzl;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Call wrapper for autocomplete predictions on a query string, limited by bounds and a filter.
 */
public final class AutocompletePredictionsCall extends zzl.zza
{
   final zzd api;
   final AutocompleteFilter filter;
   final LatLngBounds bounds;
   final String query;

   public AutocompletePredictionsCall(zzd paramzzd, Api.zzc paramzzc, GoogleApiClient paramGoogleApiClient, String paramString, LatLngBounds paramLatLngBounds, AutocompleteFilter paramAutocompleteFilter)
   {
      super(paramzzc, paramGoogleApiClient);
      this.api = paramzzd;
      this.query = paramString;
      this.bounds = paramLatLngBounds;
      this.filter = paramAutocompleteFilter;
   }

   /**
    * Same call as zza, but taking the client already cast; nothing in this class invokes it.
    */
   private void executeAutocomplete(zze paramzze)
   {
      paramzze.zza(new zzl(this), this.query, this.bounds, this.filter);
   }

   /**
    * The bound client must be a zze, or the cast throws. Unlike the lookup calls, no context is
    * passed to the callback here.
    */
   @Override
   protected final void zza(Api.zzb paramzzb)
   {
      zze localzze = (zze)paramzzb;
      zzl localzzl = new zzl(this);
      localzze.zza(localzzl, this.query, this.bounds, this.filter);
   }
}
