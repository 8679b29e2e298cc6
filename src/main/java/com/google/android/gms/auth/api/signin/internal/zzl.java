/*
 * Answers the zznf binder call, which first rejects callers that fail the Google Play services UID
 * check. It then builds a GoogleApiClient for Google sign-in and connects it with a blocking call.
 * If a signed-in account is cached, its access is revoked; otherwise the default account is
 * cleared. The client is disconnected whatever happens.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public class zzl extends zzf.zza {
    private final Context context;

    public zzl(Context context) {
        this.context = context;
    }

    private void checkCallerIsGooglePlayServices() {
        // Binder.getCallingUid gives the UID of the process that made the current binder call; a
        // failed check throws SecurityException.
        if (!GooglePlayServicesUtil.zzf(this.context, Binder.getCallingUid())) {
            throw new SecurityException("Calling UID " + Binder.getCallingUid() + " is not Google Play services.");
        }
    }

    private void revokeAccessOrClearAccount() {
        zzq cache = zzq.zzaf(this.context);
        GoogleSignInAccount account = cache.zzno();
        // The default sign-in options are used unless the cache holds an account, in which case
        // its stored options are used.
        GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;
        if (account != null) {
            options = cache.zznp();
        }
        GoogleApiClient client = new GoogleApiClient.Builder(this.context).addApi(Auth.GOOGLE_SIGN_IN_API, options).build();
        try {
            // blockingConnect blocks the calling thread; if the connection fails, neither revoke
            // nor clear is attempted.
            if (client.blockingConnect().isSuccess()) {
                if (account != null) {
                    Auth.GoogleSignInApi.revokeAccess(client);
                } else {
                    client.clearDefaultAccountAndReconnect();
                }
            }
        } finally {
            // Disconnecting in finally releases the client even when revokeAccess or
            // clearDefaultAccountAndReconnect throws.
            client.disconnect();
        }
    }

    @Override
    public void zznf() {
        // The caller is checked before any cached state is read or changed.
        checkCallerIsGooglePlayServices();
        revokeAccessOrClearAccount();
    }
}
