// Stand-in for the Play services client library.
package com.google.android.gms.internal;

import java.io.IOException;
import java.io.InputStream;

/** Stream fetcher. */
public interface zzrv {
    InputStream zzgI(String url) throws IOException;
    void close();
}
