/*
 * TimedTask whose execute calls the static zzac.b on the service given at construction; the hub
 * goes only to the superclass.
 */
package com.galnotra.sdk;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzw;

public final class ResetMeasurementTask extends TimedTask
{
   final zzac service;

   public ResetMeasurementTask(zzac service, zzw hub)
   {
      super(hub);
      this.service = service;
   }

   @Override
   public final void execute()
   {
      zzac.b(this.service);
   }
}
