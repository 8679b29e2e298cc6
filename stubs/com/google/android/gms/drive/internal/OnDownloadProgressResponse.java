// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

public class OnDownloadProgressResponse {
    private final long downloaded;
    private final long expected;

    public OnDownloadProgressResponse(long downloaded, long expected) { this.downloaded = downloaded; this.expected = expected; }
    public long zztq() { return downloaded; }
    public long zztr() { return expected; }
}
