// Stand-in for the Play services client library.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
}
