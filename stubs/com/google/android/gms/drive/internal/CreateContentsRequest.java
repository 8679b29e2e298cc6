// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

public class CreateContentsRequest {
    public final int mode;

    public CreateContentsRequest(int mode) { this.mode = mode; }
}
