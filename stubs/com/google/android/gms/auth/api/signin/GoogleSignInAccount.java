// Stand-in for the Play services client library.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String idToken;

    public GoogleSignInAccount(String id, String email, String idToken) { this.id = id; this.email = email; this.idToken = idToken; }
    public String getId() { return id; }
    public String getEmail() { return email; }
    public String getIdToken() { return idToken; }
}
