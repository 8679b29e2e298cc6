package com.galnotra.sdk;

import android.view.View;

import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;

/**
 * Click handler that empties the autocomplete fragment's text.
 */
public final class PlaceAutocompleteClearListener
   implements View.OnClickListener
{
   final PlaceAutocompleteFragment fragment;

   public PlaceAutocompleteClearListener(PlaceAutocompleteFragment paramPlaceAutocompleteFragment)
   {
      this.fragment = paramPlaceAutocompleteFragment;
   }

   /**
    * Sets the text to an empty string; the clicked view is ignored.
    */
   @Override
   public final void onClick(View paramView)
   {
      this.fragment.setText("");
   }
}
