/*
 * Base screen for login pages. It keeps the login strategies keyed by type, adds each strategy's
 * button to a layout group, shows a loading dialog on login clicks and asks for confirmation on
 * back press. The third-party login callback is registered in onResume and removed in onPause, so
 * it only receives events while the screen is in front, and the layout's root view is shown or
 * hidden at the same points. Every setContentView override runs background setup again, which
 * applies an optional configured background to the content frame and remembers that frame's first
 * child.
 */
package com.galnotra.sdk.abroad.activity;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.galnotra.sdk.LoadingDialog;
import com.galnotra.sdk.LoginActivityCallback;
import com.galnotra.sdk.LoginDialogCancelListener;
import com.galnotra.sdk.LoginDialogDismissListener;
import com.galnotra.sdk.LoginStep;
import com.galnotra.sdk.LoginViewTouchFilter;
import com.galnotra.sdk.Logger;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.ViewUtils;
import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.base.BaseActivity;
import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;
import com.galnotra.sdk.common.constant.LoginType;

import java.util.HashMap;
import java.util.Map;

public class BaseLoginActivity extends BaseActivity implements BaseLoginStrategy.PreLoginListener {

    private static final String TAG = "BaseLoginActivity";
    /**
     * Keyed by login type, so adding a second strategy of the same type replaces the earlier
     * entry.
     */
    protected final Map<LoginType, BaseLoginStrategy> loginStrategies = new HashMap<LoginType, BaseLoginStrategy>();
    /**
     * One touch filter instance is shared by every strategy button added through addLoginButton.
     */
    private final BaseLoginStrategy.ExternalClickListener externalClickListener = new LoginViewTouchFilter(this);
    // 第三方登录回调
    protected final LoginStep eventListener = new LoginActivityCallback(this);
    // 加载进度条
    public LoadingDialog progressDialog;
    // 布局的子View
    protected View childView;

    @Override
    public final void onPreLoginSuccess() {
        // do nothing
    }

    @Override
    public final void onPreLoginFailed(int errCode) {
        // A failed pre-login only logs and hides the dialog; the screen stays open so the user can
        // pick another method.
        Logger.info(TAG, "Prelogin failed, errCode=" + errCode);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected final void addLoginButton(BaseLoginStrategy strategy, ViewGroup group,
                                        Map<String, String> overriddenAttributes) {
        if (strategy != null && group != null) {
            // The strategy is stored before its button is built. A null strategy or group adds
            // nothing, and a strategy that builds no button is still kept in the map.
            loginStrategies.put(strategy.getType(), strategy);
            View button = strategy.setLoginInfo(null).setExternalClickListener(externalClickListener).createLoginButton();
            if (button != null) {
                group.addView(button);
            }
        }
    }

    /**
     * 登录按钮点击,做进度显示
     *
     * @param view 登录按钮
     * @return 是否拦截处理
     */
    public boolean onLoginClick(View view) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Any earlier dialog is dismissed before a new one is made, so repeated clicks leave only
        // one dialog showing.
        progressDialog = new LoadingDialog(this, false).setMessage(R.string.lilith_sdk_abroad_connecting);
        progressDialog.show();
        // Returning false lets the strategy carry on with the login; a subclass returns true to
        // stop the click before the dialog step.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen directly; the confirm button goes to the dismiss listener
        // and the cancel button to the cancel listener.
        AlertDialog quitDialog = ViewUtils.newDialogBuilder(this)
                .setCancelable(true).setTitle(R.string.lilith_sdk_abroad_quit_title).setMessage(R.string.lilith_sdk_abroad_quit_message)
                .setPositiveButton(R.string.lilith_sdk_abroad_common_confirm, new LoginDialogDismissListener(this))
                .setNegativeButton(R.string.lilith_sdk_abroad_common_cancel, new LoginDialogCancelListener(this))
                .create();
        quitDialog.setCanceledOnTouchOutside(false);
        try {
            // The dialog is only shown while the activity is not finishing, and any failure to
            // show it is logged rather than thrown.
            if (!isFinishing()) {
                try {
                    quitDialog.show();
                } catch (Exception e) {
                    Logger.warn(TAG, "warning:", e);
                }
            }
        } catch (Exception e) {
            Logger.warn(TAG, "warning:", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 删除第三方登录的回调
        SDKRuntime.getInstance().removeListener(eventListener);
        if (childView != null) {
            childView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        addCallbackWithFlag(eventListener, 0);
        if (childView != null) {
            childView.setVisibility(View.VISIBLE);
        }
    }

    private void setupBackground() {
        ViewGroup group = (ViewGroup) findViewById(android.R.id.content);
        Bundle metaData = SDKRuntime.getInstance().getReadableConfig();
        // The background comes from the "lilith_sdk_login_bg_res_id" entry in the runtime's
        // readable config; a missing resource is logged and the current background is kept.
        if (group != null && metaData.containsKey("lilith_sdk_login_bg_res_id")) {
            try {
                group.setBackgroundResource(metaData.getInt("lilith_sdk_login_bg_res_id", 0));
            } catch (Resources.NotFoundException e) {
                Logger.warn(TAG, "warning:", e);
            }
        }
        if (group != null) {
            // The first child of the content frame is the root of the layout just set, which
            // onPause and onResume hide and show.
            childView = group.getChildAt(0);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each of the three setContentView variants runs the same setup, so the background and
        // root view are set however content is supplied.
        setupBackground();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupBackground();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setupBackground();
    }
}
