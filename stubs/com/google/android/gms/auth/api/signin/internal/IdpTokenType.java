// Stand-in for the Play services client library.
package com.google.android.gms.auth.api.signin.internal;

public final class IdpTokenType {
    public static final IdpTokenType zzXA = new IdpTokenType("access_token");
    private final String name;

    private IdpTokenType(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
