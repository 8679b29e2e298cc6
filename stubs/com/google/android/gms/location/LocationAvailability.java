// Stand-in for the Play services client library.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    public LocationAvailability(boolean available) { this.available = available; }
    public boolean isLocationAvailable() { return available; }
}
