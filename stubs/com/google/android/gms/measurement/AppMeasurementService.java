// Stand-in for the Play services client library.
package com.google.android.gms.measurement;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class AppMeasurementService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler a(AppMeasurementService service) { return service.handler; }
    /**
     * Binding always gives null here; the library's service hands back its measurement binder.
     */
    @Override public IBinder onBind(Intent intent) { return null; }
}
