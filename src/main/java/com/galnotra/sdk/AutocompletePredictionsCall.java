/*
 * Holds the query text, LatLngBounds and AutocompleteFilter for an autocomplete request. When zza
 * receives an Api.zzb client, it casts the client to zze and passes it a new zzl wrapping this
 * call, followed by query, bounds and filter in that order.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.internal.zzd;
import com.google.android.gms.location.places.internal.zze;
import com.google.android.gms.location.places.zzl;
import com.google.android.gms.maps.model.LatLngBounds;

public final class AutocompletePredictionsCall extends zzl.zza
{
   final zzd api;
   final AutocompleteFilter filter;
   final LatLngBounds bounds;
   final String query;

   /**
    * The constructor takes bounds before filter, the same order in which zza forwards them.
    */
   public AutocompletePredictionsCall(zzd api, Api.zzc key, GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter)
   {
      super(key, client);
      this.api = api;
      this.query = query;
      this.bounds = bounds;
      this.filter = filter;
   }

   private void executeAutocomplete(zze client)
   {
      client.zza(new zzl(this), this.query, this.bounds, this.filter);
   }

   @Override
   protected final void zza(Api.zzb apiClient)
   {
      zze client = (zze)apiClient;
      client.zza(new zzl(this), this.query, this.bounds, this.filter);
   }
}
