package com.Raldavel.ShootGame;

import android.util.Log;

/**
 * The game's log: one debug line per call.
 */
public final class Logger {

    /**
     * One tag for every line, so filtering the log on it shows the game's whole output.
     */
    private static final String TAG = "ShootGame";

    private Logger() {
    }

    public static void LogOut(String msg) {
        Log.d(TAG, msg);
    }
}
