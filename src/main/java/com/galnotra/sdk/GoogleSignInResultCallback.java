/*
 * Starts the Google Sign-In activity once the API client delivers a result. The sign-in intent is
 * built from the strategy's client and launched from the strategy's activity with request code
 * 20001, which GoogleLoginActivityHandler matches. A missing intent, activity or client fails the
 * pre-login with ERR_UNKNOWN.
 */
package com.galnotra.sdk;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.galnotra.sdk.base.strategy.login.google.GoogleLoginStrategy;
import com.galnotra.sdk.common.constant.ErrorConstants;

public final class GoogleSignInResultCallback
        implements ResultCallback {

    final GoogleLoginStrategy strategy;

    public GoogleSignInResultCallback(GoogleLoginStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Follows the same steps as onResult but needs no result object.
     */
    private void startSignIn() {
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(GoogleLoginStrategy.getApiClient(this.strategy));
        if (intent == null) {
            this.strategy.notifyPreLoginFinish(false,
                    ErrorConstants.ERR_UNKNOWN, GoogleLoginStrategy.getLoginInfo(this.strategy));
        } else {
            Activity hostActivity = GoogleLoginStrategy.getActivity(this.strategy);
            if (hostActivity != null && GoogleLoginStrategy.getApiClient(this.strategy) != null) {
                hostActivity.startActivityForResult(intent, 20001);
            } else {
                this.strategy.notifyPreLoginFinish(false,
                        ErrorConstants.ERR_UNKNOWN, GoogleLoginStrategy.getLoginInfo(this.strategy));
            }
        }
    }

    @Override
    public final void onResult(Result result) {
        // The incoming result is not inspected; every result leads to a sign-in attempt.
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(GoogleLoginStrategy.getApiClient(this.strategy));
        if (intent == null) {
            this.strategy.notifyPreLoginFinish(false,
                    ErrorConstants.ERR_UNKNOWN, GoogleLoginStrategy.getLoginInfo(this.strategy));
        } else {
            Activity hostActivity = GoogleLoginStrategy.getActivity(this.strategy);
            // Both the activity and the client must be present to launch; if either is missing the
            // login fails with ERR_UNKNOWN instead of staying pending.
            if (hostActivity != null && GoogleLoginStrategy.getApiClient(this.strategy) != null) {
                hostActivity.startActivityForResult(intent, 20001);
            } else {
                this.strategy.notifyPreLoginFinish(false,
                        ErrorConstants.ERR_UNKNOWN, GoogleLoginStrategy.getLoginInfo(this.strategy));
            }
        }
    }
}
