// Stand-in for the Play services client library.
package com.google.android.gms.drive;

import java.util.Collections;
import java.util.List;

public class MetadataBuffer {
    private final List<Object> items;

    public MetadataBuffer(List<Object> items) { this.items = items; }
    public static MetadataBuffer empty() { return new MetadataBuffer(Collections.emptyList()); }
    public int getCount() { return items.size(); }
}
