// Stand-in for the Play services client library.
package com.google.android.gms.fitness.data;

public class DataSource {
}
