/*
 * Submits usage records for one package as a call that returns a Status. When run against the zzkf
 * service, method a passes the package name and the UsageInfo array to service.zza, along with a
 * zzkk.d reply handler that wraps this call.
 */
package com.galnotra.sdk;

import com.google.android.gms.appdatasearch.UsageInfo;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzkf;
import com.google.android.gms.internal.zzkk;

public final class UsageReportRequestCall extends zzkk.c<Status> {
    final zzkk owner;
    final String packageName;
    final UsageInfo[] usageInfos;

    public UsageReportRequestCall(zzkk owner, GoogleApiClient client, String packageName, UsageInfo[] usageInfos) {
        super(client);
        this.owner = owner;
        this.packageName = packageName;
        this.usageInfos = usageInfos;
    }

    @Override
    protected final void a(zzkf service) {
        service.zza(new zzkk.d(this), packageName, usageInfos);
    }
}
