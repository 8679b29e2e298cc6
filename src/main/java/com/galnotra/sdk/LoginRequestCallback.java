package com.galnotra.sdk;

import android.os.Bundle;

import java.util.Map;

/**
 * Answer of a register request: the new account is logged in as after a login, and the register
 * event is dispatched.
 */
public final class LoginRequestCallback extends LoginResponseCallback {

    public LoginRequestCallback(LoginHandler handler, Map<String, String> requestParams, Bundle extra) {
        super(handler, requestParams, extra);
    }

    @Override
    protected int getEvent() {
        // Only the event differs; the user is stored and made current as for a login.
        return SdkConstants.ResultCode.REQUEST_REGISTER;
    }
}
