/*
 * Builds, once and at construction, a read-only map from each listed sign-in provider to a client
 * created with that provider's scopes. Only FACEBOOK gets a client, an instance of zzlh. zza looks
 * up the client for one provider, and zznh returns all created clients.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.zzd;
import com.google.android.gms.common.internal.zzx;
import com.google.android.gms.internal.zzlf;
import com.google.android.gms.internal.zzlh;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each sign-in provider to its client; providers for which createClient gives no client are left out.
 */
public class zzk {
    private final Map<zzd, zzlf> clients;

    public zzk(Activity activity, List<zzd> list, Map<zzd, List<String>> providerScopeMap) {
        Map clientMap = new HashMap();
        zzx.zzz(activity);
        zzx.zzz(list);
        zzx.zzz(providerScopeMap);
        for (zzd provider : list) {
            List<String> scopeList = providerScopeMap.get(provider);
            // A provider that has no entry in the scope map gets an empty scope list instead of
            // null.
            if (scopeList == null) {
                scopeList = Collections.emptyList();
            }
            zzlf providerClient = createClient(provider, activity, scopeList);
            if (providerClient != null) {
                clientMap.put(provider, providerClient);
            }
        }
        // The map is wrapped as unmodifiable, so callers of zznh cannot change the stored clients.
        this.clients = Collections.unmodifiableMap(clientMap);
    }

    private static zzlf createClient(zzd provider, Activity activity, List<String> scopes) {
        if (zzd.FACEBOOK.equals(provider)) {
            return new zzlh(activity, scopes);
        }
        return null;
    }

    public zzlf zza(zzd provider) {
        zzx.zzz(provider);
        // Returns null for any provider that has no client, including every provider other than
        // FACEBOOK.
        return this.clients.get(provider);
    }

    public Collection<zzlf> zznh() {
        return this.clients.values();
    }
}
