/*
 * Click handler that, whatever view was clicked, calls the static
 * SupportPlaceAutocompleteFragment.zza on the fragment given at construction. The non-support
 * listener calls .a instead.
 */
package com.galnotra.sdk;

import android.view.View;

import com.google.android.gms.location.places.ui.SupportPlaceAutocompleteFragment;

public final class SupportPlaceAutocompleteDismissListener
   implements View.OnClickListener
{
   final SupportPlaceAutocompleteFragment fragment;

   public SupportPlaceAutocompleteDismissListener(SupportPlaceAutocompleteFragment fragment)
   {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view)
   {
      SupportPlaceAutocompleteFragment.zza(this.fragment);
   }
}
