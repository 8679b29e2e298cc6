package com.galnotra.sdk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.galnotra.sdk.base.model.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The SDK's account store: the users that logged in on this device (with the extra data of their
 * last login as JSON) and the third-party login results of each user.
 */
public final class LoginService extends SQLiteOpenHelper {

    private static final String TAG = "LoginService";
    private static final String DB_NAME = "lilith_sdk_login.db";
    static final String TABLE_USER = "users";
    static final String TABLE_LOGIN_RESULT = "login_results";

    public LoginService(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_USER + " (app_uid INTEGER PRIMARY KEY, app_token TEXT, "
                + "login_type INTEGER, auth_type INTEGER, name TEXT, login_time INTEGER, user_extra TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_LOGIN_RESULT + " (app_uid INTEGER, login_type INTEGER, "
                + "auth_type INTEGER, token TEXT, login_time INTEGER, PRIMARY KEY (app_uid, login_type, auth_type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The extra data stored with the user's last login, or an empty Bundle.
     */
    public final synchronized Bundle getUserExtra(User user) {
        Bundle extra = new Bundle();
        if (user != null) {
            Cursor cursor = getReadableDatabase().query(TABLE_USER, new String[]{"user_extra"}, "app_uid = ?",
                    new String[]{String.valueOf(user.getAppUid())}, null, null, null);
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    JSONObject json = new JSONObject(cursor.getString(0));
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        extra.putString(key, json.optString(key));
                    }
                }
            } catch (JSONException e) {
                Logger.warn(TAG, "warning:", e);
            } finally {
                cursor.close();
            }
        }
        return extra;
    }
}
