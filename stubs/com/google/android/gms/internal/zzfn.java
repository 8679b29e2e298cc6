// Stand-in for the Play services client library.
package com.google.android.gms.internal;

/** A view's clicked state. */
public class zzfn {
    private boolean clicked;

    public boolean isClicked() { return clicked; }
    public void zzp(boolean clicked) { this.clicked = clicked; }
}
