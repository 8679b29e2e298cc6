/*
 * Captures one user-property write (origin, name, value, timestamp) and, on run, forwards it to
 * the static zzab.a. The constructor takes origin before name, the same order zzab.a receives
 * them.
 */
package com.galnotra.sdk;

import com.google.android.gms.measurement.internal.zzab;

public final class SetUserPropertyRunnable
   implements Runnable
{
   final zzab analytics;
   final String name;
   final Object value;
   final String origin;
   final long timestamp;

   public SetUserPropertyRunnable(zzab analytics, String origin, String name, Object value, long timestamp)
   {
      this.analytics = analytics;
      this.origin = origin;
      this.name = name;
      this.value = value;
      this.timestamp = timestamp;
   }

   @Override
   public final void run()
   {
      zzab.a(this.analytics, this.origin, this.name, this.value, this.timestamp);
   }
}
