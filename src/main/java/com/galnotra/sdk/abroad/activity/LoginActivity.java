/*
 * Main login screen. It adds one button for each login type whose isLoginValid check passes, in a
 * fixed order: quick, Facebook, Google, Google Plus, and then the Lilith account button. When the
 * runtime shows the brand, the protocol widget is visible and must be accepted before any login
 * click goes on to the base class's dialog step. Strategy buttons go through addLoginButton and
 * share BaseLoginActivity's callback and dialog handling, while the Lilith button is built here
 * with its own register click listener.
 */
package com.galnotra.sdk.abroad.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.galnotra.sdk.LoginRegisterClickListener;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.StrategyRegistry;
import com.galnotra.sdk.ValidationHelper;
import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.widget.CommonLoginButton;
import com.galnotra.sdk.abroad.widget.ProtocolWidget;
import com.galnotra.sdk.base.NotifyLifeCycle;
import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;
import com.galnotra.sdk.common.constant.LoginType;

@NotifyLifeCycle
public class LoginActivity extends BaseLoginActivity {

    private ViewGroup buttonGroup;
    private ProtocolWidget protocolWidget;

    /**
     * @param receiver Activity
     * @return 协议选择控件
     */
    public static ProtocolWidget getProtocolWidget(LoginActivity receiver) {
        return receiver.protocolWidget;
    }

    @Override
    public final boolean onLoginClick(View view) {
        // A hidden protocol widget skips the check entirely; when it is visible and not accepted,
        // returning true stops the login and no dialog is shown.
        if (protocolWidget != null && protocolWidget.getVisibility() == View.VISIBLE) {
            if (!ValidationHelper.checkProtocolAccepted(this, protocolWidget.isChecked())) {
                return true;
            }
        }
        return super.onLoginClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, and through
        // BaseLoginActivity this also applies the configured background.
        setContentView(R.layout.lilith_sdk_abroad_activity_login);
        buttonGroup = (ViewGroup) findViewById(R.id.login_btn_group);
        protocolWidget = (ProtocolWidget) findViewById(R.id.widget_protocol);
        if (SDKRuntime.getInstance().isShowBrand()) {
            protocolWidget.setVisibility(View.VISIBLE);
        } else {
            protocolWidget.setVisibility(View.GONE);
        }
        // 快速登录
        if (BaseLoginStrategy.isLoginValid(LoginType.TYPE_QUICK_LOGIN)) {
            // The button order in the group follows the order of these checks.
            addLoginButton(StrategyRegistry.createLoginStrategy(this, LoginType.TYPE_QUICK_LOGIN, this), buttonGroup, null);
        }
        // facebook登录
        if (BaseLoginStrategy.isLoginValid(LoginType.TYPE_FACEBOOK_LOGIN)) {
            addLoginButton(StrategyRegistry.createLoginStrategy(this, LoginType.TYPE_FACEBOOK_LOGIN, this), buttonGroup, null);
        }
        // google账号登录
        if (BaseLoginStrategy.isLoginValid(LoginType.TYPE_GOOGLE_LOGIN)) {
            addLoginButton(StrategyRegistry.createLoginStrategy(this, LoginType.TYPE_GOOGLE_LOGIN, this), buttonGroup, null);
        }
        // google plus登录
        if (BaseLoginStrategy.isLoginValid(LoginType.TYPE_GOOGLE_PLUS_LOGIN)) {
            addLoginButton(StrategyRegistry.createLoginStrategy(this, LoginType.TYPE_GOOGLE_PLUS_LOGIN, this), buttonGroup, null);
        }
        // Lilith登录注册
        if (BaseLoginStrategy.isLoginValid(LoginType.TYPE_LILITH_LOGIN)) {
            // The Lilith button is made by hand rather than from a strategy, so it is not stored
            // in loginStrategies and gets no touch filter.
            CommonLoginButton lilithBtn = new CommonLoginButton(this);
            lilithBtn.setBackgroundResource(R.drawable.lilith_sdk_abroad_lilith_login);
            lilithBtn.setText(R.string.lilith_sdk_abroad_lilith_login_name);
            lilithBtn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lilithBtn.setOnClickListener(new LoginRegisterClickListener(this));
            buttonGroup.addView(lilithBtn);
        }
    }
}
