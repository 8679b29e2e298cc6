// Stand-in for the Play services client library.
package com.google.android.gms.cast.games;

public final class GameManagerClient {
}
