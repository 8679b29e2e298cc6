/*
 * Orders byte arrays by length, shortest first, ignoring contents; subtracting two non-negative
 * lengths cannot overflow.
 */
package com.galnotra.sdk;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator<byte[]> {
    private static int compareLengths(byte[] first, byte[] second) {
        return first.length - second.length;
    }

    @Override
    public final int compare(byte[] first, byte[] second) {
        return first.length - second.length;
    }
}
