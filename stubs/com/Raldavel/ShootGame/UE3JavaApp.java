package com.Raldavel.ShootGame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Unreal Engine 3 host activity (the engine itself is not part of this project).
 * It creates the game's SDK bridge and forwards its lifecycle, and where the engine would hand a
 * call to native code it records the call in {@link #nativeCalls} and logs it.
 */
public class UE3JavaApp extends Activity {

    /** Whether the render surface is gone: from onStop until the activity is resumed. */
    public boolean bSurfaceDestroyed = false;

    /** The device's total memory in kB, as the engine reports it. */
    public String MemTotalSizeStr = "";

    /** Each call to the native side, as "name: params", in order. */
    public final List<String> nativeCalls = Collections.synchronizedList(new ArrayList<String>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MemTotalSizeStr = readMemTotal();
        UE3JavaDockPlatf.DockPlatfSupport = new UE3JavaDockPlatf();
        UE3JavaDockPlatf.DockPlatfSupport.onCreate(this);
    }

    /** The "MemTotal" of /proc/meminfo, in kB, or "" when it can't be read. */
    private static String readMemTotal() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("MemTotal:")) {
                    return line.replaceAll("[^0-9]", "");
                }
            }
        } catch (IOException e) {
            Logger.LogOut("meminfo: " + e);
        }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        UE3JavaDockPlatf.DockPlatfSupport.onResume();
        bSurfaceDestroyed = false;
    }

    @Override
    protected void onPause() {
        UE3JavaDockPlatf.DockPlatfSupport.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        bSurfaceDestroyed = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        UE3JavaDockPlatf.DockPlatfSupport.onDestroy();
        super.onDestroy();
    }

    public void NativeCallBack_CommonFuncForJavaCallUs(String name, String params) {
        nativeCalls.add(name + ": " + params);
        Logger.LogOut("native <- " + name + ": " + params);
    }

    public void BuildExitDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(UE3JavaApp.this)
                        .setMessage("Exit the game?")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });
    }
}
