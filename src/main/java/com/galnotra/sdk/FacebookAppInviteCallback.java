/*
 * Turns Facebook app-invite outcomes into calls on the login strategy's action callback, and each
 * path acts only when that callback is set. Cancel and error report failure with -1, and error
 * also logs. A non-null result reports success with the value under "didComplete" as
 * share_target_count. A null result reports failure.
 */
package com.galnotra.sdk;

import android.os.Bundle;

import com.galnotra.sdk.base.strategy.login.facebook.FacebookLoginStrategy;
import com.galnotra.sdk.common.constant.LoginType;

public final class FacebookAppInviteCallback implements LoginResultCallback {

   final FacebookLoginStrategy strategy;


   public FacebookAppInviteCallback(FacebookLoginStrategy strategy) {
      this.strategy = strategy;
   }

   /**
    * Follows the same rules as onSuccess, but takes an already typed result.
    */
   private void handleInviteResult(AppInviteHelper.Result result) {
      if(result != null) {
         if(FacebookLoginStrategy.getActionCallback(this.strategy) != null) {
            Bundle extras = new Bundle();
            Bundle data = result.getData();
            boolean completed;
            // Success is sent only when the data contains "didComplete". If the key is missing or
            // the data is null, the callback receives neither success nor failure.
            if(data != null) {
               completed = data.containsKey("didComplete");
            } else {
               completed = false;
            }

            if(completed) {
               // Read with getInt, so a value of another type stored under that key yields 0.
               extras.putInt("share_target_count", data.getInt("didComplete"));
               FacebookLoginStrategy.getActionCallback(this.strategy).onActionResult(true, 0, extras);
            }
         }
      } else if(FacebookLoginStrategy.getActionCallback(this.strategy) != null) {
         FacebookLoginStrategy.getActionCallback(this.strategy).onActionResult(false, -1, null);
      }

   }

   @Override
   public final void onCancel() {
      if(FacebookLoginStrategy.getActionCallback(this.strategy) != null) {
         FacebookLoginStrategy.getActionCallback(this.strategy).onActionResult(false, -1, null);
      }

   }

   @Override
   public final void onError(AccessTokenException error) {
      // The error is logged only when the strategy has an app-invite error handler, and the log is
      // tagged with the name of its error login type. The failure is sent to the callback whether
      // or not the error was logged.
      if(FacebookLoginStrategy.getAppInviteErrorHandler(this.strategy) != null) {
         Logger.error(((LoginType)FacebookLoginStrategy.getAppInviteErrorLoginType(this.strategy)).name(), "fb app invite error...", error);
      }

      if(FacebookLoginStrategy.getActionCallback(this.strategy) != null) {
         FacebookLoginStrategy.getActionCallback(this.strategy).onActionResult(false, -1, null);
      }

   }

   @Override
   public final void onSuccess(Object value) {
      // The cast throws if the value is of another type. Null passes the cast and is reported as a
      // failure.
      AppInviteHelper.Result result = (AppInviteHelper.Result)value;
      if(result != null) {
         if(FacebookLoginStrategy.getActionCallback(this.strategy) != null) {
            Bundle extras = new Bundle();
            Bundle data = result.getData();
            boolean completed;
            if(data != null) {
               completed = data.containsKey("didComplete");
            } else {
               completed = false;
            }

            if(completed) {
               extras.putInt("share_target_count", data.getInt("didComplete"));
               FacebookLoginStrategy.getActionCallback(this.strategy).onActionResult(true, 0, extras);
            }
         }
      } else if(FacebookLoginStrategy.getActionCallback(this.strategy) != null) {
         FacebookLoginStrategy.getActionCallback(this.strategy).onActionResult(false, -1, null);
      }

   }
}
