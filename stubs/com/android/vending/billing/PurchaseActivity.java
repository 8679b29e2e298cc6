/*
 * Stand-in for the Play Store's buy screen (outside code), started through the BUY_INTENT of
 * InAppBillingService. It answers at once: the purchase data and signature when the item is paid,
 * otherwise a cancelled purchase (RESPONSE_CODE 1), as a buyer who does not pay.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PurchaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String[] purchase;
        try {
            purchase = InAppBillingService.buy(this, intent.getStringExtra("package"),
                    intent.getStringExtra("sku"), intent.getStringExtra("developer_payload"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Intent result = new Intent();
        if (purchase == null) {
            result.putExtra("RESPONSE_CODE", 1);
            setResult(RESULT_CANCELED, result);
        } else {
            result.putExtra("RESPONSE_CODE", 0);
            result.putExtra("INAPP_PURCHASE_DATA", purchase[0]);
            result.putExtra("INAPP_DATA_SIGNATURE", purchase[1]);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
