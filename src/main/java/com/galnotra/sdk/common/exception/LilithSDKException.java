package com.galnotra.sdk.common.exception;

/**
 * Unchecked error of the SDK: missing configuration, use before create, unsupported remote calls.
 */
public class LilithSDKException extends RuntimeException {

    /**
     * A RuntimeException, so no throws clause is needed anywhere it passes through.
     */
    public LilithSDKException(String message) {
        super(message);
    }

    public LilithSDKException(String message, Throwable cause) {
        super(message, cause);
    }
}
