/*
 * Thread that posts the parameters built by resetQuickLogin to the reset-quick path.
 * LoginResetCallback is wrapped in a ProxyCheckRequestListener, which receives the same path and
 * parameters.
 */
package com.galnotra.sdk;

import java.util.Map;

final class LoginResetTask extends Thread {

   final BaseRemoteProxy owner;
   final RemoteCallback callback;
   final Map params;


   LoginResetTask(BaseRemoteProxy owner, RemoteCallback callback, Map params) {
      this.owner = owner;
      this.callback = callback;
      this.params = params;
   }

   @Override
   public final void run() {
      SDKRuntime.getInstance().getHttpEngine().postDefault(SdkConstants.HttpsConstants.PATH_RESET_QUICK, this.params, new ProxyCheckRequestListener(new LoginResetCallback(this), SdkConstants.HttpsConstants.PATH_RESET_QUICK, this.params));
   }
}
