// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.AttestationData;
import com.google.android.gms.safetynet.SafeBrowsingData;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * SafetyNet client. The stand-in has no attestation key and no threat lists: the attestation it
 * hands back is unsigned ("alg":"none") and carries only the nonce, and a URL matches no list.
 */
public class zzrf implements Api.zzb {
    public zzrf(Context context) {}

    public void zza(zzra callback, byte[] nonce) {
        String payload = "{\"nonce\":\"" + Base64.encodeToString(nonce, Base64.NO_WRAP) + "\"}";
        callback.zza(Status.zzagC, new AttestationData(part("{\"alg\":\"none\"}") + "." + part(payload) + "."));
    }
    public void zza(zzra callback, List<Integer> threatTypes, int apiVersion, String url) { callback.zza(Status.zzagC, new SafeBrowsingData("{\"matches\":[]}")); }

    private static String part(String json) { return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING); }
}
