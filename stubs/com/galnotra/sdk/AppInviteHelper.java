package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the app invite result.
 */

import android.os.Bundle;

public final class AppInviteHelper {

    public static final class Result {
        private final Bundle data;

        public Result(Bundle data) {
            this.data = data;
        }

        public Bundle getData() {
            return data;
        }
    }
}
