/*
 * Tracks the result of a version check as a small state machine. VersionCheckTask moves it from
 * NONE to LOADING through startLoading, and VersionResponseListener then sets SUCCESS with an
 * UpgradeInfo or ERROR with a code and message. attachListener replays a stored result at once or
 * starts a check when none has run, and later results go to the listener, which is held weakly.
 * Listener callbacks run while the lock is held, on the caller's thread.
 */
package com.galnotra.sdk;

import java.lang.ref.WeakReference;

public final class VersionManager extends BaseManager {

    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;
    /**
     * Volatile, and every write to it happens inside a synchronized method.
     */
    private volatile int state;
    private UpgradeInfo upgradeInfo;
    private int errorCode;
    private String errorMessage;
    /**
     * Null until the first attachListener; once the listener is collected, results are stored but
     * not delivered.
     */
    private WeakReference<UpgradeListener> listener;

    private void setState(int state) {
        this.state = state;
    }

    private UpgradeListener getListener() {
        return listener != null ? listener.get() : null;
    }

    /**
     * Called from onCreate, it clears any earlier result, so the next attachListener starts a
     * fresh check.
     */
    private synchronized void reset() {
        state = STATE_NONE;
        upgradeInfo = null;
        errorCode = 0;
        errorMessage = null;
    }

    synchronized void startLoading() {
        setState(STATE_LOADING);
        upgradeInfo = null;
        errorCode = 0;
        errorMessage = null;
    }

    /**
     * VersionResponseListener passes -2 for a transport failure, -1 for an unreadable body, and
     * otherwise the server's code and message.
     */
    synchronized void setError(int code, String error) {
        setState(STATE_ERROR);
        errorCode = code;
        errorMessage = error;
        UpgradeListener listener = getListener();
        if (listener != null) {
            listener.onError(errorCode, errorMessage);
        }
    }

    @Override
    public final void onCreate() {
        reset();
    }

    @Override
    public final void onDestroy() {

    }

    /**
     * A null listener is ignored and the previous one is kept; a new listener replaces the old
     * one. In the LOADING state only the reference is stored, and the result arrives later through
     * setUpgradeInfo or setError.
     */
    public final synchronized void attachListener(UpgradeListener listener) {
        if (listener != null) {
            this.listener = new WeakReference<>(listener);
            switch (state) {
                case STATE_SUCCESS:
                    listener.onUpgradeInfo(upgradeInfo);
                    break;
                case STATE_ERROR:
                    listener.onError(errorCode, errorMessage);
                    break;
                case STATE_NONE:
                    checkVersion();
                    break;
                default:
                    break;
            }
        }
    }

    synchronized void setUpgradeInfo(UpgradeInfo upgradeInfo) {
        setState(STATE_SUCCESS);
        this.upgradeInfo = upgradeInfo;
        UpgradeListener listener = getListener();
        if (listener != null) {
            listener.onUpgradeInfo(upgradeInfo);
        }
    }

    /**
     * Not synchronized and does not look at the state: each call posts a new task to the sub
     * handler, so it can run a check again even after a result exists.
     */
    public final void checkVersion() {
        SDKRuntime.getInstance().getThreadManager().getSubHandler().post(new VersionCheckTask(this));
    }

    public interface UpgradeListener {
        void onUpgradeInfo(UpgradeInfo info);

        void onError(int code, String error);
    }

    /**
     * Fields stay false or null when the response omits the matching key.
     */
    public static final class UpgradeInfo {
        public boolean upgrade;
        public boolean notify;
        public String message;
        public String url;

        public final boolean isUpgrade() {
            return upgrade;
        }

        public final boolean isNotify() {
            return notify;
        }

        public final String getMessage() {
            return message;
        }

        public final String getUrl() {
            return url;
        }


    }


}
