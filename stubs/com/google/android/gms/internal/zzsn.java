// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import java.io.IOException;

/** Protobuf-nano output into a fixed byte array. */
public final class zzsn {
    private final byte[] buffer;
    private int position;

    private zzsn(byte[] buffer) { this.buffer = buffer; }
    public static zzsn zzE(byte[] buffer) { return new zzsn(buffer); }
    /** Bytes a raw varint of the value takes. */
    public static int zzmC(int value) { int n = 1; while ((value & ~0x7F) != 0) { value >>>= 7; n++; } return n; }
    /** Writes a raw varint. */
    public void zzmB(int value) throws zza { while ((value & ~0x7F) != 0) { put((byte) ((value & 0x7F) | 0x80)); value >>>= 7; } put((byte) value); }
    /** Writes raw bytes. */
    public void zzH(byte[] bytes) throws zza { for (byte b : bytes) put(b); }
    private void put(byte b) throws zza { if (position == buffer.length) throw new zza(position, buffer.length); buffer[position++] = b; }

    /** Out of space. */
    public static final class zza extends IOException {
        zza(int position, int limit) { super("CodedOutputStream was writing to a flat byte array and ran out of space (pos " + position + " limit " + limit + ")."); }
    }
}
