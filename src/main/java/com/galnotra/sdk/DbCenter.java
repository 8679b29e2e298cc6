package com.galnotra.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Lazily opens the SDK's databases: 0 the login store, 1 the log store.
 */
public final class DbCenter extends IntKeyedCache<SQLiteOpenHelper> {

    public static final int LOGIN_DB_TYPE = 0;
    public static final int LOG_DB_TYPE = 1;

    @Override
    protected final SQLiteOpenHelper create(int key) {
        Context context = SDKRuntime.getInstance().getContext();
        // Nothing is opened before the runtime has a context, and null is returned instead.
        if (context == null) {
            return null;
        }
        switch (key) {
            case LOGIN_DB_TYPE:
                // The login store is the LoginService type that ActionHandler casts it to.
                return new LoginService(context);
            case LOG_DB_TYPE:
                return new LogStore(context);
            default:
                return null;
        }
    }
}
