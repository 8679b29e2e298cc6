/*
 * Posted by UploadCompletionRunnable. It calls stopSelfResult with that task's startId, which
 * stops the service only if startId is its latest start request. Only then does it log which
 * service processed the upload, chosen by helper.zzCp().zzkr().
 */
package com.galnotra.sdk;

final class StopServiceRunnable
   implements Runnable
{
   final UploadCompletionRunnable uploadTask;

   StopServiceRunnable(UploadCompletionRunnable uploadTask)
   {
      this.uploadTask = uploadTask;
   }

   @Override
   public final void run()
   {
      if (this.uploadTask.service.stopSelfResult(this.uploadTask.startId))
      {
         if (this.uploadTask.helper.zzCp().zzkr())
            this.uploadTask.logger.zzCK().zzfg("Device AppMeasurementService processed last upload request");
         else
            this.uploadTask.logger.zzCK().zzfg("Local AppMeasurementService processed last upload request");
      }
   }
}
