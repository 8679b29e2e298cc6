package com.galnotra.sdk;

import com.google.android.gms.measurement.internal.zzw;

/**
 * A measurement task run later on the hub it was made for.
 */
public abstract class TimedTask {
    /**
     * The hub is fixed at construction, before execute can run.
     */
    final zzw hub;

    public TimedTask(zzw hub) {
        this.hub = hub;
    }

    /**
     * Subclasses do their work here, on the hub given at construction.
     */
    public abstract void execute();
}
