// Stand-in for the Play services client library.
package com.google.android.gms.location.places.ui;

public class SupportPlaceAutocompleteFragment {
    private CharSequence text = "";
    private boolean dismissed;

    public void setText(CharSequence text) { this.text = text; }
    public CharSequence getText() { return text; }
    public boolean isDismissed() { return dismissed; }
    /** The search is dismissed. */
    public static void zza(SupportPlaceAutocompleteFragment f) { f.dismissed = true; }
}
