package com.galnotra.sdk;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzab;

/**
 * Captures a log-event call, timestamp included, so the event is logged later with the time of the
 * original request.
 */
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
    * The first string is the event name, the second the origin and the last the app id.
    */
   public LogEventRunnable(zzab paramzzab, String paramString1, String paramString2, long paramLong, Bundle paramBundle, boolean paramBoolean, String paramString3)
   {
      this.analytics = paramzzab;
      this.eventName = paramString1;
      this.origin = paramString2;
      this.timestamp = paramLong;
      this.params = paramBundle;
      this.realtime = paramBoolean;
      this.appId = paramString3;
   }

   @Override
   public final void run()
   {
      zzab.a(this.analytics, this.eventName, this.origin, this.timestamp, this.params, this.realtime, this.appId);
   }
}
