package com.galnotra.sdk;

/**
 * The outcome of a billing operation: the Play response code (0 is success; negative codes are the
 * helper's own) and a message.
 */
public final class BillingResult {
    public int response;
    public String message;

    public BillingResult(int response, String message) {
        this.response = response;
        // A blank message becomes "response 5"; otherwise the code is appended, e.g. "Setup
        // successful. (response: 0)".
        this.message = message == null || message.trim().length() == 0
                ? "response " + response : message + " (response: " + response + ")";
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }
}
