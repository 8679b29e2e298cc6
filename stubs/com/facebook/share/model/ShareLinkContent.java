package com.facebook.share.model;

/*
 * Stand-in for the Facebook Android SDK (not available here): the content of a link share.
 */

import android.net.Uri;

public final class ShareLinkContent {

    public final Uri contentUrl;
    public final Uri imageUrl;
    public final String title;
    public final String description;

    private ShareLinkContent(Builder builder) {
        contentUrl = builder.contentUrl;
        imageUrl = builder.imageUrl;
        title = builder.title;
        description = builder.description;
    }

    public static final class Builder {
        private Uri contentUrl;
        private Uri imageUrl;
        private String title;
        private String description;

        public Builder a(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder b(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder b(String title) {
            this.title = title;
            return this;
        }

        public Builder a(String description) {
            this.description = description;
            return this;
        }

        public ShareLinkContent b() {
            return new ShareLinkContent(this);
        }
    }
}
