/*
 * Click handler for a login view. The strategy's optional click listener is asked first, and login
 * starts only when there is no listener or its onViewClick returns false, so returning true
 * consumes the click.
 */
package com.galnotra.sdk;

import android.view.View;

import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;

public final class LoginClickListener implements View.OnClickListener {

   final BaseLoginStrategy strategy;


   public LoginClickListener(BaseLoginStrategy strategy) {
      this.strategy = strategy;
   }

   @Override
   public final void onClick(View view) {
      if(this.strategy.clickListener != null) {
         if(!this.strategy.clickListener.onViewClick(view)) {
            this.strategy.startLogin();
         }
      } else {
         this.strategy.startLogin();
      }
   }
}
