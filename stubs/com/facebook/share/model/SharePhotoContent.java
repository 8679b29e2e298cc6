package com.facebook.share.model;

/*
 * Stand-in for the Facebook Android SDK (not available here): the content of a photo share.
 */

import java.util.ArrayList;
import java.util.List;

public final class SharePhotoContent {

    public final List<SharePhoto> photos;

    private SharePhotoContent(a builder) {
        photos = new ArrayList<SharePhoto>(builder.photos);
    }

    /** The builder. */
    public static final class a {
        private final List<SharePhoto> photos = new ArrayList<SharePhoto>();

        public a a(SharePhoto photo) {
            if (photo != null) {
                photos.add(photo);
            }
            return this;
        }

        public SharePhotoContent b() {
            return new SharePhotoContent(this);
        }
    }
}
