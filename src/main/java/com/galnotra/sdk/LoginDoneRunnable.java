/*
 * When run, casts the strategy's target to PreLoginListener and calls onPreLoginSuccess with no
 * arguments; the stored code and extras are not given to it. The cast throws if the target is not
 * such a listener.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;

import java.util.Map;

public final class LoginDoneRunnable implements Runnable {

   final BaseLoginStrategy strategy;
   final Map extras;
   final int code;


   public LoginDoneRunnable(BaseLoginStrategy strategy, int code, Map extras) {
      this.strategy = strategy;
      this.code = code;
      this.extras = extras;
   }

   @Override
   public final void run() {
      BaseLoginStrategy.PreLoginListener listener = (BaseLoginStrategy.PreLoginListener)BaseLoginStrategy.getTarget(this.strategy);
      listener.onPreLoginSuccess();
   }
}
