/*
 * Runs the looper thread for a DriveEventService: it prepares a looper, installs the service's
 * handler, signals the latch and then loops until the looper quits.
 */
package com.galnotra.sdk;

import android.os.Looper;

import com.google.android.gms.drive.events.DriveEventService;
import com.google.android.gms.drive.internal.zzz;

import java.util.concurrent.CountDownLatch;

public final class EventServiceThread extends Thread {
  final DriveEventService service;
  final CountDownLatch latch;

  public EventServiceThread(DriveEventService service, CountDownLatch latch) {
    this.service = service;
    this.latch = latch;
  }

  @Override
  public final void run() {
    try {
      Looper.prepare();
      this.service.handler = this.service.new a();
      this.service.b = false;
      // Counted down only after handler and b are set, so a thread waiting on this latch sees
      // both.
      this.latch.countDown();
      zzz.zzy("DriveEventService", "Bound and starting loop");
      Looper.loop();
      zzz.zzy("DriveEventService", "Finished loop");
    } finally {
      // Sits in finally so the value from DriveEventService.b is counted down even if the loop
      // throws, but only when it is non-null.
      if (DriveEventService.b(this.service) != null) {
        DriveEventService.b(this.service).countDown();
      }
    }
  }
}
