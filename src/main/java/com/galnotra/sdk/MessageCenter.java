package com.galnotra.sdk;

import android.os.Handler;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fans an event array out to its listeners. Element 0 of the array is the update type, the rest
 * is the data. A listener added with a Handler gets the event on that Handler's thread, the others
 * on the dispatching thread.
 */
public final class MessageCenter<T extends ActivityCallback> {

    /**
     * Stands for no Handler, since ConcurrentHashMap refuses null values.
     */
    private static final Object NO_HANDLER = new Object();

    /**
     * A listener is held once; adding it again replaces its Handler.
     */
    private final Map<T, Object> listeners = new ConcurrentHashMap<T, Object>();

    public final void add(T listener, int flag) {
        if (listener != null) {
            listeners.put(listener, NO_HANDLER);
        }
    }

    public final void add(T listener, Handler handler) {
        if (listener != null) {
            // A null Handler means the listener is called on the dispatching thread.
            listeners.put(listener, handler != null ? handler : NO_HANDLER);
        }
    }

    public final void remove(T listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public final void clear() {
        listeners.clear();
    }

    public final void dispatch(Object[] event) {
        // Events without an Integer first element are dropped.
        if (event == null || event.length == 0 || !(event[0] instanceof Integer)) {
            return;
        }
        final int updateType = (Integer) event[0];
        // For {5, true, 0} listeners get type 5 and data {true, 0}.
        final Object[] data = Arrays.copyOfRange(event, 1, event.length);
        // The map iterates a snapshot, so listeners may remove themselves while being called.
        for (Map.Entry<T, Object> entry : listeners.entrySet()) {
            final T listener = entry.getKey();
            if (entry.getValue() instanceof Handler) {
                ((Handler) entry.getValue()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUpdate(updateType, data);
                    }
                });
            } else {
                listener.onUpdate(updateType, data);
            }
        }
    }
}
