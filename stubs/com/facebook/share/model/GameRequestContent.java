package com.facebook.share.model;

/*
 * Stand-in for the Facebook Android SDK (not available here): the content of a game request.
 */

public final class GameRequestContent {

    public enum Filters {
        APP_USERS, APP_NON_USERS
    }

    public final String data;
    public final String title;
    public final String message;
    public final Filters filters;

    private GameRequestContent(Builder builder) {
        data = builder.data;
        title = builder.title;
        message = builder.message;
        filters = builder.filters;
    }

    public static final class Builder {
        private String data;
        private String title;
        private String message;
        private Filters filters;

        public Builder b(String data) {
            this.data = data;
            return this;
        }

        public Builder setFilters(Filters filters) {
            this.filters = filters;
            return this;
        }

        public Builder c(String title) {
            this.title = title;
            return this;
        }

        public Builder a(String message) {
            this.message = message;
            return this;
        }

        public GameRequestContent b() {
            return new GameRequestContent(this);
        }
    }
}
