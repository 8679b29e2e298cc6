/*
 * Click handler that empties a PlaceAutocompleteFragment's text by calling setText with an empty
 * string, whatever view was clicked.
 */
package com.galnotra.sdk;

import android.view.View;

import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;

public final class PlaceAutocompleteClearListener
   implements View.OnClickListener
{
   final PlaceAutocompleteFragment fragment;

   public PlaceAutocompleteClearListener(PlaceAutocompleteFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view)
   {
      this.fragment.setText("");
   }
}
