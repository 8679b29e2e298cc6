// Stand-in for the Play services client library.
package com.google.android.gms.drive.metadata.internal;

import android.content.Context;
import android.os.Bundle;

public class MetadataBundle {
    private final Bundle values = new Bundle();
    private Context context;

    public Bundle getValues() { return values; }
    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }
}
