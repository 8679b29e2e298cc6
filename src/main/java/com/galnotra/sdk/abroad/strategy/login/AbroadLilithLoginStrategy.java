package com.galnotra.sdk.abroad.strategy.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.widget.CommonLoginButton;
import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;
import com.galnotra.sdk.base.strategy.login.LilithLoginStrategy;

import com.galnotra.sdk.common.constant.LoginType;

/**
 * The Lilith account login, shown in the abroad login screen as a button of its own.
 */
public class AbroadLilithLoginStrategy extends LilithLoginStrategy {

    /**
     * The constructor is private; no other class can call it directly.
     */
    private AbroadLilithLoginStrategy(
            Activity context,
            LoginType loginType,
            BaseLoginStrategy.PreLoginListener preLoginListener) {
        super(context, loginType, preLoginListener);
    }

    @Override
    protected final View getLoginView() {
        Activity activity = getActivity();
        // Without an activity there is no view, so callers must handle null.
        if (activity == null) {
            return null;
        }
        CommonLoginButton button = new CommonLoginButton(activity);
        button.setBackgroundResource(R.drawable.lilith_sdk_abroad_lilith_login);
        button.setText(R.string.lilith_sdk_abroad_lilith_login_name);
        // Wrap-content sizing leaves the placement to the container the button is added to.
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }
}
