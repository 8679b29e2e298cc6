package com.galnotra.sdk;

/**
 * Result of a register request.
 */
public abstract class RegisterStep extends BaseStep {

    /**
     * Final, so every register result reports under REQUEST_REGISTER.
     */
    @Override
    protected final int getEvent() {
        return SdkConstants.ResultCode.REQUEST_REGISTER;
    }
}
