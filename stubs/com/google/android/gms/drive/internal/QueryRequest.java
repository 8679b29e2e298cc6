// Stand-in for the Play services client library.
package com.google.android.gms.drive.internal;

import com.google.android.gms.drive.query.Query;

public class QueryRequest {
    public final Query query;

    public QueryRequest(Query query) { this.query = query; }
}
