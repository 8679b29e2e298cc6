// Stand-in for the Play services client library.
package com.google.android.gms.auth.api;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.zzq;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ResultHolder;
import com.google.android.gms.common.api.internal.zza;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zzkz;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class Auth {
    public static final Api.zzc<zzkz> zzVt = new Api.zzc<>();
    public static final Api<Api.ApiOptions> PROXY_API = new Api<>("Auth.PROXY_API", new Api.zza() {
        @Override public Api.zzb zza(Context c, Looper l, zzf s, Object o, GoogleApiClient.ConnectionCallbacks cb, GoogleApiClient.OnConnectionFailedListener fl) { return new zzkz(c); }
    }, zzVt);
    public static final Api.zzc<SignInClient> SIGN_IN_KEY = new Api.zzc<>();
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", new Api.zza() {
        @Override public Api.zzb zza(Context c, Looper l, zzf s, Object o, GoogleApiClient.ConnectionCallbacks cb, GoogleApiClient.OnConnectionFailedListener fl) { return new SignInClient(c, o == null ? GoogleSignInOptions.DEFAULT_SIGN_IN : (GoogleSignInOptions) o); }
    }, SIGN_IN_KEY);
    public static final GoogleSignInApi GoogleSignInApi = new SignInApi();

    private Auth() {}

    /** The sign-in client: the options it was connected with. */
    public static final class SignInClient implements Api.zzb {
        final Context context;
        final GoogleSignInOptions options;
        SignInClient(Context context, GoogleSignInOptions options) { this.context = context; this.options = options; }
    }

    /**
     * Sign-in picks one of the device's Google accounts with the platform's account chooser and hands
     * back that account as the identity; its ID token is unsigned ("alg":"none"), as no Google server
     * is there to sign it.
     */
    static final class SignInApi implements GoogleSignInApi {
        private SignInClient pending;

        @Override public Intent getSignInIntent(GoogleApiClient client) {
            pending = client == null ? null : client.getClient(SIGN_IN_KEY);
            if (pending == null) return null;
            return AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, null, null, null, null);
        }

        @Override public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            SignInClient client = pending;
            // Every failure, including no pending sign-in, reports 12501 here, while Play services
            // also reports other codes such as 12500.
            if (name == null || client == null) return new GoogleSignInResult(null, new Status(12501, "Sign in cancelled"));
            GoogleSignInOptions o = client.options;
            // The id here is the account name; in Play services getId gives the Google account's
            // own id, not its email.
            GoogleSignInAccount account = new GoogleSignInAccount(name, o.isEmailRequested() ? name : null, o.getServerClientId() == null ? null : unsignedIdToken(o.getServerClientId(), name));
            zzq.zzaf(client.context).save(account, o);
            return new GoogleSignInResult(account, Status.zzagC);
        }

        @Override public PendingResult<Status> revokeAccess(GoogleApiClient client) {
            SignInClient c = client == null ? null : client.getClient(SIGN_IN_KEY);
            if (c == null) return ResultHolder.done(new Status(zza.ApiMethodImpl.API_NOT_CONNECTED, "API not connected"));
            zzq.zzaf(c.context).save(null, null);
            return ResultHolder.done(Status.zzagC);
        }

        private static String unsignedIdToken(String audience, String subject) {
            try {
                JSONObject claims = new JSONObject().put("aud", audience).put("sub", subject);
                return part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".";
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        private static String part(String json) { return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING); }
    }
}
