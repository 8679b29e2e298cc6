package com.galnotra.sdk;

import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.constant.PayType;

/**
 * SDKObserver is an implementation of {@link ActivityCallback}.
 * The observer object is used to handle various events of lilith
 * sdk processing, such as login, account binding and the finishing
 * of payment.
 */
public abstract class SDKObserver extends ActivityCallback {

    @Override
    protected final void onUpdate(int updateType, Object[] data) {
        // Final, so subclasses override the hooks below instead. The casts and unboxing throw if
        // data does not have the element order and types read here.
        switch(updateType) {
            case 3:
                // A leading false Boolean means login failure. On success, data[0] is the Long
                // uid.
                if(data[0] instanceof Boolean && !(boolean)data[0]) {
                    onLoginFailed((LoginType)data[1], (int)data[2]);
                } else {
                    onLoginFinish((long)data[0], (String)data[1], (LoginType)data[2]);
                }
                break;
            case 4:
                onBindFinish((boolean)data[0], (long)data[1], (String)data[2], (LoginType)data[3]);
                break;
            case 5:
                onPayFinish((boolean)data[0], (int)data[1], (String)data[2], (PayType)data[3]);
                break;
            default:
                break;
        }
    	
    }

    /**
     * Handle the fail of login event. You can get the LoginType and
     * the failure code.
     */
    protected void onLoginFailed(LoginType type, int errorCode){

    }

    /**
     * Handle the success of login event. You can get the user id,
     * the token and the LoginType.
     */
    protected void onLoginFinish(long uid, String token, LoginType type){

    }

    /**
     * Handle the event of account bound is finished.
     */
    protected void onBindFinish(boolean successful, long uid, String token, LoginType type){

    }

    /**
     * Handle the event of payment has already finished. You can
     * get the payment information include if it is successful, the
     * PayType and the string of item Id.
     */
    protected void onPayFinish(boolean successful, int USDPrice ,String itemId, PayType type){

    }

}
