// Stand-in for the Play services client library.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;

public class GoogleSignInOptions implements Api.ApiOptions {
    /**
     * Play services' DEFAULT_SIGN_IN requests the profile; this one does not.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, false);
    private final String serverClientId;
    private final boolean email;
    private final boolean profile;

    GoogleSignInOptions(String serverClientId, boolean email, boolean profile) { this.serverClientId = serverClientId; this.email = email; this.profile = profile; }
    public String getServerClientId() { return serverClientId; }
    public boolean isEmailRequested() { return email; }
    public boolean isProfileRequested() { return profile; }

    public static final class Builder {
        private String serverClientId;
        private boolean email;
        private boolean profile;

        public Builder(GoogleSignInOptions o) { serverClientId = o.serverClientId; email = o.email; profile = o.profile; }
        public Builder requestIdToken(String serverClientId) { this.serverClientId = serverClientId; return this; }
        public Builder requestEmail() { email = true; return this; }
        public Builder requestProfile() { profile = true; return this; }
        public GoogleSignInOptions build() { return new GoogleSignInOptions(serverClientId, email, profile); }
    }
}
