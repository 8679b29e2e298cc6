/*
 * Maps the outcome of the quick-login reset request to the caller's RemoteCallback through
 * sendResult. A transport error gives -2 with "Network err", an unparsable body gives -1 with "Err
 * unknown", a server failure passes on its own code and message, and success gives 0 with
 * "Success".
 */
package com.galnotra.sdk;

import android.os.Bundle;

final class LoginResetCallback implements HttpsEngine.ResponseListener {

   final LoginResetTask task;


   LoginResetCallback(LoginResetTask task) {
      this.task = task;
   }

   @Override
   public final void onError(int code, Exception error, Bundle extras) {
      BaseRemoteProxy.sendResult(this.task.callback, false, -2, "Network err", null);
   }

   @Override
   public final void onResponse(int code, String body, Bundle extras) {
      HttpsEngine.JsonResponse response = HttpsEngine.JsonResponse.parse(body);
      if(response == null) {
         BaseRemoteProxy.sendResult(this.task.callback, false, -1, "Err unknown", null);
      } else if(!response.isSuccess()) {
         BaseRemoteProxy.sendResult(this.task.callback, false, response.code, response.message, null);
      } else {
         BaseRemoteProxy.sendResult(this.task.callback, true, 0, "Success", null);
      }

   }
}
