package com.galnotra.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.galnotra.sdk.base.service.SDKRemoteService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/**
 * Plays Android's part for the two processes of the game in Robolectric's one process: the
 * Application starts in the ":lilith_sdk" process, then in the game's process, which binds
 * SDKRemoteService as Android would. Static singletons survive between tests, so each start first
 * clears what an earlier one left.
 */
public final class GameProcesses {

    /**
     * The JVM's default handler is saved once, on the first start.
     */
    private static Thread.UncaughtExceptionHandler jvmHandler;
    private static boolean jvmHandlerSaved;

    private GameProcesses() {
    }

    /**
     * onCreate runs again under a process list holding only this pid with the given name, so the
     * Application takes that process's role.
     */
    private static void runAs(Application app, String processName) {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(processName, Process.myPid(), null)));
        app.onCreate();
    }

    /** Starts the Application in the SDK's process: LilithSDK.init creates the SDK runtime. */
    public static Application startSdkProcess() {
        Application app = RuntimeEnvironment.getApplication();
        if (!jvmHandlerSaved) {
            jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
            jvmHandlerSaved = true;
        }
        // Robolectric already ran the Application in the game's process role.
        LilithSDK.getInstance().unInit();
        SDKRuntime old = SDKRuntime.getInstance();
        // Only a runtime that left idle state needs destroying.
        if (old.state != SDKRuntime.STATE_IDLE) {
            old.destroy();
        }
        // Nulling both singletons makes the next getInstance build fresh ones.
        ReflectionHelpers.setStaticField(SDKRuntime.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(LilithSDK.class, "instance", null);
        // Each start begins from the JVM's handler, not one left by an earlier run.
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        // Every device has an ANDROID_ID (the guest account's id); Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c0e2a9b7d4e61");
        runAs(app, app.getPackageName() + ":lilith_sdk");
        return app;
    }

    /**
     * Starts the Application in the game's process (its own LilithSDK), with SDKRemoteService
     * bound to it through a binder of another process, as Android hands it. With connect false the binding is not answered until the main looper idles.
     */
    public static LilithSDK startGameProcess(boolean connect) {
        Application app = RuntimeEnvironment.getApplication();
        // The game process has its own LilithSDK, so the SDK process's instance is dropped first.
        ReflectionHelpers.setStaticField(LilithSDK.class, "instance", null);
        SDKRemoteService service = Robolectric.buildService(SDKRemoteService.class).create().get();
        Intent intent = new Intent(app, SDKRemoteService.class);
        // The wrapper hides the local object, so calls take the Parcel path as they would across
        // processes.
        IBinder binder = new OtherProcessBinder(service.onBind(intent));
        // bindService for this intent is answered with the wrapped binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, SDKRemoteService.class), binder);
        runAs(app, app.getPackageName());
        // The connection is delivered through the main looper, so idling it connects now.
        if (connect) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return LilithSDK.getInstance();
    }

    /** Sends an SDK-process broadcast of the given type to the game's process and delivers it. */
    public static void broadcastFromSdkProcess(int type, Bundle extras) {
        Context context = SDKRuntime.getInstance().getContext();
        // The action is the SDK package name, and setPackage keeps delivery inside this app.
        Intent intent = new Intent(SdkConstants.ParamKeys.getSdkPackageName(context));
        intent.setPackage(context.getPackageName());
        intent.putExtra("type", type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        SDKRuntime.getInstance().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The service's binder as another process sees it: it holds no local object, so every call
     * goes through a Parcel and the service's own onTransact.
     */
    public static final class OtherProcessBinder extends Binder {

        private final IBinder target;

        public OtherProcessBinder(IBinder target) {
            this.target = target;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            // With no local interface, callers must build a proxy that goes through transact.
            return null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Forwards the parceled call to the real service binder.
            return target.transact(code, data, reply, flags);
        }
    }

    /** Both processes started and connected. */
    public static LilithSDK start() {
        // The SDK process goes first: it clears old singletons and creates the runtime before the
        // game process binds.
        startSdkProcess();
        return startGameProcess(true);
    }
}
