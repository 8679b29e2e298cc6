// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

/** Sign-in options. */
public final class zzro implements Api.ApiOptions {
    public static final zzro zzbgV = new zzro();
}
