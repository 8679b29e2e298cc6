/*
 * Posts purchase parameters to the purchase endpoint and passes the response to the callback
 * through a proxy-check listener, adding the device advertising id as device_id1 when one is
 * available.
 */
package com.galnotra.sdk;

import android.text.TextUtils;

import com.galnotra.sdk.base.strategy.pay.google.GooglePayManager;
import com.galnotra.sdk.common.util.DeviceUtils;

import java.util.Map;

public final class GooglePayPurchaseUploadTask
        implements Runnable {

    final Map params;
    final GooglePayManager manager;
    final PurchaseCallback callback;

    public GooglePayPurchaseUploadTask(GooglePayManager manager, Map params, PurchaseCallback callback) {
        this.manager = manager;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A null or empty id leaves the params as they are; otherwise the caller's map itself
        // gains device_id1 before the post.
        String androidAdId = DeviceUtils.getGoogleAdId(SDKRuntime.getInstance().getContext());
        if (!TextUtils.isEmpty(androidAdId)) {
            this.params.put("device_id1", androidAdId);
        }
        SDKRuntime.getInstance().getHttpEngine().postDefaultWithBundle("/api/sdk/pay/purchase", this.params, null,
                new ProxyCheckRequestListener(this.callback, "/api/sdk/pay/purchase", this.params));
    }
}
