/*
 * Keeps the application Context and creates the measurement components. newServiceHub builds a zzw
 * from this factory. Each static new* method constructs a fresh instance of one component from the
 * zzw hub it is given, so a component is tied to whichever hub the caller passes in. getClock
 * returns zzmt.zzsc() rather than constructing anything. The factory holds no state besides
 * appContext.
 */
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

public final class MeasurementServiceFactory
{
   public final Context appContext;

   public MeasurementServiceFactory(Context context)
   {
      zzx.zzz(context);
      // The application context is stored instead of the given one, so an Activity passed in is
      // not kept alive. It is checked separately because getApplicationContext can return null for
      // some Context implementations.
      Context appContext = context.getApplicationContext();
      zzx.zzz(appContext);
      this.appContext = appContext;
   }

   /**
    * Each call makes a new zzw, so two calls give two separate hubs.
    */
   public final zzw newServiceHub()
   {
      return new zzw(this);
   }

   static zzmq getClock()
   {
      return zzmt.zzsc();
   }

   static zzd newEventStore(zzw hub)
   {
      return new zzd(hub);
   }

   static zzt newSettings(zzw hub)
   {
      return new zzt(hub);
   }

   static zzp newScheduler(zzw hub)
   {
      return new zzp(hub);
   }

   static zzv newUploadService(zzw hub)
   {
      return new zzv(hub);
   }

   static zzad newEventDispatcher(zzw hub)
   {
      return new zzad(hub);
   }

   static zzu newUserAttributes(zzw hub)
   {
      return new zzu(hub);
   }

   static AppMeasurement newAppMeasurement(zzw hub)
   {
      return new AppMeasurement(hub);
   }

   public static zzab newAnalytics(zzw hub)
   {
      return new zzab(hub);
   }

   static zzaj newUtils(zzw hub)
   {
      return new zzaj(hub);
   }

   static zze newAppService(zzw hub)
   {
      return new zze(hub);
   }

   static zzq newConfigStore(zzw hub)
   {
      return new zzq(hub);
   }

   public static zzac newAppTasks(zzw hub)
   {
      return new zzac(hub);
   }

   static zzg newDatabase(zzw hub)
   {
      return new zzg(hub);
   }

   static zzn newNetworkMonitor(zzw hub)
   {
      return new zzn(hub);
   }

   static UploadHelper newUploadHelper(zzw hub)
   {
      return new UploadHelper(hub);
   }

   public static zzag newJobScheduler(zzw hub)
   {
      return new zzag(hub);
   }

   static TaskRunner newTaskRunner(zzw hub)
   {
      return new TaskRunner(hub);
   }
}
