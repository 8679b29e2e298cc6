// Stand-in for the Play services client library.
package com.google.android.gms.wallet;

public final class FullWalletRequest {
}
