/*
 * Holds one app's measurement record, fixed to a single appId: instance ids, version and name,
 * several timestamps, a bundle index and a measurement-enabled flag. Every method first calls
 * helper.zzjk(). Each setter ORs into dirty whether its value changed: != for the numbers and the
 * boolean, and zzaj.zzQ on the old and new value for the strings. dirty therefore stays true
 * across later writes until markClean clears it. incrementBundleIndex always sets dirty and wraps
 * the index to 0 once it passes the int range.
 */
package com.galnotra.sdk;

import android.text.TextUtils;

import com.google.android.gms.common.internal.zzx;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzw;

public final class AppDataState
{
   /**
    * bundleIndex and the other public long fields can be assigned directly. A direct write neither
    * calls zzjk nor sets dirty; only the setters track changes.
    */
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
    * helper and appId go through the zzx checks before any field is assigned. appId is final, so
    * it is the only value that no setter can change.
    */
   public AppDataState(zzw helper, String appId)
   {
      zzx.zzz(helper);
      zzx.zzcM(appId);
      this.helper = helper;
      this.appId = appId;
      this.helper.zzjk();
   }

   /**
    * The only place dirty is cleared; setters only ever raise it.
    */
   public final void markClean()
   {
      this.helper.zzjk();
      this.dirty = false;
   }

   public final void setAppStartTime(long appStartTime)
   {
      this.helper.zzjk();
      // With |=, one changing write keeps dirty true. For example, setAppStartTime(5) over 0 sets
      // it, and a second setAppStartTime(5) leaves it true.
      this.dirty |= this.appStartTime != appStartTime;
      this.appStartTime = appStartTime;
   }

   public final void setGmpAppId(String gmpAppId)
   {
      this.helper.zzjk();
      // zzaj.zzQ receives the old value first and the new one second; its result is ORed in the
      // same way as the != of the long setters.
      this.dirty |= zzaj.zzQ(this.gmpAppId, gmpAppId);
      this.gmpAppId = gmpAppId;
   }

   public final void setMeasurementEnabled(boolean measurementEnabled)
   {
      this.helper.zzjk();
      this.dirty |= this.measurementEnabled != measurementEnabled;
      this.measurementEnabled = measurementEnabled;
   }

   public final String getAppId()
   {
      this.helper.zzjk();
      return this.appId;
   }

   public final void setInstallTime(long installTime)
   {
      this.helper.zzjk();
      this.dirty |= this.installTime != installTime;
      this.installTime = installTime;
   }

   public final void setAppInstanceId(String appInstanceId)
   {
      this.helper.zzjk();
      // Empty is turned into null before the comparison, so "" and null are stored alike. Only
      // this string setter does that; the others store "" as given.
      if (TextUtils.isEmpty(appInstanceId))
         appInstanceId = null;
      this.dirty |= zzaj.zzQ(this.appInstanceId, appInstanceId);
      this.appInstanceId = appInstanceId;
   }

   public final String getGmpAppId()
   {
      this.helper.zzjk();
      return this.gmpAppId;
   }

   public final void setLastSessionTime(long lastSessionTime)
   {
      this.helper.zzjk();
      this.dirty |= this.lastSessionTime != lastSessionTime;
      this.lastSessionTime = lastSessionTime;
   }

   public final void setFirebaseInstanceId(String firebaseInstanceId)
   {
      this.helper.zzjk();
      this.dirty |= zzaj.zzQ(this.firebaseInstanceId, firebaseInstanceId);
      this.firebaseInstanceId = firebaseInstanceId;
   }

   public final String getAppInstanceId()
   {
      this.helper.zzjk();
      return this.appInstanceId;
   }

   public final void setLastRefreshTime(long lastRefreshTime)
   {
      this.helper.zzjk();
      this.dirty |= this.lastRefreshTime != lastRefreshTime;
      this.lastRefreshTime = lastRefreshTime;
   }

   public final void setAppVersion(String appVersion)
   {
      this.helper.zzjk();
      this.dirty |= zzaj.zzQ(this.appVersion, appVersion);
      this.appVersion = appVersion;
   }

   public final String getFirebaseInstanceId()
   {
      this.helper.zzjk();
      return this.firebaseInstanceId;
   }

   public final void setAppName(String appName)
   {
      this.helper.zzjk();
      this.dirty |= zzaj.zzQ(this.appName, appName);
      this.appName = appName;
   }

   public final void setBundleIndex(long bundleIndex)
   {
      // The >= 0 condition is passed to zzx.zzac before zzjk or any write: 0 passes it, -1 does
      // not.
      zzx.zzac(bundleIndex >= 0L);
      this.helper.zzjk();
      this.dirty |= this.bundleIndex != bundleIndex;
      this.bundleIndex = bundleIndex;
   }

   public final long getAppStartTime()
   {
      this.helper.zzjk();
      return this.appStartTime;
   }

   public final void setLastAttemptTime(long lastAttemptTime)
   {
      this.helper.zzjk();
      this.dirty |= this.lastAttemptTime != lastAttemptTime;
      this.lastAttemptTime = lastAttemptTime;
   }

   public final long getInstallTime()
   {
      this.helper.zzjk();
      return this.installTime;
   }

   public final void setLastConfigTime(long lastConfigTime)
   {
      this.helper.zzjk();
      this.dirty |= this.lastConfigTime != lastConfigTime;
      this.lastConfigTime = lastConfigTime;
   }

   public final String getAppVersion()
   {
      this.helper.zzjk();
      return this.appVersion;
   }

   public final void setLastUploadTime(long lastUploadTime)
   {
      this.helper.zzjk();
      this.dirty |= this.lastUploadTime != lastUploadTime;
      this.lastUploadTime = lastUploadTime;
   }

   public final String getAppName()
   {
      this.helper.zzjk();
      return this.appName;
   }

   public final void setLastRunTime(long lastRunTime)
   {
      this.helper.zzjk();
      this.dirty |= this.lastRunTime != lastRunTime;
      this.lastRunTime = lastRunTime;
   }

   public final long getLastSessionTime()
   {
      this.helper.zzjk();
      return this.lastSessionTime;
   }

   public final void setLastDispatchTime(long lastDispatchTime)
   {
      this.helper.zzjk();
      this.dirty |= this.lastDispatchTime != lastDispatchTime;
      this.lastDispatchTime = lastDispatchTime;
   }

   public final long getLastRefreshTime()
   {
      this.helper.zzjk();
      return this.lastRefreshTime;
   }

   public final void setLastGroupTime(long lastGroupTime)
   {
      this.helper.zzjk();
      this.dirty |= this.lastGroupTime != lastGroupTime;
      this.lastGroupTime = lastGroupTime;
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

   public final void incrementBundleIndex()
   {
      this.helper.zzjk();
      // The sum is done in long, so it cannot wrap itself. Anything above 2147483647, the int
      // maximum, is logged and replaced by 0. For example, 2147483646 becomes 2147483647, but
      // 2147483647 becomes 0.
      long nextIndex = 1L + this.bundleIndex;
      if (nextIndex > 2147483647L)
      {
         this.helper.zzAo().zzCF().zzfg("Bundle index overflow");
         nextIndex = 0L;
      }
      // Set without a comparison because x + 1 never equals x in long arithmetic, so the index
      // always changes.
      this.dirty = true;
      this.bundleIndex = nextIndex;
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
