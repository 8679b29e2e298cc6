package com.galnotra.sdk;

/**
 * Result of a request that sends a verification code (login, find password, associate).
 */
public abstract class SendVerifyStep extends OperationStep {

    @Override
    protected final boolean accepts(int operationId) {
        // A new send-code result code has to be added here, or its result is not accepted by this
        // step.
        return operationId == SdkConstants.ResultCode.REQUEST_SEND_CODE_LOGIN
                || operationId == SdkConstants.ResultCode.REQUEST_SEND_CODE_FIND_PASS
                || operationId == SdkConstants.ResultCode.REQUEST_SEND_CODE_ASSOCIATE;
    }
}
