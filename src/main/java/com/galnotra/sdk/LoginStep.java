package com.galnotra.sdk;

/**
 * Result of a login request (quick, account, third party or auto login).
 */
public abstract class LoginStep extends BaseStep {

    @Override
    protected final int getEvent() {
        // Final: register answers dispatch REQUEST_REGISTER, so they do not reach these steps.
        return SdkConstants.ResultCode.REQUEST_LOGIN;
    }
}
