/*
 * Stand-in for the pay part of the SDK maker's API server (see SdkServers). pay/purchase (app_uid,
 * app_token, pack_name, pay_type 2, context, sign_data, sign) checks a Google Play purchase: the store's
 * signature over sign_data with the app's Play key, the package, the purchased state, the developer
 * payload against the order's context, and that no other account was credited with the order. It
 * credits the order once and answers the product that may be consumed: {"order_id","product_id"}.
 */
package sdkservice;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class Payments {

    private final SdkServers servers;
    /** Order id -> the account it was credited to. */
    private final Map<String, Long> credited = new HashMap<>();

    Payments(SdkServers servers) {
        this.servers = servers;
    }

    void registerPaths() {
        servers.register("/api/sdk/pay/purchase", this::purchase);
    }

    synchronized JSONObject purchase(Map<String, String> p) throws SdkServers.ApiError {
        long uid = servers.accounts.account(p).uid;
        String data = Accounts.required(p, "sign_data");
        if (!"2".equals(p.get("pay_type"))) {
            throw new SdkServers.ApiError(Accounts.PARAM_ERROR, "pay_type not Google Play");
        }
        JSONObject purchase;
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            // The app's Play key: the public half of the store's key, as the developer console hands it out.
            verifier.initVerify(SdkServers.keyStore("store.p12").getCertificate("play-store").getPublicKey());
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(Base64.getDecoder().decode(Accounts.required(p, "sign")))) {
                throw new SdkServers.ApiError(Accounts.VERIFICATION_FAILED, "signature check failed");
            }
            purchase = new JSONObject(data);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException | JSONException e) {
            throw new SdkServers.ApiError(Accounts.VERIFICATION_FAILED, "purchase unreadable");
        }
        String orderId = purchase.optString("orderId");
        Long owner = credited.get(orderId);
        if (!purchase.optString("packageName").equals(p.get("pack_name")) || purchase.optInt("purchaseState", -1) != 0
                || !purchase.optString("developerPayload").equals(p.getOrDefault("context", ""))
                || orderId.isEmpty() || (owner != null && owner != uid)) {
            throw new SdkServers.ApiError(Accounts.VERIFICATION_FAILED, "purchase does not match the order");
        }
        if (owner == null) {
            credited.put(orderId, uid);
            servers.log("order " + orderId + " (" + purchase.optString("productId") + ") credited to " + uid);
        }
        return Accounts.json("order_id", orderId, "product_id", purchase.optString("productId"));
    }
}
