package com.galnotra.sdk;

/**
 * A listener of {@link MessageCenter}: updateType is element 0 of the dispatched array, data the
 * elements after it.
 */
public abstract class ActivityCallback {

    /**
     * Subclasses must check updateType themselves, as BaseStep does.
     */
    protected abstract void onUpdate(int updateType, Object[] data);
}
