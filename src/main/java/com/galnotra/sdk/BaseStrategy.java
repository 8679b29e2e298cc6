/*
 * Base for strategies that pair an enum type tag with a data payload and hold their activity only
 * weakly. getActivity therefore returns null once the activity has been collected, and subclasses
 * must check for that.
 */
package com.galnotra.sdk;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class BaseStrategy<T extends Object, S extends Enum> {

   private WeakReference<Activity> activityRef;
   protected T data;
   protected S type;


   public BaseStrategy(Activity activity, S type, T data) {
      this.activityRef = new WeakReference(activity);
      this.data = data;
      this.type = type;
   }

   protected final Activity getActivity() {
      Activity activity;
      if(this.activityRef == null) {
         activity = null;
      } else {
         activity = this.activityRef.get();
      }

      return activity;
   }

   public S getType() {
      return this.type;
   }
}
