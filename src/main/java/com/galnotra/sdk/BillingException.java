package com.galnotra.sdk;

/**
 * Thrown by a synchronous billing call that fails; it carries the failing result.
 */
public final class BillingException extends Exception {
    private final BillingResult result;

    public BillingException(BillingResult result) {
        // The message already carries the response code, as BillingResult builds it; a null result
        // throws here.
        super(result.message);
        this.result = result;
    }

    public BillingException(int response, String message) {
        this(new BillingResult(response, message));
    }

    public BillingResult getResult() {
        return result;
    }
}
