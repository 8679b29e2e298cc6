package com.galnotra.sdk;

import android.content.Context;

import com.google.android.gms.common.internal.zzx;
import com.google.android.gms.internal.zzmq;
import com.google.android.gms.internal.zzmt;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzd;
import com.google.android.gms.measurement.internal.zze;
import com.google.android.gms.measurement.internal.zzg;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.measurement.internal.zzt;
import com.google.android.gms.measurement.internal.zzu;
import com.google.android.gms.measurement.internal.zzv;
import com.google.android.gms.measurement.internal.zzw;

/**
 * Factory that binds every measurement component to one zzw hub, built around the application
 * context.
 */
public final class MeasurementServiceFactory
{
   public final Context appContext;

   /**
    * The application context is kept, not the given context, so an activity passed in is not held;
    * both are null-checked.
    */
   public MeasurementServiceFactory(Context paramContext)
   {
      zzx.zzz(paramContext);
      Context localContext = paramContext.getApplicationContext();
      zzx.zzz(localContext);
      this.appContext = localContext;
   }

   /**
    * Each call builds a new hub, so callers that need one shared hub must keep the result.
    */
   public final zzw newServiceHub()
   {
      return new zzw(this);
   }

   /**
    * Clock used for all component timing; supplied by zzmt.
    */
   static zzmq getClock()
   {
      return zzmt.zzsc();
   }

   /**
    * Each constructor below returns a fresh instance bound to the given hub; nothing is cached
    * here, so calling one twice yields two separate components.
    */
   static zzd newEventStore(zzw paramzzw)
   {
      return new zzd(paramzzw);
   }

   static zzt newSettings(zzw paramzzw)
   {
      return new zzt(paramzzw);
   }

   static zzp newScheduler(zzw paramzzw)
   {
      return new zzp(paramzzw);
   }

   static zzv newUploadService(zzw paramzzw)
   {
      return new zzv(paramzzw);
   }

   static zzad newEventDispatcher(zzw paramzzw)
   {
      return new zzad(paramzzw);
   }

   static zzu newUserAttributes(zzw paramzzw)
   {
      return new zzu(paramzzw);
   }

   static AppMeasurement newAppMeasurement(zzw paramzzw)
   {
      return new AppMeasurement(paramzzw);
   }

   public static zzab newAnalytics(zzw paramzzw)
   {
      return new zzab(paramzzw);
   }

   static zzaj newUtils(zzw paramzzw)
   {
      return new zzaj(paramzzw);
   }

   static zze newAppService(zzw paramzzw)
   {
      return new zze(paramzzw);
   }

   static zzq newConfigStore(zzw paramzzw)
   {
      return new zzq(paramzzw);
   }

   public static zzac newAppTasks(zzw paramzzw)
   {
      return new zzac(paramzzw);
   }

   static zzg newDatabase(zzw paramzzw)
   {
      return new zzg(paramzzw);
   }

   static zzn newNetworkMonitor(zzw paramzzw)
   {
      return new zzn(paramzzw);
   }

   /**
    * Upload and task runner types in this package are built the same way as the library
    * components.
    */
   static UploadHelper newUploadHelper(zzw paramzzw)
   {
      return new UploadHelper(paramzzw);
   }

   public static zzag newJobScheduler(zzw paramzzw)
   {
      return new zzag(paramzzw);
   }

   static TaskRunner newTaskRunner(zzw paramzzw)
   {
      return new TaskRunner(paramzzw);
   }
}
