/*
 * Turns the result of a Graph request into a login outcome. On failure, the error goes straight to
 * loginCallback. On success, the response's "id" is put into the stored parameters as user_id, and
 * a token is built from those parameters. The Bundle is changed in place, so the caller's Bundle
 * gains user_id too.
 */
package com.galnotra.sdk;

import android.os.Bundle;

import com.facebook.AccessToken;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccessTokenCallback implements GraphCallbacks.Callback {
  final Bundle parameters;
  final AccessToken.a loginCallback;
  final String applicationId;
  public AccessTokenCallback(Bundle bundle, AccessToken.a accessTokenLoginCallback, String applicationId) {
    parameters = bundle;
    loginCallback = accessTokenLoginCallback;
    this.applicationId = applicationId;
  }

  @Override
  public final void onFailure(AccessTokenException exception) {
    // Passes the exception through unchanged, and no token is built.
    loginCallback.onError(exception);
    return;
  }

  @Override
  public final void onSuccess(JSONObject json) {
    try {
      String userId = json.getString("id");
      parameters.putString("user_id", userId);
      // The token uses FACEBOOK_APPLICATION_WEB as its source and the current time.
      loginCallback.onSuccess(AccessToken.a(null, parameters, AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(), applicationId));
      return;
    } catch(JSONException e) {
      // A response without "id" lands here and fails the login.
      loginCallback.onError(new AccessTokenException("Unable to generate access token due to missing user id"));
      return;
    }
  }
}
