/*
 * Implements the remote service stub that other processes call into, forwarding most calls to the
 * process-wide SDKRuntime singleton. Event and crash reports go to its reporter center, settings
 * are merged or written into its configs, and user queries read the current user held by the user
 * manager. Results travel back through RemoteCallback objects via sendResult. The context is held
 * weakly, so setLocale does nothing once that context has been collected. The listener
 * registration methods are final and always throw; facebookPullGameRequests and
 * querySkuItemDetails also throw but are not final, so a subclass may override them.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.galnotra.sdk.base.BaseActivity;
import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.base.model.UserInfo;
import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.constant.RemoteConstants;
import com.galnotra.sdk.common.exception.LilithSDKException;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRemoteProxy extends RemoteService.Stub {

   private static final String TAG = "SDKRemoteProxy";
   /**
    * Weak so the proxy does not keep the context alive. It stays null when the constructor
    * receives null, and readers treat that the same as a cleared reference.
    */
   private WeakReference<Context> contextRef;

   public BaseRemoteProxy(Context context) {
      if(context != null) {
         this.contextRef = new WeakReference(context);
      }

   }

   /**
    * Copies the extras into a fresh Bundle instead of passing the caller's bundle on. The message
    * is added under the error-message key only when it is non-empty, so a call with an empty
    * message carries just the extras. A null callback drops the result. A RemoteException from the
    * receiving process is logged and not rethrown, so the caller of sendResult never sees a
    * delivery failure.
    */
   protected static void sendResult(RemoteCallback callback, boolean success, int code, String message, Bundle extras) {
      if(callback != null) {
         Bundle result = new Bundle();
         if(extras != null) {
            result.putAll(extras);
         }

         if(!TextUtils.isEmpty(message)) {
            result.putString(RemoteConstants.ATTR_ERR_MSG, message);
         }

         try {
            callback.onResult(success, code, result);
         } catch (RemoteException e) {
            Logger.warn(TAG, "warning:", e);
         }
      }

   }

   /**
    * Returns null both when no context was given and when the weak reference has been cleared, so
    * callers must check.
    */
   private Context getContext() {
      Context context;
      if(this.contextRef == null) {
         context = null;
      } else {
         context = this.contextRef.get();
      }

      return context;
   }

   @Override
   public final String registerCallback(RemoteCallback callback) {
      return SDKRuntime.getInstance().registerCallback(callback);
   }

   /**
    * Left abstract, so each concrete proxy must supply its own initialisation.
    */
   public abstract void onInit();

   @Override
   public final void setOrientation(int level) {
      BaseActivity.setOrientation(level);
   }

   @Override
   public final void logEvent(int type, String event, String category, String label, double value, String[] targets) {
      SDKRuntime.getInstance().getReporterCenter().logEvent(type, event, category, label, value, targets);
   }

   @Override
   public final void trackEvent(int type, String event, String category, String[] targets) {
      SDKRuntime.getInstance().getReporterCenter().trackEvent(type, event, category, targets);
   }

   @Override
   public final void killSDKProcess(long time) {
      SDKRuntime.getInstance().killProcessDelayed(time);
   }

   @Override
   public final void reportCrash(long time, String message, Bundle extras) {
      // Only a Throwable stored under "ex" is reported. Null extras, a missing key or any other
      // serializable type make the call a no-op, so the message is never logged on its own.
      Serializable error = extras != null ? extras.getSerializable("ex") : null;
      if(error instanceof Throwable) {
         Logger.reportCrash(time, message, (Throwable)error);
      }

   }

   @Override
   public final void setConfig(Bundle config) {
      SDKRuntime.getInstance().mergeOuterConfig(config);
   }

   @Override
   public void facebookPullGameRequests(String name, int id, RemoteCallback callback) {
      throw new LilithSDKException("Invalid method invocation...");
   }

   @Override
   public final void registerListener(String name, RemoteCallback callback) {
      throw new LilithSDKException("Invalid method invocation...");
   }

   @Override
   public final void setLocale(String language, String country) {
      // A null or empty language leaves the locale untouched. A missing country becomes "", so
      // ("en", null) yields a language-only locale.
      if(!TextUtils.isEmpty(language)) {
         if(TextUtils.isEmpty(country)) {
            country = "";
         }

         Locale locale = new Locale(language, country);
         Context context;
         if(this.contextRef == null) {
            context = null;
         } else {
            context = this.contextRef.get();
         }

         // The update is skipped without error when the context is gone or has no resources or
         // configuration.
         if(context != null) {
            Resources resources = context.getResources();
            if(resources != null) {
               Configuration configuration = resources.getConfiguration();
               if(configuration != null) {
                  configuration.locale = locale;
                  resources.updateConfiguration(configuration, resources.getDisplayMetrics());
               }
            }
         }
      }

   }

   @Override
   public final void registerKeyedListener(String name, String key, int id, RemoteCallback callback) {
      throw new LilithSDKException("Invalid method invocation...");
   }

   @Override
   public final void logDetailedEvent(String event, String category, String label, double value, String[] targets) {
      SDKRuntime.getInstance().getReporterCenter().logDetailedEvent(event, category, label, value, targets);
   }

   @Override
   public final void log(String name, String category, Map properties) {
      // Flattens the raw map into a JSON object whose values are all strings. Null keys and null
      // values are skipped, and each remaining key and value goes through toString, so {level=3,
      // name=null} becomes {"level":"3"}. A JSONException on one entry is logged and the other
      // entries are still added. A null or empty map still logs the event, with an empty object.
      JSONObject object = new JSONObject();
      if(properties != null && !properties.isEmpty()) {
         for(Object key : properties.keySet()) {
            if(key != null && properties.get(key) != null) {
               try {
                  object.put(key.toString(), properties.get(key).toString());
               } catch (JSONException e) {
                  Logger.warn(TAG, "warning:", e);
               }
            }
         }
      }

      Logger.logEventJson(name, category, object);
   }

   @Override
   public final void report(String event, String category, String[] targets) {
      SDKRuntime.getInstance().getReporterCenter().report(event, category, targets);
   }

   @Override
   public void querySkuItemDetails(String[] names, RemoteCallback callback) {
      throw new LilithSDKException("Invalid method invocation...");
   }

   @Override
   public final Bundle queryCurrentUser() {
      // Never returns null. With no logged-in user the Bundle is empty; otherwise it holds the
      // User under "User". queryCurrentUserInfo returns null instead in that case.
      User user = ((UserManager)SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE)).user;
      Bundle result = new Bundle();
      if(user != null) {
         result.putSerializable("User", user);
      }

      return result;
   }

   @Override
   public final void setLoginBackground(int resId) {
      // Only positive resource ids are stored. Zero or a negative id removes the stored value.
      if(resId > 0) {
         SDKRuntime.getInstance().getWritableConfig().putInt("lilith_sdk_login_bg_res_id", resId);
      } else {
         SDKRuntime.getInstance().getWritableConfig().remove("lilith_sdk_login_bg_res_id");
      }

   }

   @Override
   public final void resetQuickLogin(RemoteCallback callback) {
      // Fails at once through the callback when no user is logged in, or when the user's login
      // types do not include quick login. Otherwise it collects the app uid and token plus the
      // pack name and app id from the readable config, and starts a LoginResetTask thread. The
      // method returns before the request finishes; LoginResetCallback reports the outcome later.
      HashMap params = new HashMap();
      User user = ((UserManager)SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE)).user;
      if(user == null) {
         sendResult(callback, false, RemoteConstants.ERR_USER_NOT_LOGGED_IN, "No user logged in", null);
      } else if(!user.userInfo.containsLoginType(LoginType.TYPE_QUICK_LOGIN)) {
         sendResult(callback, false, RemoteConstants.ERR_INCORRECT_LOGIN_TYPE, "Incorrect login type", null);
      } else {
         // Concatenation turns the uid into a String. The config values read below are null if
         // their keys are absent.
         params.put("app_uid", "" + user.getAppUid());
         params.put("app_token", user.getAppToken());
         Bundle config = SDKRuntime.getInstance().getReadableConfig();
         params.put("pack_name", config.getString("pack_name"));
         params.put("app_id", config.getString("app_id"));
         (new LoginResetTask(this, callback, params)).start();
      }
   }

   @Override
   public final void unregisterListenerWithId(String name, int id, RemoteCallback callback) {
      throw new LilithSDKException("Invalid method invocation...");
   }

   @Override
   public final void unregisterListener(String name, RemoteCallback callback) {
      throw new LilithSDKException("Invalid method invocation...");
   }

   @Override
   public final Bundle queryCurrentUserInfo() {
      // Returns null rather than an empty Bundle when no user is logged in. Otherwise it builds a
      // UserInfo from the user's info, attaches the extra data the login database keeps for that
      // user, and stores the result under "UserInfo".
      User user = ((UserManager)SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE)).user;
      Bundle result = null;
      if(user != null) {
         result = new Bundle();
         UserInfo info = UserInfo.from(user.userInfo);
         info.putUserExtra(((LoginService)SDKRuntime.getInstance().getDbHelper(DbCenter.LOGIN_DB_TYPE)).getUserExtra(user));
         result.putSerializable("UserInfo", info);
      }

      return result;
   }

   @Override
   public final void clearAutoLogin() {
      // Removes only the last-login id entry from the prefs file named by the last-login-account
      // key and leaves every other entry. commit writes synchronously on the calling thread.
      SharedPreferences preferences = SDKRuntime.getInstance().getSharedPreferences(SdkConstants.LoginPrefs.lastLoginAccountKey, 0);
      if(preferences != null) {
         preferences.edit().remove(SdkConstants.LoginPrefs.lastLoginIdKey).commit();
      }

   }

   @Override
   public final void reportPause() {
      SDKRuntime.getInstance().getReporterCenter().reportPause();
   }

   @Override
   public final void reportResume() {
      SDKRuntime.getInstance().getReporterCenter().reportResume();
   }

   @Override
   public final List getUnHandledTransactions() {
      ArrayList items = new ArrayList();

      // Asks each pay manager for its pending transactions through invoke by method name and
      // concatenates every List it returns. Null managers and results that are not Lists are
      // skipped, so the result is an empty list, never null, when there is nothing to add.
      for(BaseManager manager : SDKRuntime.getInstance().getManagerCenter().getPayManagers()) {
         if(manager != null) {
            Object transactions = manager.invoke("getUnHandledTransactions");
            if(transactions != null && transactions instanceof List) {
               items.addAll((List)transactions);
            }
         }
      }

      return items;
   }
}
