// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

public class SetFileUploadPreferencesRequest {
    public final FileUploadPreferencesImpl preferences;

    public SetFileUploadPreferencesRequest(FileUploadPreferencesImpl preferences) { this.preferences = preferences; }
}
