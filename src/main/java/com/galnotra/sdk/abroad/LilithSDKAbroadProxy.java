package com.galnotra.sdk.abroad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.galnotra.sdk.LilithSDKProxy;
import com.galnotra.sdk.Logger;
import com.galnotra.sdk.RemoteService;
import com.galnotra.sdk.SDKRemoteCallback;
import com.galnotra.sdk.SdkConstants.ActionKeys;
import com.galnotra.sdk.abroad.activity.ActionActivity;
import com.galnotra.sdk.abroad.activity.AbroadAutoLoginActivity;
import com.galnotra.sdk.abroad.activity.BindActivity;
import com.galnotra.sdk.abroad.activity.LoginActivity;
import com.galnotra.sdk.abroad.activity.PayActivity;
import com.galnotra.sdk.common.constant.LoginType;

/**
 * The abroad variant of the SDK calls: opens the SDK's screens from the game's activity and
 * forwards settings to the SDK process.
 */
public class LilithSDKAbroadProxy extends LilithSDKProxy {

    private static final String TAG = "LilithSDKAbroadProxy";

    /**
     * Login goes through the auto login screen, which logs the last user in again or opens the
     * login screen.
     */
    @Override
    public void startLogin(Activity activity) {
        // A null activity ignores the call; no screen opens and nothing is reported back.
        if (activity != null) {
            activity.startActivity(new Intent(activity, AbroadAutoLoginActivity.class));
        }
    }

