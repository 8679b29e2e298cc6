/*
 * Base class for SDK activities. It logs each lifecycle callback and, when the runtime subclass
 * carries NotifyLifeCycle, forwards the callback as an event through SDKRuntime. Every instance is
 * pushed onto the runtime's componentCenter in onCreate and removed in onDestroy, which lets
 * clearCallbacks finish them together. A static orientation set through setOrientation is applied
 * to each activity as it is created. The static helpers add or remove ActivityCallback listeners
 * with the runtime.
 */
package com.galnotra.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.ActivityCallback;
import com.galnotra.sdk.Logger;

/**
 * <p>
 *     将 BaseActivity 的生命周期通知组件 .
 * </p>
 */
public abstract class BaseActivity extends Activity{


    private static final String TAG = "BaseActivity";

    /**
     * -1 equals SCREEN_ORIENTATION_UNSPECIFIED, so until setOrientation is called the system
     * chooses the orientation.
     */
    private static int orientation = -1;

    /**
     * These codes are passed as the event argument of dispatchEvent and tell listeners which
     * callback fired.
     */
    protected static final int EVENT_CREATE = 0;
    protected static final int EVENT_RESUME = 2;
    protected static final int EVENT_START = 1;
    protected static final int EVENT_STOP = 4;
    protected static final int EVENT_DESTROY = 5;
    protected static final int EVENT_PAUSE = 3;
    protected static final int EVENT_NEW_INTENT = 6;
    protected static final int EVENT_ACTIVITY_RESULT = 7;
    protected static final int EVENT_PERMISSIONS_RESULT = 8;

    /**
     * getClass() returns the concrete subclass, so the annotation is looked up there, and
     * activities without it only log. Dispatch passes type 100, the class name, the event code and
     * then the callback's own arguments.
     */
    private void notifyLifeCycle(int event, Object... args) {
        NotifyLifeCycle notify = getClass().getAnnotation(NotifyLifeCycle.class);
        if (notify != null) {
            SDKRuntime.getInstance().dispatchEvent(100, getClass().getName(), event, args);
        }
    }

    protected static void removeCallback(ActivityCallback callback) {
        SDKRuntime.getInstance().removeListener(callback);
    }

    protected static void addCallbackWithFlag(ActivityCallback callback, int flags) {
        SDKRuntime.getInstance().addListenerWithFlag(callback, flags);
    }

    /**
     * Only activities created afterward pick up the new value, because it is read solely in
     * onCreate.
     */
    public static void setOrientation(int orientation) {
        BaseActivity.orientation = orientation;
        Logger.debug(TAG, "orientation set to " + BaseActivity.orientation);
    }

    private static void addCallback(ActivityCallback callback) {
        SDKRuntime.getInstance().addListener(callback);
    }

    public static void clearCallbacks() {
        // Finishes every SDK activity of the component centre, not just this one.
        SDKRuntime.getInstance().componentCenter.finishAll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(getClass().getSimpleName(), "onActivityResult...");
        // The request code, result code and intent are forwarded in that order as the event
        // arguments.
        notifyLifeCycle(EVENT_ACTIVITY_RESULT, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is applied right after super.onCreate, at every creation, including
        // recreation after a configuration change.
        setRequestedOrientation(orientation);
        SDKRuntime.getInstance().componentCenter.push(this);
        Logger.debug(getClass().getSimpleName(), "onCreate...");
        notifyLifeCycle(EVENT_CREATE, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so componentCenter no longer lists this activity while
        // destruction proceeds.
        SDKRuntime.getInstance().componentCenter.remove(this);
        super.onDestroy();
        Logger.debug(getClass().getSimpleName(), "onDestroy...");
        notifyLifeCycle(EVENT_DESTROY);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug(getClass().getSimpleName(), "onNewIntent...");
        notifyLifeCycle(EVENT_NEW_INTENT, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.debug(getClass().getSimpleName(), "onPause...");
        notifyLifeCycle(EVENT_PAUSE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Logger.debug(getClass().getSimpleName(), "onRequestPermissionsResult...");
        // The request code, permissions array and grant results are forwarded as the event
        // arguments.
        notifyLifeCycle(EVENT_PERMISSIONS_RESULT, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(getClass().getSimpleName(), "onResume...");
        notifyLifeCycle(EVENT_RESUME);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.debug(getClass().getSimpleName(), "onStart...");
        notifyLifeCycle(EVENT_START);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.debug(getClass().getSimpleName(), "onStop...");
        notifyLifeCycle(EVENT_STOP);
    }
}
