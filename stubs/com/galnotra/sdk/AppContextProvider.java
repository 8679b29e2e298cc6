package com.galnotra.sdk;

import android.content.Context;

/**
 * Stand-in for the HelpShift SDK's context provider (the HelpShift SDK is not on Maven Central;
 * the project names its pieces in this package): holds the application context that
 * HelpShiftSdk.install hands it.
 */
public class AppContextProvider {

    private static final AppContextProvider INSTANCE = new AppContextProvider();

    private volatile Context context;

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
