// Stand-in for the Play services client library.
package com.google.android.gms.safetynet;

public class SafeBrowsingData {
    private final String metadata;

    public SafeBrowsingData(String metadata) { this.metadata = metadata; }
    public String getMetadata() { return metadata; }
}
