// Stand-in for the Play services client library.
package com.google.android.gms.auth.api.proxy;

import com.google.android.gms.common.api.Result;

public interface ProxyApi {
    interface ProxyResult extends Result {
        ProxyResponse getResponse();
    }
}
