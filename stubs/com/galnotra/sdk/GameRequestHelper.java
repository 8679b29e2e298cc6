package com.galnotra.sdk;

/*
 * Stand-in for a class of the Facebook Android SDK that the SDK carries under its own package
 * (not available here): the game request result.
 */

import java.util.List;

public final class GameRequestHelper {

    public static final class Result {
        private final List<String> requestIds;

        public Result(List<String> requestIds) {
            this.requestIds = requestIds;
        }

        public List<String> getRequestIds() {
            return requestIds;
        }
    }
}
