/*
 * Holds one extension field in one of two states: raw UnknownFieldEntry tag and byte pairs
 * gathered by addEntry, or a single value parsed from them by getExtension. The first getExtension
 * call switches to the parsed state for good and nulls the list, so every addEntry must come
 * before it. Sizing, writing, equality and hashing each branch on the state, and when two holders
 * are in different states equals compares their serialized bytes.
 */
package com.galnotra.sdk;

import com.google.android.gms.internal.zzsn;
import com.google.android.gms.internal.zzsp;
import com.google.android.gms.internal.zzsu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExtensionHolder implements Cloneable {
    /**
     * Compared by reference in getExtension and equals, so an equal but distinct extension object
     * is rejected.
     */
    private zzsp<?, ?> extension;
    private Object value;
    private List<UnknownFieldEntry> entries = new ArrayList<>();

    /**
     * Allocates exactly getSerializedSize bytes before writing, so that size must match what
     * writeTo emits in either state.
     */
    private byte[] toByteArray() throws zzsn.zza {
        byte[] bytes = new byte[getSerializedSize()];
        writeTo(zzsn.zzE(bytes));
        return bytes;
    }

    /**
     * In the raw state each entry costs its tag length from zzsn.zzmC plus its byte count, e.g. a
     * tag taking 1 byte over 4 bytes adds 5; an empty list gives 0.
     */
    public final int getSerializedSize() {
        int size;
        if (this.value != null) {
            size = this.extension.a(this.value);
        } else {
            size = 0;
            for (UnknownFieldEntry entry : this.entries) {
                size += zzsn.zzmC(entry.tag) + entry.bytes.length;
            }
        }
        return size;
    }

    public final <T> T getExtension(zzsp<?, T> extension) {
        if (this.value != null) {
            if (this.extension != extension) {
                throw new IllegalStateException("Tried to getExtension with a differernt Extension.");
            }
        } else {
            // Parse the raw entries once and keep only the parsed value
            this.extension = extension;
            this.value = extension.a(this.entries);
            this.entries = null;
        }
        return (T) this.value;
    }

    /**
     * The raw state writes each tag and then its bytes, the same order as
     * UnknownFieldEntry.writeTo and the same pieces getSerializedSize counts.
     */
    public final void writeTo(zzsn output) throws zzsn.zza {
        if (this.value != null) {
            this.extension.a(this.value, output);
        } else {
            for (UnknownFieldEntry entry : this.entries) {
                output.zzmB(entry.tag);
                output.zzH(entry.bytes);
            }
        }
    }

    public final void addEntry(UnknownFieldEntry unknownFieldEntry) {
        this.entries.add(unknownFieldEntry);
    }

    /**
     * The extension is shared and the new entry list holds the same UnknownFieldEntry objects,
     * while array and zzsu values are cloned.
     */
    public final ExtensionHolder deepCopy() {
        int i = 0;
        ExtensionHolder extensionHolder = new ExtensionHolder();
        try {
            extensionHolder.extension = this.extension;
            if (this.entries == null) {
                extensionHolder.entries = null;
            } else {
                extensionHolder.entries.addAll(this.entries);
            }
            if (this.value != null) {
                if (this.value instanceof zzsu) {
                    extensionHolder.value = ((zzsu) this.value).clone();
                } else if (this.value instanceof byte[]) {
                    extensionHolder.value = ((byte[]) this.value).clone();
                } else if (this.value instanceof byte[][]) {
                    // Each row is cloned too; cloning only the outer array would leave the rows
                    // shared between holders.
                    byte[][] source = (byte[][]) this.value;
                    byte[][] copy = new byte[source.length][];
                    extensionHolder.value = copy;
                    for (int j = 0; j < source.length; j++) {
                        copy[j] = source[j].clone();
                    }
                } else if (this.value instanceof boolean[]) {
                    extensionHolder.value = ((boolean[]) this.value).clone();
                } else if (this.value instanceof int[]) {
                    extensionHolder.value = ((int[]) this.value).clone();
                } else if (this.value instanceof long[]) {
                    extensionHolder.value = ((long[]) this.value).clone();
                } else if (this.value instanceof float[]) {
                    extensionHolder.value = ((float[]) this.value).clone();
                } else if (this.value instanceof double[]) {
                    extensionHolder.value = ((double[]) this.value).clone();
                } else if (this.value instanceof zzsu[]) {
                    zzsu[] source = (zzsu[]) this.value;
                    zzsu[] copy = new zzsu[source.length];
                    extensionHolder.value = copy;
                    while (i < source.length) {
                        copy[i] = source[i].clone();
                        i++;
                    }
                }
            }
            return extensionHolder;
        } catch (CloneNotSupportedException e) {
            // zzsu.clone is the only call in the try block declaring CloneNotSupportedException;
            // it is rethrown unchecked as AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override
    public final Object clone() {
        return deepCopy();
    }

    /**
     * When both holders are parsed, the extension must be the same instance, then values compare
     * by equals, or by content when extension.b.isArray() holds.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExtensionHolder)) {
            return false;
        }
        ExtensionHolder other = (ExtensionHolder) obj;
        if (this.value != null && other.value != null) {
            if (this.extension != other.extension) {
                return false;
            }
            if (!this.extension.b.isArray()) {
                return this.value.equals(other.value);
            }
            // Each primitive array type needs its own Arrays.equals overload; anything left is
            // cast to Object[] and compared with deepEquals, so nested arrays compare by content.
            if (this.value instanceof byte[]) {
                return Arrays.equals((byte[]) this.value, (byte[]) other.value);
            }
            if (this.value instanceof int[]) {
                return Arrays.equals((int[]) this.value, (int[]) other.value);
            }
            if (this.value instanceof long[]) {
                return Arrays.equals((long[]) this.value, (long[]) other.value);
            }
            if (this.value instanceof float[]) {
                return Arrays.equals((float[]) this.value, (float[]) other.value);
            }
            if (this.value instanceof double[]) {
                return Arrays.equals((double[]) this.value, (double[]) other.value);
            }
            if (this.value instanceof boolean[]) {
                return Arrays.equals((boolean[]) this.value, (boolean[]) other.value);
            }
            return Arrays.deepEquals((Object[]) this.value, (Object[]) other.value);
        }
        // When both are raw, List.equals compares the entries pairwise in order, by tag and bytes.
        if (this.entries != null && other.entries != null) {
            return this.entries.equals(other.entries);
        }
        // One side is parsed and the other is raw: compare the serialized forms
        try {
            return Arrays.equals(toByteArray(), other.toByteArray());
        } catch (IOException e) {
            // Catching IOException compiles because zzsn.zza, declared by toByteArray, is an
            // IOException subtype.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hashes the serialized bytes, so holders that equals matches across the two states also share
     * a hash; 527 is 17 times 31.
     */
    @Override
    public final int hashCode() {
        try {
            return Arrays.hashCode(toByteArray()) + 527;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
