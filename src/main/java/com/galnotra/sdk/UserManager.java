/*
 * Manager that holds the current User and has empty lifecycle hooks; setUser ignores null, so it
 * can replace the user but not clear it.
 */
package com.galnotra.sdk;

import com.galnotra.sdk.base.model.User;

public final class UserManager extends BaseManager {
    public User user;

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }


    public final User getUser() {
        return user;
    }

    public final void setUser(User user) {
        if (user != null){
            this.user = user;
        }
    }
}
