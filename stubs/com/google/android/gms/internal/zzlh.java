// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.IdpTokenType;
import com.google.android.gms.auth.api.signin.zzd;

import java.util.List;

/** Facebook identity provider client. */
public class zzlh extends zzlf {
    private final Activity activity;
    private final List<String> scopes;

    public zzlh(Activity activity, List<String> scopes) { this.activity = activity; this.scopes = scopes; }
    public List<String> getScopes() { return scopes; }
    public static String a(zzlh h) { return zzd.FACEBOOK.toString(); }
    public static Intent a(zzlh h, IdpTokenType type, String token, String provider) { return new Intent().putExtra("idpTokenType", type.toString()).putExtra("idpToken", token).putExtra("idp", provider); }
    public static zzlf.zza b(zzlh h) { return h.callback; }
}
