package com.facebook.share.model;

/*
 * Stand-in for the Facebook Android SDK (not available here): a photo to share.
 */

import android.graphics.Bitmap;
import android.net.Uri;

public final class SharePhoto {

    private final Bitmap bitmap;
    private final Uri imageUrl;

    private SharePhoto(a builder) {
        bitmap = builder.bitmap;
        imageUrl = builder.imageUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Uri getImageUrl() {
        return imageUrl;
    }

    /** The builder. */
    public static final class a {
        private Bitmap bitmap;
        private Uri imageUrl;

        public a a(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public SharePhoto d() {
            return new SharePhoto(this);
        }
    }
}
