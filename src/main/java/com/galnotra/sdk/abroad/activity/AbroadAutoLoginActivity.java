/*
 * Shows a connecting dialog while the inherited auto-login check runs, then either sends the user
 * to the manual login screen or broadcasts the logged-in user to the host app. The base class
 * drives the flow through the start hook and then the success or failure hook, and each override
 * calls super first and dismisses any dialog still on screen. On success the user is read from the
 * runtime's user manager; if none is set, the success path falls through to the failure path with
 * code -1.
 */
package com.galnotra.sdk.abroad.activity;

import android.content.Intent;

import com.galnotra.sdk.LoadingDialog;
import com.galnotra.sdk.ManagerCenter;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.SdkConstants;
import com.galnotra.sdk.UserManager;
import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.base.activity.CommonAutoLoginActivity;
import com.galnotra.sdk.base.model.User;

/**
 * 登录信息校验窗口,后台检查登录状态是否有效
 */
public class AbroadAutoLoginActivity extends CommonAutoLoginActivity {

    private LoadingDialog progressDialog;

    @Override
    protected final void onAutoLoginStart(User user) {
        super.onAutoLoginStart(user);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Any earlier dialog is dismissed first so the field never loses track of a dialog that is
        // still showing.
        progressDialog = new LoadingDialog(this, true).setMessage(R.string.lilith_sdk_abroad_connecting);
        progressDialog.show();
    }

    @Override
    protected final void onAutoLoginFailed(int errCode) {
        super.onAutoLoginFailed(errCode);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A failed check replaces this screen with the manual login screen, so the user can still
        // sign in by hand.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected final void onAutoLoginSuccess() {
        super.onAutoLoginSuccess();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        User user = ((UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE)).user;
        if (user != null) {
            // The action is the SDK package name key and setPackage limits delivery to this app;
            // type 3 marks a login result carrying uid, token and login type.
            Intent broadcast = new Intent(SdkConstants.ParamKeys.getSdkPackageName(this));
            broadcast.setPackage(getPackageName());
            broadcast.putExtra("type", 3);
            broadcast.putExtra("uid", user.getAppUid());
            broadcast.putExtra("token", user.getAppToken());
            broadcast.putExtra("login_type", user.getLoginType());
            sendBroadcast(broadcast);
            finish();
        } else {
            onAutoLoginFailed(-1);
        }
    }
}
