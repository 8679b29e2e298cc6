// Stand-in for the Play services client library.
package com.google.android.gms.fitness.data;

public class Subscription {
    private final DataSource source;
    private final DataType type;

    public Subscription(DataSource source, DataType type) { this.source = source; this.type = type; }
    public DataSource getDataSource() { return source; }
    public DataType getDataType() { return type; }
}
