package com.galnotra.sdk.abroad;

import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;

import com.galnotra.sdk.LilithSDKProxy;
import com.galnotra.sdk.Logger;
import com.galnotra.sdk.RemoteService;
import com.galnotra.sdk.SDKRemoteCallback;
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
        if (activity != null) {
            activity.startActivity(new Intent(activity, AbroadAutoLoginActivity.class));
        }
    }

    /**
     * The stored last login is forgotten first, so the next login asks again.
     */
    @Override
    public void startSwitchAccount(Activity activity) {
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
                remote.reset(resId);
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
                remote.registerListeners(skus, callback);
            } catch (RemoteException e) {
                Logger.warn(TAG, "warning:", e);
            }
        }
    }
}
