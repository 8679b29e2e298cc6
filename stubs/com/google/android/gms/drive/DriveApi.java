// Stand-in for the Play services client library.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveApi {
    interface DriveContentsResult extends Result {
    }
}
