package com.galnotra.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.common.constant.LoginType;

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
    /**
     * Users hold one row per app_uid; login results one row per app_uid and login type.
     */
    static final String TABLE_USER = "users";
    static final String TABLE_LOGIN_RESULT = "login_results";

    public LoginService(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_USER + " (app_uid INTEGER PRIMARY KEY, app_token TEXT, "
                + "login_type INTEGER, auth_type INTEGER, name TEXT, login_time INTEGER, user_extra TEXT)");
        // A second token for the same user and login type replaces the first.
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
                    // Values come back as strings; saveUser stored each one as text.
                    JSONObject json = new JSONObject(cursor.getString(0));
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        extra.putString(key, json.optString(key));
                    }
                }
            } catch (JSONException e) {
                // Unparseable stored JSON is logged and an empty Bundle returned.
                Logger.warn(TAG, "warning:", e);
            } finally {
                cursor.close();
            }
        }
        return extra;
    }

    /**
     * Stores the user of a login as the newest login on this device, with the extra data of this
     * login (null keeps none).
     */
    public final synchronized void saveUser(User user, Bundle userExtra) {
        ContentValues values = new ContentValues();
        values.put("app_uid", user.getAppUid());
        values.put("app_token", user.getAppToken());
        LoginType type = user.getLoginType();
        // A user without login type is stored as -1 and -1.
        values.put("login_type", type == null ? -1 : type.getLoginType());
        values.put("auth_type", type == null ? -1 : type.getAuthType());
        values.put("name", user.getName());
        // The newest login_time is what queryUser returns first.
        values.put("login_time", System.currentTimeMillis());
        JSONObject extra = new JSONObject();
        if (userExtra != null) {
            for (String key : userExtra.keySet()) {
                try {
                    // Every value is stored as its String.valueOf text: the int 3 becomes "3", a
                    // null value "null".
                    extra.put(key, String.valueOf(userExtra.get(key)));
                } catch (JSONException e) {
                    Logger.warn(TAG, "warning:", e);
                }
            }
        }
        // A null userExtra stores "{}", which replaces the extra of the user's earlier login.
        values.put("user_extra", extra.toString());
        // REPLACE on the app_uid key overwrites every column of an earlier row for this user.
        getWritableDatabase().insertWithOnConflict(TABLE_USER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Keeps the third-party token the user logged in or bound with, for that login type.
     */
    public final synchronized void saveLoginResult(User user, LoginType type, String token) {
        // Without a user or a type nothing is stored.
        if (user == null || type == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("app_uid", user.getAppUid());
        values.put("login_type", type.getLoginType());
        values.put("auth_type", type.getAuthType());
        values.put("token", token);
        values.put("login_time", System.currentTimeMillis());
        getWritableDatabase().insertWithOnConflict(TABLE_LOGIN_RESULT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The third-party login result of the user for that login type, or null.
     */
    public final synchronized LoginSession queryLoginResult(User user, LoginType type) {
        if (user == null || type == null) {
            return null;
        }
        Cursor cursor = getReadableDatabase().query(TABLE_LOGIN_RESULT, new String[]{"token", "login_time"},
                "app_uid = ? AND login_type = ? AND auth_type = ?",
                new String[]{String.valueOf(user.getAppUid()), String.valueOf(type.getLoginType()),
                        String.valueOf(type.getAuthType())}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The session carries the given user object, not one read from the users table.
            LoginSession session = new LoginSession(user);
            session.setToken(cursor.getString(0));
            session.setLoginTime(cursor.getLong(1));
            return session;
        } finally {
            cursor.close();
        }
    }

    /** The stored user with that app uid, or null. */
    public final synchronized User getUser(long appUid) {
        return queryUser("app_uid = ?", new String[]{String.valueOf(appUid)});
    }

    /** The user who logged in last with that login type, or null. */
    public final synchronized User getUser(LoginType type) {
        // A null type matches no user.
        if (type == null) {
            return null;
        }
        return queryUser("login_type = ? AND auth_type = ?",
                new String[]{String.valueOf(type.getLoginType()), String.valueOf(type.getAuthType())});
    }

    private User queryUser(String selection, String[] args) {
        Cursor cursor = getReadableDatabase().query(TABLE_USER,
                new String[]{"app_uid", "app_token", "login_type", "auth_type", "name"},
                selection, args, null, null, "login_time DESC", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // A user saved without type is read back from the pair -1, -1.
            return new User(cursor.getLong(0), cursor.getString(1),
                    LoginType.parseValue(cursor.getInt(2), cursor.getInt(3)), cursor.getString(4));
        } finally {
            cursor.close();
        }
    }
}
