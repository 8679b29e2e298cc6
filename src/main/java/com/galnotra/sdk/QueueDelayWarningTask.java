/*
 * TimedTask whose execute only logs a warning that tasks have been queued for a long time, through
 * the service's zzAo().zzCF() chain.
 */
package com.galnotra.sdk;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzw;

public final class QueueDelayWarningTask extends TimedTask
{
   final zzac service;

   public QueueDelayWarningTask(zzac service, zzw hub)
   {
      super(hub);
      this.service = service;
   }

   @Override
   public final void execute()
   {
      this.service.zzAo().zzCF().zzfg("Tasks have been queued for a long time");
   }
}
