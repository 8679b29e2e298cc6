// Stand-in for the Play services client library.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status implements Result {
    public static final Status zzagC = new Status(0);
    private final int code;
    private final String message;
    private final PendingIntent resolution;

    public Status(int code) { this(code, null); }
    public Status(int code, String message) { this(code, message, null); }
    public Status(int code, String message, PendingIntent resolution) { this.code = code; this.message = message; this.resolution = resolution; }
    public int getStatusCode() { return code; }
    public String getStatusMessage() { return message; }
    public PendingIntent getResolution() { return resolution; }
    public boolean isSuccess() { return code <= 0; }
    @Override public Status getStatus() { return this; }
    @Override public boolean equals(Object o) { return o instanceof Status && ((Status) o).code == code && java.util.Objects.equals(((Status) o).message, message); }
    @Override public int hashCode() { return code; }
    @Override public String toString() { return "Status{statusCode=" + code + ", message=" + message + "}"; }
}
