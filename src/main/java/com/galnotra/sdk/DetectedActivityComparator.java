package com.galnotra.sdk;

import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;

/**
 * Sorts detected activities by confidence, highest first, and breaks ties by ascending type.
 */
public final class DetectedActivityComparator implements Comparator {
    private static int compareByConfidence(DetectedActivity detectedActivity, DetectedActivity detectedActivity2) {
        int compareTo = Integer.valueOf(detectedActivity2.getConfidence()).compareTo(Integer.valueOf(detectedActivity.getConfidence()));
        if (compareTo == 0) {
            return Integer.valueOf(detectedActivity.getType()).compareTo(Integer.valueOf(detectedActivity2.getType()));
        }
        return compareTo;
    }

    @Override
    public final int compare(Object first, Object second) {
        DetectedActivity detectedActivity = (DetectedActivity) first;
        DetectedActivity detectedActivity2 = (DetectedActivity) second;
        // The arguments are swapped here, which makes the confidence order descending; for
        // example, 80 sorts before 30.
        int compareTo = Integer.valueOf(detectedActivity2.getConfidence()).compareTo(Integer.valueOf(detectedActivity.getConfidence()));
        if (compareTo == 0) {
            return Integer.valueOf(detectedActivity.getType()).compareTo(Integer.valueOf(detectedActivity2.getType()));
        }
        return compareTo;
    }
}
