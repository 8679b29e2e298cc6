/*
 * Click handler that empties a SupportPlaceAutocompleteFragment's text by calling setText with an
 * empty string, whatever view was clicked.
 */
package com.galnotra.sdk;

import android.view.View;

import com.google.android.gms.location.places.ui.SupportPlaceAutocompleteFragment;

public final class SupportPlaceAutocompleteClearListener
   implements View.OnClickListener
{
   final SupportPlaceAutocompleteFragment fragment;

   public SupportPlaceAutocompleteClearListener(SupportPlaceAutocompleteFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view)
   {
      this.fragment.setText("");
   }
}
