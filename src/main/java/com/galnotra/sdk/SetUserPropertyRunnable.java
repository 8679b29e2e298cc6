package com.galnotra.sdk;

import com.google.android.gms.measurement.internal.zzab;

/**
 * Deferred user-property set; the timestamp is captured when the request is made.
 */
public final class SetUserPropertyRunnable
   implements Runnable
{
   final zzab analytics;
   final String name;
   final Object value;
   final String origin;
   final long timestamp;

   /**
    * The first string is the origin and the second the property name.
    */
   public SetUserPropertyRunnable(zzab paramzzab, String paramString1, String paramString2, Object paramObject, long paramLong)
   {
      this.analytics = paramzzab;
      this.origin = paramString1;
      this.name = paramString2;
      this.value = paramObject;
      this.timestamp = paramLong;
   }

   @Override
   public final void run()
   {
      zzab.a(this.analytics, this.origin, this.name, this.value, this.timestamp);
   }
}
