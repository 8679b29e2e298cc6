/*
 * Forwards every click on any view it is attached to by calling zzp with true on the target given
 * at construction.
 */
package com.galnotra.sdk;

import android.view.View;

import com.google.android.gms.internal.zzfn;

/**
 * @hide
 * */
public final class ProxyClickListener implements View.OnClickListener {

    final zzfn target;

    public ProxyClickListener(final zzfn target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        this.target.zzp(true);
    }

}
