package com.galnotra.sdk;

/**
 * A manager of the SDK process, built and cached by {@link ManagerCenter}.
 */
public abstract class BaseManager implements ManagedComponent {

    /**
     * Runs a named operation of this manager; a manager that has no such operation returns null.
     */
    public Object invoke(String method, Object... args) {
        // This is the default for a manager without named operations, so callers must handle null.
        return null;
    }
}
