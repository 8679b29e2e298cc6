/*
 * Lifecycle contract: onCreate prepares a component's state and onDestroy releases it.
 */
package com.galnotra.sdk;

public interface ManagedComponent
{
    void onCreate();

    void onDestroy();

}
