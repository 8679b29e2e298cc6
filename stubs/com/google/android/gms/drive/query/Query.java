// Stand-in for the Play services client library.
package com.google.android.gms.drive.query;

public class Query {
}
