// Stand-in for the Play services client library.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public class DataSet {
    private final DataType type;
    private final List<Object> points = new ArrayList<>();

    public DataSet(DataType type) { this.type = type; }
    public DataType getDataType() { return type; }
    public List<Object> getDataPoints() { return points; }
}
