/*
 * Read-only iterator over the keys of the map that EventParams.a returns for the given params. The
 * key iterator is taken once at construction, next returns each key as an Object, and remove
 * always throws UnsupportedOperationException.
 */
package com.galnotra.sdk;

import com.google.android.gms.measurement.internal.EventParams;

import java.util.Iterator;

public final class EventParamsKeyIterator
   implements Iterator
{
   Iterator<String> keys;
   final EventParams params;

   public EventParamsKeyIterator(EventParams params)
   {
      this.params = params;
      this.keys = EventParams.a(params).keySet().iterator();
   }

   private String nextKey()
   {
      return this.keys.next();
   }

   @Override
   public final boolean hasNext()
   {
      return this.keys.hasNext();
   }

   @Override
   public final Object next()
   {
      return this.keys.next();
   }

   @Override
   public final void remove()
   {
      throw new UnsupportedOperationException("Remove not supported");
   }
}