    /**
     * The stored last login is forgotten first, so the next login asks again.
     */
    @Override
    public void startSwitchAccount(Activity activity) {
        // Without a bound remote, the stored login is not cleared, but the login screen still
        // opens.
        RemoteService remote = getRemote();
        if (remote != null) {
            try {
                remote.clearAutoLogin();
            } catch (RemoteException e) {
                Logger.warn(TAG, "warning:", e);
            }
        }
        if (activity != null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    @Override
    public void bindLogin(Activity activity, LoginType loginType) {
        // Both are required; a null type opens nothing.
        if (activity != null && loginType != null) {
            Intent intent = new Intent(activity, BindActivity.class);
            intent.putExtra(BindActivity.EXTRA_BIND_TYPE, loginType);
            activity.startActivity(intent);
        }
    }

    @Override
    public void setDefaultLoginBackground(int resId) {
        RemoteService remote = getRemote();
        if (remote != null) {
            try {
                // A RemoteException is only logged, and the background setting is lost.
                remote.setLoginBackground(resId);
            } catch (RemoteException e) {
                Logger.warn(TAG, "warning:", e);
            }
        }
    }

    /**
     * Pay opens the pay screen of the SDK process with the item and the game's context string.
     */
    @Override
    public void startPay(Activity activity, String itemId, String extra) {
        if (activity != null) {
            Intent intent = new Intent(activity, PayActivity.class);
            // "pay_item_id" and "context" must match the keys PayActivity reads.
            intent.putExtra("pay_item_id", itemId);
            intent.putExtra("context", extra);
            activity.startActivity(intent);
        }
    }

    /**
     * The store's details of the items reach the callback from the SDK process.
     */
    @Override
    public void querySkuItemDetails(String[] skus, SDKRemoteCallback callback) {
        RemoteService remote = getRemote();
        if (remote != null) {
            try {
                // With no remote, or on a RemoteException, the callback is never answered.
                remote.querySkuItemDetails(skus, callback);
            } catch (RemoteException e) {
                Logger.warn(TAG, "warning:", e);
            }
        }
    }

    /**
     * Facebook actions run in the SDK's process (ActionActivity) through the Facebook login
     * strategy's doAction; a callback given is answered there under the key the remote keeps it by.
     */
    private void startFacebookAction(Activity activity, int type, Bundle args, SDKRemoteCallback callback) {
        // With a null activity nothing starts, and a callback given is not registered, so it is
        // never answered.
        if (activity != null) {
            Intent intent = new Intent(activity, ActionActivity.class);
            intent.putExtra(ActionKeys.ACTION_TYPE_KEY, type);
            intent.putExtra(ActionKeys.ACTION_BUNDLE_KEY, args);
            // The target is always the Facebook login strategy; ActionActivity builds its strategy
            // from this value.
            intent.putExtra(ActionKeys.ACTION_TARGET_KEY, LoginType.TYPE_FACEBOOK_LOGIN);
            RemoteService remote = getRemote();
            // Without a callback, no key is put and the result only closes ActionActivity. A
            // failed registration also leaves the key out, but the action still runs.
            if (callback != null && remote != null) {
                try {
                    intent.putExtra(ActionKeys.ACTION_CALLBACK_KEY, remote.registerCallback(callback));
                } catch (RemoteException e) {
                    Logger.warn(TAG, "warning:", e);
                }
            }
            // The screen opens even when the remote is missing; only the answer to the callback is
            // lost then.
            activity.startActivity(intent);
        }
    }

    @Override
    public void facebookLike(Activity activity, String url) {
        Bundle args = new Bundle();
        args.putString(ActionKeys.LIKE_URL_KEY, url);
        // Like takes no callback, so the game never learns its outcome.
        startFacebookAction(activity, ActionKeys.ACTION_TYPE_LIKE, args, null);
    }

    @Override
    public void facebookLikeWithBrowser(Activity activity, String url) {
        Bundle args = new Bundle();
        args.putString(ActionKeys.LIKE_URL_KEY, url);
        // Same action as facebookLike; the browser flag is the only difference.
        args.putBoolean(ActionKeys.WITH_BROWSER_KEY, true);
        startFacebookAction(activity, ActionKeys.ACTION_TYPE_LIKE, args, null);
    }

    /**
     * appLink is the invite's preview image; the app link itself is the configured invite URL.
     */
    @Override
    public void facebookAppInvite(Activity activity, String appLink, SDKRemoteCallback callback) {
        Bundle args = new Bundle();
        args.putString(ActionKeys.PREVIEW_URL_KEY, appLink);
        startFacebookAction(activity, ActionKeys.ACTION_TYPE_APP_INVITE, args, callback);
    }

    /**
     * action is the game's request type, recipients its extra data and userCount the target flag
     * (ShareConstants.FLAG_APP_USER / FLAG_APP_NON_USER).
     */
    @Override
    public void facebookGameRequest(Activity activity, String message, String title, String action, String recipients,
            int userCount, SDKRemoteCallback callback) {
        Bundle args = new Bundle();
        args.putString(ActionKeys.SHARE_DESC_KEY, message);
        args.putString(ActionKeys.SHARE_TITLE_KEY, title);
        args.putString(ActionKeys.REQUEST_TYPE_ID_KEY, action);
        // Null recipients are left out of the bundle rather than stored as null.
        if (recipients != null) {
            args.putString(ActionKeys.REQUEST_EXT_KEY, recipients);
        }
        // userCount is passed as the target flag, not as a number of users.
        args.putInt(ActionKeys.REQUEST_TARGET_FLAG_KEY, userCount);
        startFacebookAction(activity, ActionKeys.ACTION_TYPE_GAME_REQUEST, args, callback);
    }

    @Override
    public void facebookSharePhoto(Activity activity) {
        // No args are sent, so ActionActivity passes a null bundle to doAction.
        startFacebookAction(activity, ActionKeys.ACTION_TYPE_SHARE_PHOTO, null, null);
    }

    @Override
    public void facebookShareLink(Activity activity, String link, String title, String description, String imageUrl) {
        Bundle args = new Bundle();
        args.putString(ActionKeys.SHARE_URL_KEY, link);
        args.putString(ActionKeys.SHARE_TITLE_KEY, title);
        args.putString(ActionKeys.SHARE_DESC_KEY, description);
        // A null image leaves the preview key out.
        if (imageUrl != null) {
            args.putString(ActionKeys.PREVIEW_URL_KEY, imageUrl);
        }
        startFacebookAction(activity, ActionKeys.ACTION_TYPE_SHARE_LINK, args, null);
    }

    /**
     * The SDK process pulls the requests of type requestType from the server, at most count.
     */
    @Override
    public void facebookPullGameRequests(String requestType, int count, SDKRemoteCallback callback) {
        RemoteService remote = getRemote();
        if (remote != null) {
            try {
                // With no remote, or on a RemoteException, the callback is never answered.
                remote.facebookPullGameRequests(requestType, count, callback);
            } catch (RemoteException e) {
                Logger.warn(TAG, "warning:", e);
            }
        }
    }
}
