package com.Raldavel.ShootGame;

import android.app.Application;

import com.galnotra.sdk.LilithSDK;

/**
 * Starts the SDK in each of the game's processes: the game's own, where it binds the SDK's
 * service, and the SDK's ":lilith_sdk" process, where it creates the SDK runtime.
 */
public class ShootGameApplication extends Application {

    @Override
    public void onCreate() {
        // Android creates the Application once in each process, so this runs and starts the SDK
        // separately in every process.
        super.onCreate();
        LilithSDK.getInstance().init(this);
    }
}
