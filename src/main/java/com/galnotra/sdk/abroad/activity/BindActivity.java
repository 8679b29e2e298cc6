/*
 * Binds a third-party account (Facebook, Google or Google Plus) to the logged-in user and reports
 * the outcome to the app as a type-4 broadcast. onCreate reads the requested type from the intent
 * and rejects the request when no user is logged in, the type is missing, or the user already logs
 * in with that type. Otherwise it creates the strategy, shows a loading dialog, registers the bind
 * callback and starts the bind. Results arrive through the static notify methods, which receive
 * the activity: success sends uid, token and login type, failure sends only success=false, and
 * both finish the screen.
 */
package com.galnotra.sdk.abroad.activity;

import android.content.Intent;
import android.os.Bundle;

import com.galnotra.sdk.BindActivityCallback;
import com.galnotra.sdk.BaseStep;
import com.galnotra.sdk.LoadingDialog;
import com.galnotra.sdk.ManagerCenter;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.SdkConstants;
import com.galnotra.sdk.StrategyRegistry;
import com.galnotra.sdk.UserManager;
import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.base.BaseActivity;
import com.galnotra.sdk.base.NotifyLifeCycle;
import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;
import com.galnotra.sdk.common.constant.LoginType;

/**
 * 绑定
 *
 */
@NotifyLifeCycle
public class BindActivity extends BaseActivity implements BaseLoginStrategy.PreLoginListener {

    /**
     * The extra holds a LoginType enum stored as a Serializable.
     */
    public static final String EXTRA_BIND_TYPE = "bind_type";
    /**
     * Registered in onCreate and removed only in onDestroy, so it keeps receiving bind results
     * while the screen is paused, for example during a third-party sign-in screen.
     */
    private final BaseStep bindListener = new BindActivityCallback(this);
    private LoadingDialog progressDialog;
    private BaseLoginStrategy bindStrategy;
    private LoginType bindType;

    /**
     * 绑定成功,开始发送广播
     *
     * @param activity 上下文
     */
    public static void notifyBindSuccess(BindActivity activity) {
        // The dialog is dismissed before the activity finishes so it does not outlive its window.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Intent broadcast = new Intent(SdkConstants.ParamKeys.getSdkPackageName(activity));
        broadcast.setPackage(activity.getPackageName());
        broadcast.putExtra("type", 4);
        broadcast.putExtra("success", true);
        UserManager loginManager = (UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE);
        User user = loginManager.user;
        // When no user is set, the broadcast still reports success but carries no uid, token or
        // login type.
        if (user != null) {
            broadcast.putExtra("uid", user.getAppUid());
            broadcast.putExtra("token", user.getAppToken());
            broadcast.putExtra("login_type", user.getLoginType());
        }
        activity.sendBroadcast(broadcast);
        activity.finish();
    }

    /**
     * 绑定失败
     *
     * @param activity     上下文
     * @param code         失败码
     */
    public static void notifyBindFailure(BindActivity activity, int code) {
        // Delegates to the same path as every other failure, which dismisses the dialog,
        // broadcasts and finishes.
        activity.sendBindFailure();
    }

    /**
     * @param receiver Activity
     * @return 绑定策略
     */
    public static BaseLoginStrategy getBindStrategy(BindActivity receiver) {
        return receiver.bindStrategy;
    }

    private void sendBindSuccess() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent broadcast = new Intent(SdkConstants.ParamKeys.getSdkPackageName(this));
        broadcast.setPackage(getPackageName());
        broadcast.putExtra("type", 4);
        broadcast.putExtra("success", true);
        UserManager loginManager = (UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE);
        User user = loginManager.user;
        if (user != null) {
            broadcast.putExtra("uid", user.getAppUid());
            broadcast.putExtra("token", user.getAppToken());
            broadcast.putExtra("login_type", user.getLoginType());
        }
        sendBroadcast(broadcast);
        finish();
    }

    private void sendBindFailure() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent broadcast = new Intent(SdkConstants.ParamKeys.getSdkPackageName(this));
        broadcast.setPackage(getPackageName());
        broadcast.putExtra("type", 4);
        // A failure broadcast carries no user fields, only the type and success=false.
        broadcast.putExtra("success", false);
        sendBroadcast(broadcast);
        finish();
    }

    @Override
    public final void onPreLoginSuccess() {
        // do nothing
    }

    @Override
    public final void onPreLoginFailed(int errCode) {
        // A failed pre-login counts as a failed bind and closes the screen.
        sendBindFailure();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent transitIntent = getIntent();
        if (transitIntent != null) {
            // getSerializableExtra returns null when the extra is absent, which the check below
            // turns into a failure.
            bindType = (LoginType) transitIntent.getSerializableExtra(EXTRA_BIND_TYPE);
        }
        UserManager loginManager = (UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE);
        User user = loginManager.user;
        // Example: a user who logged in with Facebook and asks to bind Facebook is sent a failure
        // at once, since the account is already of that type.
        if (user == null || bindType == null || user.getLoginType() == bindType) {
            sendBindFailure();
            return;
        }
        // bindType is known to be non-null here; any type other than the three listed leaves
        // bindStrategy null and fails below.
        switch (bindType) {
            case TYPE_FACEBOOK_LOGIN:
            case TYPE_GOOGLE_LOGIN:
            case TYPE_GOOGLE_PLUS_LOGIN:
                bindStrategy = StrategyRegistry.createLoginStrategy(this, bindType, this);
                break;
        }
        if (bindStrategy == null) {
            sendBindFailure();
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new LoadingDialog(this, true).setMessage(R.string.lilith_sdk_abroad_connecting);
        progressDialog.show();
        // 添加绑定回调
        addCallbackWithFlag(bindListener, 0);
        bindStrategy.startBind();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed on destroy, since the notify methods may not have run if the
        // screen is closed early.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // 删除绑定回调
        SDKRuntime.getInstance().removeListener(bindListener);
    }
}
