// Stand-in for the Play services client library.
package com.google.android.gms.drive;

public interface DriveFile {
    interface DownloadProgressListener {
        void onProgress(long bytesDownloaded, long bytesExpected);
    }
}
