/*
 * Ties Google Sign-In to the host activity's lifecycle. Activity results for sign-in requests
 * become pre-login outcomes on the strategy, and on destroy the API client is disconnected and the
 * SDK listener removed. On success the account id and ID token go into the strategy's login info
 * map and its two extras bundles before success is reported, so the map passed to
 * notifyPreLoginFinish already holds them.
 */
package com.galnotra.sdk;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.galnotra.sdk.base.strategy.login.google.GoogleLoginStrategy;
import com.galnotra.sdk.common.constant.ErrorConstants;

public final class GoogleLoginActivityHandler
        extends BaseLifeCycleObserver {

    final GoogleLoginStrategy strategy;

    public GoogleLoginActivityHandler(GoogleLoginStrategy strategy, String tag) {
        super(tag);
        this.strategy = strategy;
    }

    @Override
    protected final void onDestroyEvent() {
        // The null checks let destroy run even when no client or listener was set on the strategy.
        if (GoogleLoginStrategy.getApiClient(this.strategy) != null) {
            GoogleLoginStrategy.getApiClient(this.strategy).disconnect();
        }
        if (GoogleLoginStrategy.getSdkListener(this.strategy) != null) {
            SDKRuntime.getInstance().removeListener(
                    GoogleLoginStrategy.getSdkListener(this.strategy));
        }
    }

    @Override
    protected final void onActivityResultEvent(int requestCode, int resultCode, Intent data) {
        // 20001 is the request code GoogleSignInResultCallback starts the sign-in intent with; in
        // this branch the result is read from the intent and resultCode is not checked.
        if (requestCode == 20001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result == null) {
                // A missing result and a successful result without an account both end as
                // ERR_UNKNOWN failures.
                this.strategy.notifyPreLoginFinish(false,
                        ErrorConstants.ERR_UNKNOWN, GoogleLoginStrategy.getLoginInfo(this.strategy));
            } else if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                if (account == null) {
                    this.strategy.notifyPreLoginFinish(false,
                            ErrorConstants.ERR_UNKNOWN, GoogleLoginStrategy.getLoginInfo(this.strategy));
                } else {
                    String userId = account.getId();
                    String idToken = account.getIdToken();
                    // player_id and pass carry the id and the token in the login info map, which
                    // is the map handed to notifyPreLoginFinish below.
                    GoogleLoginStrategy.getLoginInfo(this.strategy)
                            .put("player_id", userId);
                    GoogleLoginStrategy.getLoginInfo(this.strategy)
                            .put("pass", idToken);

                    GoogleLoginStrategy.getExtras(this.strategy)
                            .putString("third_party_open_id", userId);
                    GoogleLoginStrategy.getSavedExtras(this.strategy)
                            .putString("third_party_access_token", idToken);

                    this.strategy.notifyPreLoginFinish(true,
                            ErrorConstants.ERR_SUCCESS, GoogleLoginStrategy.getLoginInfo(this.strategy));
                }
            } else {
                // A result that is not a success passes its status to the strategy, which decides
                // how to report it.
                GoogleLoginStrategy.handleStatusFor(this.strategy, result.getStatus());
            }
        } else if (requestCode == 20002) {
            // For 20002 any result other than RESULT_OK is reported as a user cancel; RESULT_OK
            // has the strategy connect the client again.
            if (resultCode != Activity.RESULT_OK) {
                this.strategy.notifyPreLoginFinish(false,
                        ErrorConstants.ERR_LOGIN_THIRD_PARTY_USER_CANCELED, GoogleLoginStrategy.getLoginInfo(this.strategy));
            } else {
                GoogleLoginStrategy.connectClientFor(this.strategy);
            }
        }
    }
}
