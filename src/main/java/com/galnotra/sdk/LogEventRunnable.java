/*
 * Captures the arguments of one event-logging call so that it can run later as a Runnable. run
 * passes them unchanged to the static zzab.a.
 */
package com.galnotra.sdk;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzab;

public final class LogEventRunnable
   implements Runnable
{
   final String appId;
   final zzab analytics;
   final Bundle params;
   final String eventName;
   final boolean realtime;
   final long timestamp;
   final String origin;

   /**
    * The params Bundle is kept by reference, not copied here, so changes made to it before run are
    * seen by run.
    */
   public LogEventRunnable(zzab analytics, String eventName, String origin, long timestamp, Bundle params, boolean realtime, String appId)
   {
      this.analytics = analytics;
      this.eventName = eventName;
      this.origin = origin;
      this.timestamp = timestamp;
      this.params = params;
      this.realtime = realtime;
      this.appId = appId;
   }

   @Override
   public final void run()
   {
      zzab.a(this.analytics, this.eventName, this.origin, this.timestamp, this.params, this.realtime, this.appId);
   }
}
