// Stand-in for the Play services client library.
package com.google.android.gms.measurement.internal;

public class AppMetadata {
    public final String appId;

    public AppMetadata(String appId) { this.appId = appId; }
}
