// Stand-in for the Play services client library.
package com.google.android.gms.location.places.internal;

/** Photo metadata: the photo's reference and index. */
public class zzp {
    private final String reference;
    private final int index;

    public zzp(String reference, int index) { this.reference = reference; this.index = index; }
    public static String a(zzp p) { return p.reference; }
    public static int b(zzp p) { return p.index; }
}
