/*
 * Sends the measurementEnabled value to the zzm from zzac.c(service). If there is none, it logs a
 * failure. Otherwise it passes zzb the value of zzCg().a(zzAo().zzCL()) and then calls
 * zzac.d(service). A RemoteException from zzb is logged, and zzac.d is then skipped.
 */
package com.galnotra.sdk;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzm;

public final class SendMeasurementEnabledTask
   implements Runnable
{
   final zzac service;

   public SendMeasurementEnabledTask(zzac service)
   {
      this.service = service;
   }

   @Override
   public final void run()
   {
      zzm measurementService = zzac.c(this.service);
      if (measurementService == null)
         this.service.zzAo().zzCE().zzfg("Failed to send measurementEnabled to service");
      else
      {
         try
         {
            measurementService.zzb(this.service.zzCg().a(this.service.zzAo().zzCL()));
            zzac.d(this.service);
            return;
         }
         catch (RemoteException e)
         {
            this.service.zzAo().zzCE().zzj("Failed to send measurementEnabled to AppMeasurementService", e);
         }
      }
   }
}
