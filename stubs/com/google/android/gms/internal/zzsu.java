// Stand-in for the Play services client library.
package com.google.android.gms.internal;

/** Protobuf-nano message. */
public abstract class zzsu implements Cloneable {
    @Override public zzsu clone() throws CloneNotSupportedException { return (zzsu) super.clone(); }
}
