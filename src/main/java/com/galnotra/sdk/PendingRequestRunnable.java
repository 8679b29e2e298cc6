/*
 * Dispatches finished graph responses. Each pair's first element is cast to GraphRequest.b and
 * called with its paired response. Only after every pair has been handled does each batch callback
 * receive onFinished. An element of another type fails the cast and ends the run.
 */
package com.galnotra.sdk;

import android.util.Pair;

import com.facebook.GraphRequest;

import java.util.ArrayList;

public final class PendingRequestRunnable implements Runnable {

   final RequestBatch request;
   final ArrayList callbacks;


   public PendingRequestRunnable(ArrayList callbacks, RequestBatch request) {
      this.callbacks = callbacks;
      this.request = request;
   }

   @Override
   public final void run() {
      for(Pair pair : (ArrayList<Pair>)this.callbacks) {
         ((GraphRequest.b)pair.first).a((FacebookGraphResponse)pair.second);
      }

      for(RequestBatch.Callback callback : this.request.getCallbacks()) {
         callback.onFinished();
      }

   }
}
