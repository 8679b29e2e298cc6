/*
 * Runs helper.zzDc() and then posts a StopServiceRunnable for this task to whatever
 * AppMeasurementService.a(service) returns. Stopping therefore happens only after zzDc returns.
 * The posted runnable reads service, startId, helper and logger from this object.
 */
package com.galnotra.sdk;

import com.google.android.gms.measurement.AppMeasurementService;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.measurement.internal.zzw;

public final class UploadCompletionRunnable
   implements Runnable
{
   final zzw helper;
   final zzp logger;
   final AppMeasurementService service;
   final int startId;

   public UploadCompletionRunnable(AppMeasurementService service, zzw helper, int startId, zzp logger)
   {
      this.service = service;
      this.helper = helper;
      this.startId = startId;
      this.logger = logger;
   }

   @Override
   public final void run()
   {
      this.helper.zzDc();
      AppMeasurementService.a(this.service).post(new StopServiceRunnable(this));
   }
}
