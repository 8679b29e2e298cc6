// Stand-in for the Play services client library.
package com.google.android.gms.common.api;

public class BooleanResult implements Result {
    private final Status status;
    private final boolean value;

    public BooleanResult(Status status, boolean value) { this.status = status; this.value = value; }
    public boolean getValue() { return value; }
    @Override public Status getStatus() { return status; }
}
