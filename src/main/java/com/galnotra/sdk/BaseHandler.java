package com.galnotra.sdk;

/**
 * A request handler of the SDK process, built and cached by {@link HandlerCenter}.
 */
public abstract class BaseHandler implements ManagedComponent {

    /**
     * HandlerCenter calls this once, right after construction.
     */
    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }
}
