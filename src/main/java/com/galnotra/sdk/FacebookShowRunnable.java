/*
 * Starts Facebook login with the strategy's permissions on its host activity. It does nothing if
 * that activity is null at the moment it runs.
 */
package com.galnotra.sdk;

import android.app.Activity;

import com.galnotra.sdk.base.strategy.login.facebook.FacebookLoginStrategy;

public final class FacebookShowRunnable implements Runnable {

   final FacebookLoginStrategy strategy;


   public FacebookShowRunnable(FacebookLoginStrategy strategy) {
      this.strategy = strategy;
   }

   @Override
   public final void run() {
      Activity activity = FacebookLoginStrategy.getHostActivity(this.strategy);
      if(activity != null) {
         FacebookLoginHelper.getInstance().logIn(activity, FacebookLoginStrategy.getPermissions());
      }

   }
}
