// Stand-in for the Play services client library.
package com.google.android.gms.drive;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class MetadataChangeSet {
    private final MetadataBundle bundle = new MetadataBundle();

    public MetadataBundle zzsL() { return bundle; }
}
