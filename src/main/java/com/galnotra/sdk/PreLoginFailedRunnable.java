/*
 * Reports pre-login failure by casting the strategy's host to PreLoginListener and calling
 * onPreLoginFailed with the stored code; only the code is passed. The cast throws if the host is
 * not such a listener.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;

import java.util.Map;

public final class PreLoginFailedRunnable implements Runnable {

   final BaseLoginStrategy strategy;
   final Map extras;
   final int code;


   public PreLoginFailedRunnable(BaseLoginStrategy strategy, int code, Map extras) {
      this.strategy = strategy;
      this.code = code;
      this.extras = extras;
   }

   @Override
   public final void run() {
      BaseLoginStrategy.PreLoginListener listener = (BaseLoginStrategy.PreLoginListener)BaseLoginStrategy.getHost(this.strategy);
      listener.onPreLoginFailed(this.code);
   }
}
