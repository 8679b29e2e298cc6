// Stand-in for the Play services client library.
package com.google.android.gms.location.places.ui;

import android.app.Fragment;

public class PlaceAutocompleteFragment extends Fragment {
    private CharSequence text = "";
    private boolean dismissed;

    public void setText(CharSequence text) { this.text = text; }
    public CharSequence getText() { return text; }
    public boolean isDismissed() { return dismissed; }
    /** The search is dismissed. */
    public static void a(PlaceAutocompleteFragment f) { f.dismissed = true; }
}
