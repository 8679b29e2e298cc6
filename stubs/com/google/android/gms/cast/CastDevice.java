// Stand-in for the Play services client library.
package com.google.android.gms.cast;

public class CastDevice {
}
