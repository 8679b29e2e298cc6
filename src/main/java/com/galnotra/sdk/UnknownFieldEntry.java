package com.galnotra.sdk;

import com.google.android.gms.internal.zzsn;

import java.util.Arrays;

/**
 * One unparsed field: its tag and the bytes that follow it on the wire.
 */
public final class UnknownFieldEntry {
    final int tag;
    public final byte[] bytes;

    public UnknownFieldEntry(int tag, byte[] bytes) {
        this.tag = tag;
        this.bytes = bytes;
    }

    final int computeSize() {
        int zzmC = zzsn.zzmC(this.tag);
        // Wire size is the encoded tag length plus the payload, with no extra length prefix added
        // here.
        return this.bytes.length + zzmC;
    }

    final void writeTo(zzsn output) throws zzsn.zza {
        output.zzmB(this.tag);
        output.zzH(this.bytes);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (!(obj instanceof UnknownFieldEntry)) {
                z = false;
            } else {
                UnknownFieldEntry unknownFieldEntry = (UnknownFieldEntry) obj;
                if (this.tag != unknownFieldEntry.tag || !Arrays.equals(this.bytes, unknownFieldEntry.bytes)) {
                    z = false;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Combines tag and array content so that entries equal under equals hash alike.
        return ((this.tag + 527) * 31) + Arrays.hashCode(this.bytes);
    }
}
