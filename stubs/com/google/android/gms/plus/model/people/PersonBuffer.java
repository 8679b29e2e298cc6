// Stand-in for the Play services client library.
package com.google.android.gms.plus.model.people;

public class PersonBuffer {
    public int getCount() { return 0; }
}
