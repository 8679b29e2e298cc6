// Stand-in for the Play services client library.
package com.google.android.gms.fitness.data;

public class DataType {
    private final String name;

    public DataType(String name) { this.name = name; }
    public String getName() { return name; }
}
