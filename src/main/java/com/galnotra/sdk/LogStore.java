package com.galnotra.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The SDK's log rows waiting for upload: events and crashes as JSON text. Crashes are read first.
 */
public final class LogStore extends SQLiteOpenHelper {

    /**
     * Values of the type column; fetch filters on them, so crash and event rows are read
     * separately.
     */
    static final int TYPE_EVENT = 0;
    static final int TYPE_CRASH = 1;
    private static final String DB_NAME = "lilith_sdk_log.db";
    private static final String TABLE = "logs";

    public LogStore(Context context) {
        // Version 1 with an empty onUpgrade: raising the version later changes no table.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "type INTEGER NOT NULL, time INTEGER NOT NULL, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Synchronized on this store, like fetch and deleteLogs, so reads, inserts and deletes from
     * several threads run one at a time.
     */
    private synchronized void insert(int type, long time, String json) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("time", time);
        values.put("content", json);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public final void insertLog(long time, String json) {
        insert(TYPE_EVENT, time, json);
    }

    public final void insertCrash(long time, String json) {
        insert(TYPE_CRASH, time, json);
    }

    private synchronized List<LogItem> fetch(int type, int count) {
        List<LogItem> items = new ArrayList<LogItem>();
        // A count of zero or less returns an empty list without opening the database.
        if (count > 0) {
            // Ordered by the AUTOINCREMENT id, so the oldest rows come first, at most count of
            // them.
            Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "type", "time", "content"},
                    "type = ?", new String[]{String.valueOf(type)}, null, null, "id", String.valueOf(count));
            try {
                while (cursor.moveToNext()) {
                    items.add(new LogItem(cursor.getLong(0), cursor.getInt(1), cursor.getLong(2), cursor.getString(3)));
                }
            } finally {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * The oldest crash rows, at most count.
     */
    public final List<LogItem> fetchCrashes(int count) {
        return fetch(TYPE_CRASH, count);
    }

    /**
     * The oldest event rows, at most count.
     */
    public final List<LogItem> fetchEvents(int count) {
        return fetch(TYPE_EVENT, count);
    }

    /**
     * A null set deletes nothing. An id with no row is skipped without error.
     */
    public final synchronized void deleteLogs(Set<Long> ids) {
        if (ids != null) {
            SQLiteDatabase db = getWritableDatabase();
            for (Long id : ids) {
                db.delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
            }
        }
    }
}
