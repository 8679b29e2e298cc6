/*
 * Starts a purchase for the item named by the launching intent's pay_item_id extra and reports the
 * outcome back as a broadcast. onCreate prefers the Google pay strategy and falls back to the
 * PlayPhone one. It then shows a connecting dialog and calls pay(), with the activity itself
 * acting as the strategy's PayListener. onPayPrepared, onPayFinished and the early-exit sendBack
 * each send a type 5 intent to the SDK package action and then finish the activity. That intent
 * carries the success flag, a price of 0, the item id and the pay type.
 */
package com.galnotra.sdk.abroad.activity;

import android.content.Intent;
import android.os.Bundle;

import com.galnotra.sdk.Logger;
import com.galnotra.sdk.LoadingDialog;
import com.galnotra.sdk.SdkConstants;
import com.galnotra.sdk.StrategyRegistry;
import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.base.BaseActivity;
import com.galnotra.sdk.base.NotifyLifeCycle;
import com.galnotra.sdk.base.strategy.pay.BasePayStrategy;
import com.galnotra.sdk.common.constant.PayType;

import java.util.HashMap;
import java.util.Map;

@NotifyLifeCycle
public class PayActivity extends BaseActivity implements BasePayStrategy.PayListener {
    private final String tag = "PayActivity";
    public static final int PAY_REQUEST_CODE = 1000;
    private BasePayStrategy payStrategy;
    private LoadingDialog progressDialog;
    /**
     * Kept so that every result broadcast can echo the item; it stays null when onCreate exits
     * before reading the intent.
     */
    private String itemId;

    public PayActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            sendBack();
            return;
        }
        // Init info handed to the strategy: pay_item_id is always put, even as null, while context
        // is copied only when the caller supplied it.
        Map<String,String> initInfo = new HashMap<String, String>();
        itemId = intent.getStringExtra("pay_item_id");
        initInfo.put("pay_item_id",itemId);
        if (intent.hasExtra("context")) {
            initInfo.put("context",intent.getStringExtra("context"));
        }
        // Google is checked first, so PlayPhone is used only when Google pay is not valid.
        if (BasePayStrategy.isPayValid(PayType.TYPE_GOOGLE)) {
            payStrategy = StrategyRegistry.createPayStrategy(this, PayType.TYPE_GOOGLE, this);
        } else if (BasePayStrategy.isPayValid(PayType.TYPE_PLAY_PHONE)) {
            payStrategy = StrategyRegistry.createPayStrategy(this, PayType.TYPE_PLAY_PHONE, this);
        }
        // Reached when neither type is valid or the registry returned no strategy.
        if (payStrategy == null) {
            sendBack();
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new LoadingDialog(this, true)
                .setMessage(R.string.lilith_sdk_abroad_connecting);
        progressDialog.show();
        // setInitInfo returns the strategy, so the info is in place before pay() starts; the
        // result later arrives through onPayPrepared or onPayFinished.
        payStrategy.setInitInfo(initInfo).pay();
    }

    @Override
    public final void onPayFinished(int errCode,
                              BasePayStrategy strategy) {
        Logger.errorToFile(tag,"Pay failed,errCode="+errCode);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent send = new Intent(SdkConstants.ParamKeys.getSdkPackageName(this));
        send.putExtra("type", 5);
        send.putExtra("success", false);
        send.putExtra("price", 0);
        send.putExtra("item_id", itemId);
        // pay_type is null if the listener is called without a strategy.
        send.putExtra("pay_type",strategy == null ? null : strategy.getType());
        sendBroadcast(send);
        finish();
    }

    @Override
    public final void onPayPrepared(BasePayStrategy strategy) {
        Logger.errorToFile(tag,"Pay success...");
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent send = new Intent(SdkConstants.ParamKeys.getSdkPackageName(this));
        send.putExtra("type", 5);
        send.putExtra("success", true);
        send.putExtra("price", 0);
        send.putExtra("item_id", itemId);
        send.putExtra("pay_type",strategy == null ? null : strategy.getType());
        sendBroadcast(send);
        finish();
    }

    /**
     * Failure path used before any strategy runs: the same type 5 broadcast as the callbacks, with
     * success false and pay type TYPE_NONE because no strategy was chosen.
     */
    private void sendBack() {
        Intent send = new Intent(SdkConstants.ParamKeys.getSdkPackageName(this));
        send.putExtra("type", 5);
        send.putExtra("success", false);
        send.putExtra("price", 0);
        send.putExtra("item_id", itemId);
        send.putExtra("pay_type",PayType.TYPE_NONE);
        sendBroadcast(send);
        finish();
    }
}
