// Stand-in for the Play services client library.
package com.google.android.gms.nearby.connection;

public final class AppMetadata {
}
