/*
 * Sorts DetectedActivity objects by confidence from highest to lowest and breaks ties by activity
 * type in ascending order, so the most confident activity comes first.
 */
package com.galnotra.sdk;

import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;

public final class DetectedActivityComparator implements Comparator {
    private static int compareByConfidence(DetectedActivity firstActivity, DetectedActivity secondActivity) {
        int compareTo = Integer.valueOf(secondActivity.getConfidence()).compareTo(Integer.valueOf(firstActivity.getConfidence()));
        if (compareTo == 0) {
            return Integer.valueOf(firstActivity.getType()).compareTo(Integer.valueOf(secondActivity.getType()));
        }
        return compareTo;
    }

    /**
     * Raw Comparator, so each argument is cast and any other object throws ClassCastException. The
     * arguments are swapped for confidence only: confidence 90 sorts before 80, and two at 80 with
     * types 3 and 1 put type 1 first.
     */
    @Override
    public final int compare(Object first, Object second) {
        DetectedActivity firstActivity = (DetectedActivity) first;
        DetectedActivity secondActivity = (DetectedActivity) second;
        int compareTo = Integer.valueOf(secondActivity.getConfidence()).compareTo(Integer.valueOf(firstActivity.getConfidence()));
        if (compareTo == 0) {
            return Integer.valueOf(firstActivity.getType()).compareTo(Integer.valueOf(secondActivity.getType()));
        }
        return compareTo;
    }
}
