/*
 * One raw field kept as its tag and already encoded bytes, sized and written as tag then bytes;
 * equality and hashing go by the tag and the byte contents.
 */
package com.galnotra.sdk;

import com.google.android.gms.internal.zzsn;

import java.util.Arrays;

public final class UnknownFieldEntry {
    final int tag;
    /**
     * Stored as given, not copied, so changing the array later changes equals, hashCode and what
     * writeTo emits.
     */
    public final byte[] bytes;

    public UnknownFieldEntry(int tag, byte[] bytes) {
        this.tag = tag;
        this.bytes = bytes;
    }

    final int computeSize() {
        return this.bytes.length + zzsn.zzmC(this.tag);
    }

    final void writeTo(zzsn output) throws zzsn.zza {
        output.zzmB(this.tag);
        output.zzH(this.bytes);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj != this) {
            if (!(obj instanceof UnknownFieldEntry)) {
                equal = false;
            } else {
                UnknownFieldEntry other = (UnknownFieldEntry) obj;
                if (this.tag != other.tag || !Arrays.equals(this.bytes, other.bytes)) {
                    equal = false;
                }
            }
        }
        return equal;
    }

    /**
     * For example, tag 8 with an empty array gives 535 * 31 + 1 = 16586.
     */
    @Override
    public final int hashCode() {
        return ((this.tag + 527) * 31) + Arrays.hashCode(this.bytes);
    }
}
