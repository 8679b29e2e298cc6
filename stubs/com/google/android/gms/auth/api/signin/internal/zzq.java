// Stand-in for the Play services client library.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Store of the signed-in account and the options it signed in with. */
public class zzq {
    private static final zzq INSTANCE = new zzq();
    private GoogleSignInAccount account;
    private GoogleSignInOptions options;

    public static zzq zzaf(Context context) { return INSTANCE; }
    public synchronized GoogleSignInAccount zzno() { return account; }
    public synchronized GoogleSignInOptions zznp() { return options; }
    public synchronized void save(GoogleSignInAccount account, GoogleSignInOptions options) { this.account = account; this.options = options; }
}
