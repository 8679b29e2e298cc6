/*
 * Click handler that, whatever view was clicked, calls the static PlaceAutocompleteFragment.a on
 * the fragment given at construction.
 */
package com.galnotra.sdk;

import android.view.View;

import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;

public final class PlaceAutocompleteDismissListener
   implements View.OnClickListener
{
   final PlaceAutocompleteFragment fragment;

   public PlaceAutocompleteDismissListener(PlaceAutocompleteFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view)
   {
      PlaceAutocompleteFragment.a(this.fragment);
   }
}
