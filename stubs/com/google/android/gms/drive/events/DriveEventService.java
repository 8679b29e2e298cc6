// Stand-in for the Play services client library.
package com.google.android.gms.drive.events;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public class DriveEventService extends Service {
    public a handler;
    public boolean b;
    private CountDownLatch stopped;

    public static CountDownLatch b(DriveEventService s) { return s.stopped; }
    public void setStopLatch(CountDownLatch latch) { stopped = latch; }
    /**
     * Always null here; the library's service returns its event binder.
     */
    @Override public IBinder onBind(Intent intent) { return null; }

    /** Handler of the service's event thread. */
    public class a extends Handler {
        public a() { super(android.os.Looper.myLooper()); }
    }
}
