package com.galnotra.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook Android SDK's Graph request batch, which the SDK carries under its own
 * package (not on Maven Central): the callbacks told when the batch is done.
 */
public class RequestBatch {

    /** Told when every request of the batch is done. */
    public interface Callback {
        void onFinished();
    }

    private final List<Callback> callbacks = new ArrayList<Callback>();

    public List<Callback> getCallbacks() {
        return callbacks;
    }
}
