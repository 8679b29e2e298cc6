package com.galnotra.sdk;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** Test support: a connected client for the given APIs, and the result a pending call ended in. */
final class GmsCalls {
    /**
     * Static helpers only; never instantiated.
     */
    private GmsCalls() {}

    /**
     * Adds each API with null options and blocks until connected, so calls made right after reach
     * a connected client.
     */
    static GoogleApiClient connected(Api<Api.ApiOptions>... apis) {
        GoogleApiClient.Builder b = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication());
        for (Api<Api.ApiOptions> api : apis) b.addApi(api, null);
        GoogleApiClient client = b.build();
        client.blockingConnect();
        return client;
    }

    /**
     * Returns whatever the callback stored by the time setResultCallback returns; a result that
     * arrives later yields null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <R extends Result> R result(PendingResult call) {
        AtomicReference<Result> got = new AtomicReference<>();
        call.setResultCallback(r -> got.set(r));
        return (R) got.get();
    }
}
