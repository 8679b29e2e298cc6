// Stand-in for the Play services client library.
package com.google.android.gms.auth.api.signin;

/** Identity provider. */
public final class zzd {
    public static final zzd GOOGLE = new zzd("google.com");
    public static final zzd FACEBOOK = new zzd("facebook.com");
    private final String domain;

    private zzd(String domain) { this.domain = domain; }
    @Override public String toString() { return domain; }
}
