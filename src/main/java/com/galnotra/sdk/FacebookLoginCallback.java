/*
 * Receives the HTTPS response for the sent Facebook login token and records the outcome in the
 * manager's state. Each response or error first replaces the state with a fresh State object, so
 * no earlier outcome survives. The new state is then updated: -2 for a network error, -1 for an
 * unparsable body, the server's code for a failed response, and 0 for success.
 */
package com.galnotra.sdk;

import android.os.Bundle;

import com.galnotra.sdk.base.strategy.login.facebook.FacebookLoginManager;

public final class FacebookLoginCallback implements HttpsEngine.ResponseListener {

   final FacebookLoginManager manager;


   public FacebookLoginCallback(FacebookLoginManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onError(int code, Exception error, Bundle extras) {
      FacebookLoginManager.setState(this.manager, new FacebookLoginManager.State());
      FacebookLoginManager.getState(this.manager).update(false, -2);
   }

   @Override
   public final void onResponse(int code, String body, Bundle extras) {
      FacebookLoginManager.setState(this.manager, new FacebookLoginManager.State());
      HttpsEngine.JsonResponse response = HttpsEngine.JsonResponse.parse(body);
      if(response == null) {
         FacebookLoginManager.getState(this.manager).update(false, -1);
      } else if(!response.isSuccess()) {
         FacebookLoginManager.getState(this.manager).update(false, response.code);
      } else {
         Logger.info("FacebookLoginManager", "login token sent success");
         FacebookLoginManager.getState(this.manager).update(true, 0);
      }

   }
}
