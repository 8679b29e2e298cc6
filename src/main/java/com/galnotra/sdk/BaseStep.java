package com.galnotra.sdk;

/**
 * Listens for the result of one account request. The request's handler dispatches the event
 * {@link #getEvent()} (a SdkConstants.ResultCode) with data {Boolean success, Integer code} on the
 * main thread; this base serves the bind request.
 */
public abstract class BaseStep extends ActivityCallback {

    protected int getEvent() {
        return SdkConstants.ResultCode.REQUEST_BIND;
    }

    @Override
    protected final void onUpdate(int updateType, Object[] data) {
        // Other events and arrays shorter than two are ignored.
        if (updateType == getEvent() && data != null && data.length >= 2) {
            if ((Boolean) data[0]) {
                onSuccess();
            } else {
                // The casts assume {Boolean, Integer}: other types throw ClassCastException, and
                // nulls throw NullPointerException.
                onFailure((Integer) data[1]);
            }
        }
    }

    protected abstract void onSuccess();

    protected abstract void onFailure(int error);
}
