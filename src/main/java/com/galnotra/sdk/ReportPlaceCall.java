/*
 * Holds a PlaceReport. zza casts the received client to zzk and passes it a new zzl wrapping this
 * call, plus the report. Unlike CurrentPlaceCall, this zzl is built without the client's context.
 */
package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.places.internal.zzj;
import com.google.android.gms.location.places.internal.zzk;
import com.google.android.gms.location.places.zzl;

public final class ReportPlaceCall extends zzl.zzf
{
   final zzj api;
   final PlaceReport report;

   public ReportPlaceCall(zzj api, Api.zzc key, GoogleApiClient client, PlaceReport report)
   {
      super(key, client);
      this.api = api;
      this.report = report;
   }

   private void executeReport(zzk client)
   {
      client.zza(new zzl(this), this.report);
   }

   @Override
   protected final void zza(Api.zzb apiClient)
   {
      zzk client = (zzk)apiClient;
      client.zza(new zzl(this), this.report);
   }
}
