package com.galnotra.sdk;

/**
 * Result of one of a group of requests told apart by operation id (the request's
 * SdkConstants.ResultCode); the data is {Boolean success, Integer code}.
 */
abstract class OperationStep extends ActivityCallback {

    protected abstract boolean accepts(int operationId);

    @Override
    protected final void onUpdate(int updateType, Object[] data) {
        // Other operations' events and data shorter than two elements are ignored.
        if (accepts(updateType) && data != null && data.length >= 2) {
            // Element 0 must be a Boolean and element 1 an Integer, the order notifyResult
            // dispatches; other types throw ClassCastException.
            if ((Boolean) data[0]) {
                onSuccess(updateType);
            } else {
                onFailure(updateType, (Integer) data[1]);
            }
        }
    }

    protected abstract void onSuccess(int operationId);

    protected abstract void onFailure(int operationId, int error);
}
