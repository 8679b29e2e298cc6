package com.galnotra.sdk;

import android.text.TextUtils;

import com.google.android.gms.common.internal.zzx;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzw;

/**
 * Per-app state whose setters set dirty only when a value actually changes; callers use dirty to
 * decide whether to persist.
 */
public final class AppDataState
{
   public long bundleIndex;
   private String appInstanceId;
   private String firebaseInstanceId;
   private String gmpAppId;
   public final zzw helper;
   private long lastSessionTime;
   // set whenever a stored value changes
   public boolean dirty;
   private long appStartTime;
   private String appVersion;
   private final String appId;
   private long installTime;
   public long lastAttemptTime;
   public long lastConfigTime;
   public long lastDispatchTime;
   private long lastRefreshTime;
   private String appName;
   public long lastGroupTime;
   private boolean measurementEnabled;
   public long lastUploadTime;
   public long lastRunTime;

   /**
    * The helper and the app id are checked at construction, and the app id can never change
    * afterward.
    */
   public AppDataState(zzw paramzzw, String paramString)
   {
      zzx.zzz(paramzzw);
      zzx.zzcM(paramString);
      this.helper = paramzzw;
      this.appId = paramString;
      // Every accessor first calls helper.zzjk before touching any field.
      this.helper.zzjk();
   }

   /**
    * Resets dirty only; none of the stored values change.
    */
   public final void markClean()
   {
      this.helper.zzjk();
      this.dirty = false;
   }

   public final void setAppStartTime(long paramLong)
   {
      this.helper.zzjk();
      // dirty is ORed, never overwritten, so setting a value back does not undo an earlier change;
      // only markClean clears it.
      this.dirty |= this.appStartTime != paramLong;
      this.appStartTime = paramLong;
   }

   public final void setGmpAppId(String paramString)
   {
      this.helper.zzjk();
      // String fields are compared through zzaj.zzQ rather than with !=, which keeps the dirty
      // test free of reference identity.
      this.dirty |= zzaj.zzQ(this.gmpAppId, paramString);
      this.gmpAppId = paramString;
   }

   public final void setMeasurementEnabled(boolean paramBoolean)
   {
      this.helper.zzjk();
      this.dirty |= this.measurementEnabled != paramBoolean;
      this.measurementEnabled = paramBoolean;
   }

   public final String getAppId()
   {
      this.helper.zzjk();
      return this.appId;
   }

   public final void setInstallTime(long paramLong)
   {
      this.helper.zzjk();
      this.dirty |= this.installTime != paramLong;
      this.installTime = paramLong;
   }

   public final void setAppInstanceId(String paramString)
   {
      this.helper.zzjk();
      // An empty id is stored as null, so empty and null count as the same value and switching
      // between them does not set dirty.
      if (TextUtils.isEmpty(paramString))
         paramString = null;
      this.dirty |= zzaj.zzQ(this.appInstanceId, paramString);
      this.appInstanceId = paramString;
   }

   public final String getGmpAppId()
   {
      this.helper.zzjk();
      return this.gmpAppId;
   }

   public final void setLastSessionTime(long paramLong)
   {
      this.helper.zzjk();
      this.dirty |= this.lastSessionTime != paramLong;
      this.lastSessionTime = paramLong;
   }

   public final void setFirebaseInstanceId(String paramString)
   {
      this.helper.zzjk();
      this.dirty |= zzaj.zzQ(this.firebaseInstanceId, paramString);
      this.firebaseInstanceId = paramString;
   }

   public final String getAppInstanceId()
   {
      this.helper.zzjk();
      return this.appInstanceId;
   }

   public final void setLastRefreshTime(long paramLong)
   {
      this.helper.zzjk();
      this.dirty |= this.lastRefreshTime != paramLong;
      this.lastRefreshTime = paramLong;
   }

   public final void setAppVersion(String paramString)
   {
      this.helper.zzjk();
      this.dirty |= zzaj.zzQ(this.appVersion, paramString);
      this.appVersion = paramString;
   }

