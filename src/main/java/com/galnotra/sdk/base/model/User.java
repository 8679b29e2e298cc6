package com.galnotra.sdk.base.model;

import com.galnotra.sdk.common.constant.LoginType;

import java.io.Serializable;

/**
 * A logged-in SDK account: its app uid and token, how it logged in, and what it is bound to.
 */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    private long appUid;
    private String appToken;
    private LoginType loginType;
    private String name;
    /**
     * This is the only field that can change after construction. The uid, token, login type and
     * name are set once in the constructor.
     */
    public UserInfo userInfo = new UserInfo();

    public User(long appUid, String appToken, LoginType loginType, String name) {
        this.appUid = appUid;
        this.appToken = appToken;
        this.loginType = loginType;
        this.name = name;
    }

    public final long getAppUid() {
        return appUid;
    }

    public final String getAppToken() {
        return appToken;
    }

    public final LoginType getLoginType() {
        return loginType;
    }

    public final String getName() {
        return name;
    }
}
