/*
 * Stand-in for the Google Play Store's in-app billing service (outside code, package com.android.vending).
 * It answers item details from its own list and, as a store, answers every purchase unpaid: the buy screen
 * (PurchaseActivity) ends cancelled unless a test's own call to setPaid marked the item paid. A paid
 * purchase is signed (SHA1withRSA) with the store's key so that the servers' stand-in can check it, and
 * stays owned until consumed. The state lives in the store's own preferences.
 * Android binds it with action com.android.vending.billing.InAppBillingService.BIND, package com.android.vending.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class InAppBillingService extends Service {

    static final String PREFS = "play_store_stand_in";

    /** The store's item list: product id -> price and title. */
    static final Map<String, String[]> ITEMS = new LinkedHashMap<String, String[]>();

    static {
        ITEMS.put("shootgame.gems.100", new String[] {"$0.99", "100 Gems", "A pouch of 100 gems"});
        ITEMS.put("shootgame.gems.550", new String[] {"$4.99", "550 Gems", "A bag of 550 gems"});
        ITEMS.put("shootgame.gems.1200", new String[] {"$9.99", "1200 Gems", "A chest of 1200 gems"});
    }

    /** The store's signing key: the build makes it (keytool) in store.p12 beside the servers' stand-in key store. */
    private static KeyStore storeKeys() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        File serverKeys = new File(System.getProperty("stub.keystore", "target/stub/server.p12"));
        try (InputStream in = new FileInputStream(new File(serverKeys.getParentFile(), "store.p12"))) {
            keys.load(in, System.getProperty("stub.storepass", "sdkstub").toCharArray());
        }
        return keys;
    }

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return apiVersion >= 3 && "inapp".equals(type) ? 0 : 3;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            ArrayList<String> details = new ArrayList<String>();
            ArrayList<String> ids = skusBundle.getStringArrayList("ITEM_ID_LIST");
            for (String id : ids == null ? new ArrayList<String>() : ids) {
                String[] item = ITEMS.get(id);
                if (item != null) {
                    try {
                        details.add(new JSONObject().put("productId", id).put("type", "inapp").put("price", item[0])
                                .put("title", item[1]).put("description", item[2]).toString());
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", 0);
            result.putStringArrayList("DETAILS_LIST", details);
            return result;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) {
            Bundle result = new Bundle();
            if (!ITEMS.containsKey(sku)) {
                result.putInt("RESPONSE_CODE", 4);
            } else if (store(InAppBillingService.this).contains("data:" + sku)) {
                result.putInt("RESPONSE_CODE", 7);
            } else {
                Intent buy = new Intent(InAppBillingService.this, PurchaseActivity.class)
                        .putExtra("package", packageName).putExtra("sku", sku)
                        .putExtra("developer_payload", developerPayload);
                result.putInt("RESPONSE_CODE", 0);
                result.putParcelable("BUY_INTENT", PendingIntent.getActivity(InAppBillingService.this, 0, buy,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            return result;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> skus = new ArrayList<String>();
            ArrayList<String> data = new ArrayList<String>();
            ArrayList<String> signatures = new ArrayList<String>();
            SharedPreferences prefs = store(InAppBillingService.this);
            for (String sku : ITEMS.keySet()) {
                if (prefs.contains("data:" + sku)) {
                    skus.add(sku);
                    data.add(prefs.getString("data:" + sku, null));
                    signatures.add(prefs.getString("sign:" + sku, null));
                }
            }
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", 0);
            result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return result;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            SharedPreferences prefs = store(InAppBillingService.this);
            for (String sku : ITEMS.keySet()) {
                if (purchaseToken != null && purchaseToken.equals(prefs.getString("token:" + sku, null))) {
                    prefs.edit().remove("data:" + sku).remove("sign:" + sku).remove("token:" + sku).commit();
                    return 0;
                }
            }
            return 8;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Marks an item paid (or unpaid again) for the buyer; only a test calls this. */
    public static void setPaid(Context context, String sku, boolean paid) {
        store(context).edit().putBoolean("paid:" + sku, paid).commit();
    }

    /**
     * Completes a purchase of the buy screen: returns the purchase data and signature, or null when the
     * item is not paid. The purchase stays owned until consumed.
     */
    static String[] buy(Context context, String packageName, String sku, String developerPayload) throws Exception {
        SharedPreferences prefs = store(context);
        if (!prefs.getBoolean("paid:" + sku, false)) {
            return null;
        }
        int order = prefs.getInt("order", 0) + 1;
        String token = UUID.randomUUID().toString();
        String data = new JSONObject().put("orderId", String.format("GPA.%04d-%04d", order / 10000, order % 10000))
                .put("packageName", packageName).put("productId", sku).put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0).put("developerPayload", developerPayload == null ? "" : developerPayload)
                .put("purchaseToken", token).toString();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign((PrivateKey) storeKeys().getKey("play-store",
                System.getProperty("stub.storepass", "sdkstub").toCharArray()));
        signer.update(data.getBytes("UTF-8"));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        prefs.edit().putInt("order", order).putString("data:" + sku, data).putString("sign:" + sku, signature)
                .putString("token:" + sku, token).commit();
        return new String[] {data, signature};
    }
}
