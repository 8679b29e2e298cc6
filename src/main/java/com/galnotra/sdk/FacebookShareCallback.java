/*
 * Completion handler used when preparing a Facebook Like control. If a helper arrives, it is shown
 * in the stored activity with standard style, inline auxiliary position, centred alignment, and
 * the stored object id and type. An error is logged when the strategy has a share error handler.
 * After that, whatever the outcome, the action callback, if set, receives failure with -1.
 */
package com.galnotra.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.share.widget.LikeView;
import com.galnotra.sdk.base.strategy.login.facebook.FacebookLoginStrategy;
import com.galnotra.sdk.common.constant.LoginType;

public final class FacebookShareCallback implements LikeHelper.Callback {

   final FacebookLoginStrategy strategy;
   final String objectId;
   final LikeView.e objectType;
   final Activity activity;


   public FacebookShareCallback(FacebookLoginStrategy strategy, String objectId, LikeView.e objectType, Activity activity) {
      this.strategy = strategy;
      this.objectId = objectId;
      this.objectType = objectType;
      this.activity = activity;
   }

   @Override
   public final void onComplete(LikeHelper helper, AccessTokenException error) {
      if(helper != null) {
         Bundle params = new Bundle();
         params.putString("style", LikeView.g.STANDARD.toString());
         params.putString("auxiliary_position", LikeView.a.INLINE.toString());
         params.putString("horizontal_alignment", LikeView.b.CENTER.toString());
         params.putString("object_id", GraphCallbacks.orDefault(this.objectId, ""));
         // objectType is dereferenced without a check, so it must be non-null whenever a helper
         // arrives.
         params.putString("object_type", this.objectType.toString());
         helper.show(this.activity, null, params);
      }

      if(error != null && FacebookLoginStrategy.getShareErrorHandler(this.strategy) != null) {
         Logger.error(((LoginType)FacebookLoginStrategy.getShareErrorLoginType(this.strategy)).name(), "Share error...", error);
      }

      if(FacebookLoginStrategy.getActionCallback(this.strategy) != null) {
         FacebookLoginStrategy.getActionCallback(this.strategy).onActionResult(false, -1, null);
      }

   }
}
