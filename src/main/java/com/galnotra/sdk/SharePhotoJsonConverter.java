/*
 * Turns a SharePhoto into a JSON object that holds only its image url under the key url. Any
 * failure, including a null image url, is rethrown as AccessTokenException.
 */
package com.galnotra.sdk;

import android.net.Uri;

import com.facebook.share.model.SharePhoto;

import org.json.JSONObject;

public final class SharePhotoJsonConverter implements ShareJsonHelper.PhotoProcessor {
    public SharePhotoJsonConverter() {
    }

    @Override
    public final JSONObject toJson(SharePhoto photo) {
        Uri imageUrl = photo.getImageUrl();
        JSONObject object = new JSONObject();

        try {
            object.put("url", imageUrl.toString());
            return object;
        } catch (Exception e) {
            throw new AccessTokenException("Unable to attach images", e);
        }
    }
}
