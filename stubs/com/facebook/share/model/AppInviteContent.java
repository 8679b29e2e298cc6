package com.facebook.share.model;

/*
 * Stand-in for the Facebook Android SDK (not available here): the content of an app invite.
 */

public final class AppInviteContent {

    public final String appLink;
    public final String previewImageUrl;

    private AppInviteContent(Builder builder) {
        appLink = builder.appLink;
        previewImageUrl = builder.previewImageUrl;
    }

    public static final class Builder {
        private String appLink;
        private String previewImageUrl;

        public Builder a(String appLink) {
            this.appLink = appLink;
            return this;
        }

        public Builder b(String previewImageUrl) {
            this.previewImageUrl = previewImageUrl;
            return this;
        }

        public AppInviteContent b() {
            return new AppInviteContent(this);
        }
    }
}
