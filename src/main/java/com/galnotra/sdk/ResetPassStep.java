package com.galnotra.sdk;

/**
 * Result of a find-password request (code check or reset).
 */
public abstract class ResetPassStep extends OperationStep {

    @Override
    protected final boolean accepts(int operationId) {
        // Only these two result codes reach this step; every other code is left to other steps.
        return operationId == SdkConstants.ResultCode.REQUEST_FIND_PASS_RESET
                || operationId == SdkConstants.ResultCode.REQUEST_FIND_PASS_CHECK;
    }
}
