/*
 * Lifecycle observer that forwards activity results to the Facebook strategy's callback manager
 * and cleans up when the activity is destroyed. Each result goes to the callback manager first.
 * Any exception there is caught and logged so that the switch below still runs. Request code 1001
 * then sends the result Intent to the runtime's thread pool as a FacebookPhotoTask. On destroy,
 * the strategy's lifecycle callback is removed from the runtime's listeners.
 */
package com.galnotra.sdk;

import android.content.Intent;

import com.galnotra.sdk.base.strategy.login.facebook.FacebookLoginStrategy;
import com.galnotra.sdk.common.constant.LoginType;

public final class FacebookResultHandler extends BaseLifeCycleObserver {

   final FacebookLoginStrategy strategy;


   public FacebookResultHandler(FacebookLoginStrategy strategy, String name) {
      super(name);
      this.strategy = strategy;
   }

   @Override
   protected final void onDestroyEvent() {
      if(FacebookLoginStrategy.getLifeCycleCallback(this.strategy) != null) {
         SDKRuntime.getInstance().removeListener(FacebookLoginStrategy.getLifeCycleCallback(this.strategy));
      }

   }

   @Override
   protected final void onActivityResultEvent(int requestCode, int resultCode, Intent data) {
      if(FacebookLoginStrategy.getCallbackManager(this.strategy) != null) {
         try {
            FacebookLoginStrategy.getCallbackManager(this.strategy).a(requestCode, resultCode, data);
         } catch (Exception e) {
            if(FacebookLoginStrategy.getLogger(this.strategy) != null) {
               // Logging is gated on the strategy's logger, and the entry is tagged with its login
               // type name.
               Logger.error(((LoginType)FacebookLoginStrategy.getLoginType(this.strategy)).name(), "callback handle failed...", e);
            }
         }
      }

      switch(requestCode) {
      case 1001:
         // Image loading from the Intent runs on a pool thread instead of this callback's thread.
         SDKRuntime.getInstance().getThreadManager().getThreadPool().execute(new FacebookPhotoTask(this, data));
         break;
      default:
         break;
      }
   }
}
