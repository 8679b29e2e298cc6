package com.galnotra.sdk.base.model;

import android.os.Bundle;

import com.galnotra.sdk.common.constant.LoginType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What an account is bound to (its login types) and the extra data of its last login.
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Set<LoginType> loginTypes = new HashSet<LoginType>();
    private final HashMap<String, String> userExtra = new HashMap<String, String>();

    /**
     * Copies the set and the map into a new object, so later changes to either object leave the
     * other alone. A null source gives an empty info.
     */
    public static UserInfo from(UserInfo source) {
        UserInfo info = new UserInfo();
        if (source != null) {
            info.loginTypes.addAll(source.loginTypes);
            info.userExtra.putAll(source.userExtra);
        }
        return info;
    }

    public final void addLoginType(LoginType type) {
        // A null type is dropped, so containsLoginType(null) is always false.
        if (type != null) {
            loginTypes.add(type);
        }
    }

    public final boolean containsLoginType(LoginType type) {
        return loginTypes.contains(type);
    }

    public final void putUserExtra(Bundle extra) {
        if (extra != null) {
            for (String key : extra.keySet()) {
                Object value = extra.get(key);
                // Null values are skipped and every other value is stored as its toString text.
                // The map stays String to String whatever types the Bundle held.
                if (value != null) {
                    userExtra.put(key, value.toString());
                }
            }
        }
    }
}
