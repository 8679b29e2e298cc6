// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.appdatasearch.UsageInfo;

/** App data search service. */
public interface zzkf extends IInterface {
    void zza(zzkk.d callback, String packageName, UsageInfo[] usageInfos);
}
