/*
 * Mutable holder for a signed-in User, with the token and login time set separately after
 * construction; the fields are public, so they can also be written without the setters.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.model.User;

public final class LoginSession {
    public User user;

    public long loginTime;

    public String token;

    public LoginSession(User user) {
        this.user = user;
    }

    private void setUser(User user) {
        this.user = user;
    }


    public final User getUser() {
        return user;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public final long getLoginTime() {
        return loginTime;
    }


    public final String getToken() {
        return token;
    }

}
