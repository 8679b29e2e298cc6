package com.galnotra.sdk.abroad.activity;

import android.content.Intent;
import android.os.Bundle;

import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.SdkConstants;
import com.galnotra.sdk.StrategyRegistry;
import com.galnotra.sdk.base.BaseActivity;
import com.galnotra.sdk.base.NotifyLifeCycle;
import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;
import com.galnotra.sdk.common.constant.LoginType;

/**
 * Runs one social action in the SDK's process: the login strategy of action_target does
 * action_type with action_bundle; its result answers the game's callback registered under
 * action_callback_key (if any) and closes this screen. Activity results reach the strategy
 * through the lifecycle observers.
 */
@NotifyLifeCycle
public class ActionActivity extends BaseActivity implements BaseLoginStrategy.ActionCallback {

    private BaseLoginStrategy strategy;

    private String callbackKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Null when the game gave no callback; the result then only closes this screen.
        callbackKey = intent.getStringExtra(SdkConstants.ActionKeys.ACTION_CALLBACK_KEY);
        LoginType target = (LoginType) intent.getSerializableExtra(SdkConstants.ActionKeys.ACTION_TARGET_KEY);
        strategy = StrategyRegistry.createLoginStrategy(this, target, null);
        // With no strategy for the target, the action fails at once with -1 and the screen closes.
        if (strategy == null) {
            onActionResult(false, -1, null);
        } else if (savedInstanceState == null) {
            // The type is -1 when absent, and the bundle is null when none was sent (share photo
            // sends none).
            strategy.doAction(intent.getIntExtra(SdkConstants.ActionKeys.ACTION_TYPE_KEY, -1),
                    intent.getBundleExtra(SdkConstants.ActionKeys.ACTION_BUNDLE_KEY), this);
        }
    }

    @Override
    public void onActionResult(boolean succ, int code, Bundle args) {
        if (callbackKey != null) {
            SDKRuntime.getInstance().onCallbackResult(callbackKey, succ, code, args);
            // Cleared so a second result cannot answer the game's callback again.
            callbackKey = null;
        }
        finish();
    }
}
