// Stand-in for the Play services client library.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    private final int errorCode;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode) { this(errorCode, null); }
    public ConnectionResult(int errorCode, PendingIntent resolution) { this.errorCode = errorCode; this.resolution = resolution; }
    public boolean isSuccess() { return errorCode == SUCCESS; }
    public boolean hasResolution() { return resolution != null; }
    public int getErrorCode() { return errorCode; }
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (hasResolution()) activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
    @Override public String toString() { return "ConnectionResult{statusCode=" + errorCode + ", resolution=" + resolution + "}"; }
}
