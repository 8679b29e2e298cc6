/*
 * Translates Facebook game-request outcomes into the login strategy's action callback, and each
 * path acts only when that callback is set. Any non-null result counts as success, with
 * share_target_count set to the number of request ids, or 0 when the list is null. A null result,
 * a cancel or an error reports failure with -1. Errors are also logged when the strategy has a
 * game-request error handler.
 */
package com.galnotra.sdk;

import android.os.Bundle;

import com.galnotra.sdk.base.strategy.login.facebook.FacebookLoginStrategy;
import com.galnotra.sdk.common.constant.LoginType;

import java.util.List;

public final class FacebookGameRequestCallback implements LoginResultCallback {

   final FacebookLoginStrategy strategy;


   public FacebookGameRequestCallback(FacebookLoginStrategy strategy) {
      this.strategy = strategy;
   }

   /**
    * Follows the same rules as onSuccess, but takes an already typed result.
    */
   private void handleRequestResult(GameRequestHelper.Result result) {
      if(result != null) {
         if(FacebookLoginStrategy.getActionCallback(this.strategy) != null) {
            List<String> requestIds = result.getRequestIds();
            int count;
            if(requestIds != null) {
               count = requestIds.size();
            } else {
               count = 0;
            }

            Bundle extras = new Bundle();
            // For example, three request ids give share_target_count 3. Success is still sent when
            // the count is 0.
            extras.putInt("share_target_count", count);
            FacebookLoginStrategy.getActionCallback(this.strategy).onActionResult(true, 0, extras);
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
      // Logging is gated on the game-request error handler, while the tag comes from the error
      // login type. The failure is sent either way.
      if(FacebookLoginStrategy.getGameRequestErrorHandler(this.strategy) != null) {
         Logger.error(((LoginType)FacebookLoginStrategy.getGameRequestErrorLoginType(this.strategy)).name(), "fb game request error...", error);
      }

      if(FacebookLoginStrategy.getActionCallback(this.strategy) != null) {
         FacebookLoginStrategy.getActionCallback(this.strategy).onActionResult(false, -1, null);
      }

   }

   @Override
   public final void onSuccess(Object value) {
      // The cast throws on a value of another type. Null passes the cast and is reported as a
      // failure.
      GameRequestHelper.Result result = (GameRequestHelper.Result)value;
      if(result != null) {
         if(FacebookLoginStrategy.getActionCallback(this.strategy) != null) {
            List<String> requestIds = result.getRequestIds();
            int count;
            if(requestIds != null) {
               count = requestIds.size();
            } else {
               count = 0;
            }

            Bundle extras = new Bundle();
            extras.putInt("share_target_count", count);
            FacebookLoginStrategy.getActionCallback(this.strategy).onActionResult(true, 0, extras);
         }
      } else if(FacebookLoginStrategy.getActionCallback(this.strategy) != null) {
         FacebookLoginStrategy.getActionCallback(this.strategy).onActionResult(false, -1, null);
      }

   }
}
