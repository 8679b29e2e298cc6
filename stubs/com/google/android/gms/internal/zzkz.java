// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.internal.zzj;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Proxy client: its service sends the request itself (no account credentials are added) and answers with the response. */
public class zzkz extends zzj<zzlb> {
    public zzkz(Context context) { super(context, new Service()); }

    static final class Service implements zzlb {
        @Override public IBinder asBinder() { return null; }
        @Override public void zza(zzky callback, ProxyRequest request) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
                c.setRequestMethod(request.httpMethod);
                for (Map.Entry<String, String> h : request.headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
                if (request.body != null && request.body.length > 0) {
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) { out.write(request.body); }
                }
                int code = c.getResponseCode();
                Map<String, String> headers = new HashMap<>();
                for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) if (h.getKey() != null) headers.put(h.getKey(), String.join(",", h.getValue()));
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                    byte[] buf = new byte[4096];
                    for (int n; in != null && (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                }
                callback.zza(new ProxyResponse(0, code, headers, body.toByteArray()));
            } catch (IOException e) {
                callback.zza(new ProxyResponse(7, 0, new HashMap<String, String>(), new byte[0]));
            }
        }
    }
}
