// Stand-in for the Play services client library.
package com.google.android.gms.plus.model.moments;

public interface Moment {
}
