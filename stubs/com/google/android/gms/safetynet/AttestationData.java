// Stand-in for the Play services client library.
package com.google.android.gms.safetynet;

public class AttestationData {
    private final String jwsResult;

    public AttestationData(String jwsResult) { this.jwsResult = jwsResult; }
    public String getJwsResult() { return jwsResult; }
}
