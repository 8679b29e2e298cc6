// Stand-in for the Play services client library.
package com.google.android.gms.internal;

/** Game manager state. */
public class zzlj {
    private final String version;

    public zzlj(String version) { this.version = version; }
    public String getVersion() { return version; }
}
