// Stand-in for the Play services client library.
package com.google.android.gms.plus.model.moments;

public class MomentBuffer {
    public int getCount() { return 0; }
}