   public final String getFirebaseInstanceId()
   {
      this.helper.zzjk();
      return this.firebaseInstanceId;
   }

   public final void setAppName(String paramString)
   {
      this.helper.zzjk();
      this.dirty |= zzaj.zzQ(this.appName, paramString);
      this.appName = paramString;
   }

   public final void setBundleIndex(long paramLong)
   {
      // A negative index is rejected before any state is touched.
      zzx.zzac(paramLong >= 0L);
      this.helper.zzjk();
      this.dirty |= this.bundleIndex != paramLong;
      this.bundleIndex = paramLong;
   }

   public final long getAppStartTime()
   {
      this.helper.zzjk();
      return this.appStartTime;
   }

   public final void setLastAttemptTime(long paramLong)
   {
      this.helper.zzjk();
      this.dirty |= this.lastAttemptTime != paramLong;
      this.lastAttemptTime = paramLong;
   }

   public final long getInstallTime()
   {
      this.helper.zzjk();
      return this.installTime;
   }

   public final void setLastConfigTime(long paramLong)
   {
      this.helper.zzjk();
      this.dirty |= this.lastConfigTime != paramLong;
      this.lastConfigTime = paramLong;
   }

   public final String getAppVersion()
   {
      this.helper.zzjk();
      return this.appVersion;
   }

   public final void setLastUploadTime(long paramLong)
   {
      this.helper.zzjk();
      this.dirty |= this.lastUploadTime != paramLong;
      this.lastUploadTime = paramLong;
   }

   public final String getAppName()
   {
      this.helper.zzjk();
      return this.appName;
   }

   public final void setLastRunTime(long paramLong)
   {
      this.helper.zzjk();
      this.dirty |= this.lastRunTime != paramLong;
      this.lastRunTime = paramLong;
   }

   public final long getLastSessionTime()
   {
      this.helper.zzjk();
      return this.lastSessionTime;
   }

   public final void setLastDispatchTime(long paramLong)
   {
      this.helper.zzjk();
      this.dirty |= this.lastDispatchTime != paramLong;
      this.lastDispatchTime = paramLong;
   }

   public final long getLastRefreshTime()
   {
      this.helper.zzjk();
      return this.lastRefreshTime;
   }

   public final void setLastGroupTime(long paramLong)
   {
      this.helper.zzjk();
      this.dirty |= this.lastGroupTime != paramLong;
      this.lastGroupTime = paramLong;
   }

   public final boolean isMeasurementEnabled()
   {
      this.helper.zzjk();
      return this.measurementEnabled;
   }

   public final long getBundleIndex()
   {
      this.helper.zzjk();
      return this.bundleIndex;
   }

   public final long getLastAttemptTime()
   {
      this.helper.zzjk();
      return this.lastAttemptTime;
   }

   public final long getLastConfigTime()
   {
      this.helper.zzjk();
      return this.lastConfigTime;
   }

   /**
    * Wraps to 0 once the index would pass 2147483647. For example, at 2147483647 the next value is
    * 0 and an overflow warning is logged.
    */
   public final void incrementBundleIndex()
   {
      this.helper.zzjk();
      long l = 1L + this.bundleIndex;
      if (l > 2147483647L)
      {
         this.helper.zzAo().zzCF().zzfg("Bundle index overflow");
         l = 0L;
      }
      // dirty is set even in the wrap case, where the value does change.
      this.dirty = true;
      this.bundleIndex = l;
   }

   public final long getLastUploadTime()
   {
      this.helper.zzjk();
      return this.lastUploadTime;
   }

   public final long getLastRunTime()
   {
      this.helper.zzjk();
      return this.lastRunTime;
   }

   public final long getLastDispatchTime()
   {
      this.helper.zzjk();
      return this.lastDispatchTime;
   }

   public final long getLastGroupTime()
   {
      this.helper.zzjk();
      return this.lastGroupTime;
   }
}
