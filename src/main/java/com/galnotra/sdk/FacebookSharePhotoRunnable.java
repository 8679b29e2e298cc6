/*
 * Main-thread step of photo sharing. It wraps the decoded bitmap into SharePhotoContent, shows
 * that content through ShareDialogHelper on the strategy's share activity, recycles the bitmap,
 * and reports success with code 0 to the action callback when one is set.
 */
package com.galnotra.sdk;

import android.graphics.Bitmap;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.galnotra.sdk.base.strategy.login.facebook.FacebookLoginStrategy;

final class FacebookSharePhotoRunnable implements Runnable {

   final FacebookPhotoTask photoTask;
   final Bitmap bitmap;


   FacebookSharePhotoRunnable(FacebookPhotoTask photoTask, Bitmap bitmap) {
      this.photoTask = photoTask;
      this.bitmap = bitmap;
   }

   @Override
   public final void run() {
      SharePhoto photo = (new SharePhoto.a()).a(this.bitmap).d();
      SharePhotoContent content = (new SharePhotoContent.a()).a(photo).b();
      ShareDialogHelper.showPhotoContent(FacebookLoginStrategy.getShareActivity(this.photoTask.owner.strategy), content);
      // Once recycled, the bitmap cannot be drawn again, so no code after this line may use it.
      this.bitmap.recycle();
      if(FacebookLoginStrategy.getActionCallback(this.photoTask.owner.strategy) != null) {
         FacebookLoginStrategy.getActionCallback(this.photoTask.owner.strategy).onActionResult(true, 0, null);
      }

   }
}
