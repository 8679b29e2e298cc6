// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Intent;

/** Client of an outside identity provider; it hands the provider's token to its callback. */
public abstract class zzlf {
    protected zza callback;

    public void setCallback(zza callback) { this.callback = callback; }

    public interface zza {
        void zzk(Intent result);
    }
}
