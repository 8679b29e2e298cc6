package com.galnotra.sdk;

import android.app.Activity;

import com.galnotra.sdk.common.constant.LoginType;

/**
 * The SDK calls that a variant proxy implements. Each defaults to doing nothing, so a variant
 * overrides only what it offers.
 */
public abstract class SDKBase {

    /**
     * These defaults never answer the callback, so a caller waiting on it waits forever on a
     * variant that does not override.
     */
    public void associateEmail(String email, String code, SDKRemoteCallback callback) {
    }

    public void associatePhoneNumber(String phoneNumber, String code, SDKRemoteCallback callback) {
    }

    public void bindLogin(Activity activity, LoginType loginType) {
    }

    public void dissociateEmail(String email, SDKRemoteCallback callback) {
    }

    public void dissociatePhone(String phoneNumber, SDKRemoteCallback callback) {
    }

    public void facebookAppInvite(Activity activity, String appLink, SDKRemoteCallback callback) {
    }

    public void facebookGameRequest(Activity activity, String message, String title, String action, String recipients, int userCount, SDKRemoteCallback callback) {
    }

    public void facebookLike(Activity activity, String url) {
    }

    public void facebookLikeWithBrowser(Activity activity, String url) {
    }

    public void facebookPullGameRequests(String requestType, int count, SDKRemoteCallback callback) {
    }

    public void facebookShareLink(Activity activity, String link, String title, String description, String imageUrl) {
    }

    public void facebookSharePhoto(Activity activity) {
    }

    public void querySkuItemDetails(String[] skus, SDKRemoteCallback callback) {
    }

    public void quit(Activity activity) {
    }

    public void sendAssociateEmailVerifyCode(String email, SDKRemoteCallback callback) {
    }

    public void sendAssociatePhoneNumberVerifyCode(String phoneNumber, SDKRemoteCallback callback) {
    }

    public void setDefaultLoginBackground(int resId) {
    }

    public void startLogin(Activity activity) {
    }

    /**
     * This overload takes an int price and an item name. The other takes only the item id, and a
     * variant may offer either one.
     */
    public void startPay(Activity activity, int price, String itemId, String itemName, String extra) {
    }

    public void startPay(Activity activity, String itemId, String extra) {
    }

    public void startSwitchAccount(Activity activity) {
    }

    /**
     * scene is passed through unchanged; its values are the variant's to define.
     */
    public void wechatSharePhoto(Activity activity, int scene) {
    }

    public void wechatShareText(Activity activity, String title, String description, String text, int scene) {
    }

    public void wechatShareUrl(Activity activity, String title, String description, String url, int scene) {
    }

    public void wechatShareVideo(Activity activity, String title, String description, String videoUrl, int scene) {
    }
}
