package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the login manager.
 * Written from the calls in com.galnotra.sdk; no real Facebook service or token is involved.
 */

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;

import java.util.Collection;

/**
 * logIn opens the account screen for a result; the result gives a token for the account chosen
 * to the callback registered for it.
 */
public final class FacebookLoginHelper {

    public static final int REQUEST_LOGIN = 64206;

    private static final FacebookLoginHelper INSTANCE = new FacebookLoginHelper();

    public static FacebookLoginHelper getInstance() {
        return INSTANCE;
    }

    public static void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager callbackManager, final LoginResultCallback<LoginResultWrapper> callback) {
        if (callbackManager == null) {
            return;
        }
        callbackManager.register(REQUEST_LOGIN, new CallbackManager.ResultHandler() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                String userId = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_USER_ID);
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (resultCode != Activity.RESULT_OK || userId == null) {
                    callback.onError(new AccessTokenException("Login failed, result " + resultCode));
                } else {
                    AccessToken token = AccessToken.issue(userId,
                            SDKRuntime.getInstance().getReadableConfig().getString("lilith_sdk_facebook_app_id"));
                    AccessToken.setCurrentAccessToken(token);
                    callback.onSuccess(new LoginResultWrapper(token));
                }
                return true;
            }
        });
    }

    public void logIn(Activity activity, Collection<String> permissions) {
        // The permissions are ignored here, while the Facebook SDK's login asks the player to
        // grant them.
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), REQUEST_LOGIN);
    }
}
