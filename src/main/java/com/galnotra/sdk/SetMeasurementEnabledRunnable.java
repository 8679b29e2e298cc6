/*
 * Defers a call: run passes the captured analytics instance and enabled flag to the static zzab.a.
 */
package com.galnotra.sdk;

import com.google.android.gms.measurement.internal.zzab;

public final class SetMeasurementEnabledRunnable
   implements Runnable
{
   final zzab analytics;
   final boolean enabled;

   public SetMeasurementEnabledRunnable(zzab analytics, boolean enabled)
   {
      this.analytics = analytics;
      this.enabled = enabled;
   }

   @Override
   public final void run()
   {
      zzab.a(this.analytics, this.enabled);
   }
}
