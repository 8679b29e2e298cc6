package com.galnotra.sdk;

import com.google.android.gms.measurement.internal.zzw;

/**
 * Measurement component built by MeasurementServiceFactory on the hub it serves.
 */
public final class UploadHelper {
    /**
     * The hub is fixed at construction.
     */
    final zzw hub;

    public UploadHelper(zzw hub) {
        this.hub = hub;
    }
}
