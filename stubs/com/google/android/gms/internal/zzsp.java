// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.galnotra.sdk.UnknownFieldEntry;

import java.io.ByteArrayOutputStream;
import java.util.List;

/** An extension field of raw bytes: its value is the payload of its entries, written after its tag. */
public class zzsp<M, T> {
    public final Class<T> b;
    private final int tag;

    /**
     * Only byte[] is taken; the library also allows message extensions.
     */
    public zzsp(Class<T> type, int tag) { if (type != byte[].class) throw new IllegalArgumentException("only byte[] extensions"); b = type; this.tag = tag; }
    public int a(Object value) { return zzsn.zzmC(tag) + ((byte[]) value).length; }
    public T a(List<UnknownFieldEntry> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (UnknownFieldEntry e : entries) out.write(e.bytes, 0, e.bytes.length);
        return b.cast(out.toByteArray());
    }
    public void a(Object value, zzsn output) throws zzsn.zza { output.zzmB(tag); output.zzH((byte[]) value); }
}
