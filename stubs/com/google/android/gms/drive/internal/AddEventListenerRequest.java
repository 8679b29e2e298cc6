// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

public class AddEventListenerRequest {
}
