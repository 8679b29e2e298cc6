// Stand-in for the Play services client library.
package com.google.android.gms.appdatasearch;

public class UsageInfo {
}
