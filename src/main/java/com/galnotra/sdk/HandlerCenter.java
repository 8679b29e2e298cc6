package com.galnotra.sdk;

/**
 * Lazily builds one request handler per integer type key; a null result means the type is
 * unavailable.
 */
public final class HandlerCenter extends IntKeyedCache<BaseHandler> {

    @Override
    protected final BaseHandler create(int key) {
        BaseHandler handler = null;
        switch (key) {
            default:
                break;
        }
        if (handler != null) {
            handler.onCreate();
        }
        return handler;
    }
}
