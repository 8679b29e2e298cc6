/*
 * Runs on a pool thread to decode a bitmap from an activity-result Intent. A null bitmap reports
 * failure with -1 to the strategy's action callback, directly from this worker thread. Otherwise
 * it posts a FacebookSharePhotoRunnable carrying the bitmap to the main looper.
 */
package com.galnotra.sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.galnotra.sdk.base.strategy.login.facebook.FacebookLoginStrategy;

final class FacebookPhotoTask implements Runnable {

   final FacebookResultHandler owner;
   final Intent data;


   FacebookPhotoTask(FacebookResultHandler owner, Intent data) {
      this.owner = owner;
      this.data = data;
   }

   @Override
   public final void run() {
      Bitmap bitmap = BitmapUtils.loadImageFromIntent(FacebookLoginStrategy.getActivity(this.owner.strategy), this.data);
      if(bitmap == null) {
         if(FacebookLoginStrategy.getActionCallback(this.owner.strategy) != null) {
            FacebookLoginStrategy.getActionCallback(this.owner.strategy).onActionResult(false, -1, null);
         }
      } else {
         (new Handler(Looper.getMainLooper())).post(new FacebookSharePhotoRunnable(this, bitmap));
      }

   }
}
