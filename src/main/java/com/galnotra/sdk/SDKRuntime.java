/*
 * Holds the SDK's process-wide state as a lazily built singleton. `create(context)` reads manifest
 * settings into `configBundle` and replaces the default uncaught-exception handler. It then calls
 * `onCreate` on each sub-center, marks the runtime READY, and `startSdk` registers login and pay
 * strategies for the abroad or domestic build, starts managers and reporters, and schedules a
 * repeating log upload. Most getters throw `LilithSDKException` while the state is still IDLE, so
 * `create` must succeed before they are used. `destroy` moves to STOPPED, cancels the timer and
 * tears down each center, while `LogFlushTask` drains stored logs to the server in batches under a
 * static lock.
 */
package com.galnotra.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.galnotra.sdk.base.BaseActivity;
import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.constant.PayType;
import com.galnotra.sdk.common.exception.LilithSDKException;
import com.galnotra.sdk.common.util.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SDKRuntime {
    /**
     * The three lifecycle values: IDLE until `create` finishes setup, READY after it, STOPPED
     * after `destroy`. Every guarded getter compares only against IDLE, so the components stay
     * reachable in both READY and STOPPED.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_STOPPED = 2;
    private static final String TAG = "SDKRuntime";
    /**
     * 1,800,000 ms is 30 minutes; it is used both as the delay before the first timed log upload
     * and as the period between uploads.
     */
    private static final long FLUSH_INTERVAL_MS = 1800000L;
    /**
     * One shared formatter instance; the static block below sets its zone once, at class load.
     */
    public static final SimpleDateFormat LOG_DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");

    static {
        synchronized (SDKRuntime.class) {
            // `TimeZone.getDefault()` is read once here, so the formatter keeps the zone in effect
            // when the class loaded even if the device default changes later.
            SDKRuntime.LOG_DATE_FORMAT.setTimeZone(TimeZone.getDefault());
        }
    }

    /**
     * `volatile` is what makes the double-checked locking in `getInstance` publish a fully
     * constructed object to other threads.
     */
    private static volatile SDKRuntime INSTANCE = null;
    /**
     * Static lock held by `LogFlushTask.run` for its whole drain loop, so two runs never read and
     * delete the same batch at once.
     */
    private static final Lock LOCK = new ReentrantLock();

    /**
     * Held weakly so the runtime does not keep the caller's context alive; `getContext` returns
     * null once it has been collected or before `create`.
     */
    private WeakReference<Context> contextRef;
    /**
     * Filled by `loadConfig` (and possibly `loadLocalProperties`); `getWritableConfig` hands out
     * this live object while `getReadableConfig` returns a copy.
     */
    private final Bundle configBundle = new Bundle();
    /**
     * Accumulates bundles passed to `mergeOuterConfig`; later merges overwrite earlier values for
     * the same key.
     */
    private final Bundle outerConfigBundle = new Bundle();
    /**
     * Read without locking by the getters on any thread, hence `volatile`.
     */
    volatile int state = STATE_IDLE;
    /**
     * Runs `flushTask`; after `destroy` cancels it, scheduling anything further on this timer
     * throws `IllegalStateException`.
     */
    private final Timer timer = new Timer();
    /**
     * Reads up to ten log rows per batch. A `TimerTask` can be scheduled only once in its life.
     */
    final LogFlushTask flushTask = new LogFlushTask(10);
    /**
     * Serialises key generation in `registerCallback` with removals in `onCallbackResult`, so the
     * scan for the highest index and the insert act as one step.
     */
    private final Lock callbackLock = new ReentrantLock();
    /**
     * Maps keys of the form "millis_index" to pending one-shot callbacks.
     */
    private final Map<String, RemoteCallback> callbacks = new ConcurrentHashMap<String, RemoteCallback>();
    /**
     * Installed as the process default handler in `create`.
     */
    private final Thread.UncaughtExceptionHandler uncaughtHandler = new UncaughtHandler(this);
    /**
     * The handler that was the default before `create` replaced it.
     */
    Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Each center below gets `onCreate` in `create` and `onDestroy` in `destroy`, except
     * `messageCenter`, which is only cleared on destroy.
     */
    private HttpsEngine httpEngine = new HttpsEngine();
    private MessageCenter messageCenter = new MessageCenter<ActivityCallback>();
    private ThreadManager threadManager = new ThreadManager();
    private HandlerCenter handlerCenter = new HandlerCenter();
    private ManagerCenter managerCenter = new ManagerCenter();
    private DbCenter dbCenter = new DbCenter();
    private ReporterCenter reporterCenter = new ReporterCenter();
    /**
     * Public so other classes can reach the activity collector directly, without the IDLE check
     * the getters apply.
     */
    public ActivityCollector componentCenter = new ActivityCollector();

    private SDKRuntime() {

    }

    /**
     * Splits a callback key into its millisecond time and index; for example "1234_2" gives (1234,
     * 2) and "5_2_x" gives (5, 2), since parts after the second are ignored. Returns null for an
     * empty key, a key without "_", or a non-numeric part such as "abc_1", which also logs a
     * warning.
     */
    private static Pair<Long, Integer> parseCallbackKey(String callbackKey) {
        Pair<Long, Integer> res = null;

        if (!TextUtils.isEmpty(callbackKey)) {

            String[] parts = callbackKey.split("_");

            if (parts != null) {

                if (parts.length >= 2) {

                    try {

                        long timestamp = Long.parseLong(parts[0]);

                        int index = Integer.parseInt(parts[1]);

                        res = new Pair<>(timestamp, index);

                    } catch (NumberFormatException e) {

                        Logger.warn(TAG, "warning:", e);
                    }
                }
            }
        }

        return res;
    }

    /**
     * Lazy double-checked creation: the unsynchronised first test avoids locking once the instance
     * exists, and the second test inside the class lock stops two racing threads from each
     * building one.
     */
    public static SDKRuntime getInstance() {
        if (null == INSTANCE) {
            synchronized (SDKRuntime.class) {
                if (null == INSTANCE) {
                    INSTANCE = new SDKRuntime();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Registers a listener tied to a specific handler; a null callback is ignored.
     */
    private void addListenerOnHandler(ActivityCallback callback, Handler handler) {
        if (null != callback) {
            messageCenter.add(callback, handler);
        }
    }

    /**
     * Copies manifest settings into `configBundle` through `AppUtils.getConfigValue` with the
     * defaults shown. Boolean switches are always stored (false when absent), optional strings
     * only when non-empty, and the play-services version only when positive. A null context leaves
     * the bundle untouched.
     */
    private void loadConfig(Context context) {
        if (null != context) {
            configBundle.putString("pack_name", context.getPackageName());

            // SDK调试模式开关
            boolean is_debug = AppUtils.getConfigValue(context, "lilith_sdk_is_debug", false);
            configBundle.putBoolean("lilith_sdk_is_debug", is_debug);

            // 是否为国外版SDK
            boolean is_abroad = AppUtils.getConfigValue(context, "lilith_sdk_is_foreign", false);
            configBundle.putBoolean("lilith_sdk_is_foreign", is_abroad);

            // 是否显示品牌
            boolean is_show_brand = AppUtils.getConfigValue(context, "lilith_sdk_show_lilith", false);
            configBundle.putBoolean("lilith_sdk_show_lilith", is_show_brand);

            // 游戏id
            String app_id = AppUtils.getConfigValue(context, "lilith_sdk_app_id", null);

            // The app id is the only required value; an empty one aborts `create` with an
            // exception before any later key is read.
            if (TextUtils.isEmpty(app_id)) {
                throw new LilithSDKException(
                        "Please specify app id for nova sdk in your AndroidManifest.xml...");
            }

            configBundle.putString("app_id", app_id);

            // 微信appid
            String wechat_app_id = AppUtils.getConfigValue(context, "lilith_sdk_wechat_app_id", null);

            if (!TextUtils.isEmpty(wechat_app_id)) {

                configBundle.putString("lilith_sdk_wechat_app_id", wechat_app_id);
            }

            // qq appid
            String qq_app_id = AppUtils.getConfigValue(context, "lilith_sdk_qq_app_id", null);

            // The first seven characters are dropped, so "abcdefg123" is stored as "123"; a value
            // shorter than seven characters makes `substring` throw.
            if (!TextUtils.isEmpty(qq_app_id)) {
                // 去掉最前面的预定字符
                qq_app_id = qq_app_id.substring(7);
                configBundle.putString("lilith_sdk_qq_app_id", qq_app_id);
            }

            // google server client id
            String google_server_client_id = AppUtils.getConfigValue(context,
                    "lilith_sdk_google_server_client_id", null);
            if (!TextUtils.isEmpty(google_server_client_id)) {

                configBundle.putString("lilith_sdk_google_server_client_id",
                        google_server_client_id);
            }

            // facebook app id
            String facebook_app_id = AppUtils.getConfigValue(context,
                    "lilith_sdk_facebook_app_id", null);

            if (!TextUtils.isEmpty(facebook_app_id)) {

                configBundle.putString("lilith_sdk_facebook_app_id", facebook_app_id);
            }

            // facebook app invite url
            String facebook_app_invite_url = AppUtils.getConfigValue(context,
                    "lilith_sdk_facebook_app_invite_url", null);

            if (!TextUtils.isEmpty(facebook_app_invite_url)) {

                configBundle.putString("lilith_sdk_facebook_app_invite_url",
                        facebook_app_invite_url);
            }

            // google play services版本号
            int google_play_services_version = AppUtils
                    .getConfigValue(context, "lilith_sdk_google_play_services_version", 0);

            // Zero or a negative value means absent, so readers using `getInt` with a default of 0
            // cannot tell the two apart.
            if (google_play_services_version > 0) {

                configBundle.putInt("lilith_sdk_google_play_services_version",
                        google_play_services_version);

            }

            // 快速登录开关
            boolean quick_login_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_login_quick", false);
            // From here every login and pay switch is written even when false, so after
            // `loadConfig` the bundle holds each of these keys.
            configBundle.putBoolean("lilith_sdk_switcher_login_quick", quick_login_on);

            // 账号登录开关
            boolean account_login_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_login_lilith", false);
            configBundle.putBoolean("lilith_sdk_switcher_login_lilith", account_login_on);

            // 手机号码登录开关
            boolean mobile_login_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_login_mobile", false);
            configBundle.putBoolean("lilith_sdk_switcher_login_mobile", mobile_login_on);

            // facebook登录开关
            boolean fb_login_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_login_fb", false);
            configBundle.putBoolean("lilith_sdk_switcher_login_fb", fb_login_on);

            // google+登录开关
            boolean google_plus_login_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_login_google_plus", false);
            configBundle.putBoolean("lilith_sdk_switcher_login_google_plus",
                    google_plus_login_on);

            // google登录开关
            boolean google_login_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_login_google", false);
            configBundle.putBoolean("lilith_sdk_switcher_login_google", google_login_on);

            // 微信登录开关
            boolean wechat_login_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_login_wechat", false);
            configBundle.putBoolean("lilith_sdk_switcher_login_wechat", wechat_login_on);

            // qq登录开关
            boolean qq_login_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_login_qq", false);
            configBundle.putBoolean("lilith_sdk_switcher_login_qq", qq_login_on);

            // 自动登录开关
            boolean auto_login_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_login_auto", false);
            configBundle.putBoolean("lilith_sdk_switcher_login_auto", auto_login_on);

            // 支付宝支付开关
            boolean pay_ali_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_pay_ali", false);
            configBundle.putBoolean("lilith_sdk_switcher_pay_ali", pay_ali_on);

            // 微信支付开关
            boolean pay_wechat_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_pay_wechat", false);
            configBundle.putBoolean("lilith_sdk_switcher_pay_wechat", pay_wechat_on);

            // 银联支付开关
            boolean pay_union_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_pay_union", false);
            configBundle.putBoolean("lilith_sdk_switcher_pay_union", pay_union_on);

            // google pay支付开关
            boolean pay_google_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_pay_google", false);
            configBundle.putBoolean("lilith_sdk_switcher_pay_google", pay_google_on);

            // play phone支付开关
            boolean pay_play_phone_on = AppUtils
                    .getConfigValue(context, "lilith_sdk_switcher_pay_play_phone", false);
            configBundle.putBoolean("lilith_sdk_switcher_pay_play_phone", pay_play_phone_on);

        }
    }

    /**
     * Second phase of startup, run by `create` after the state is READY. It registers strategies
     * by fully qualified class-name strings, so moving or renaming a strategy class means editing
     * these strings. The abroad flag comes from `configBundle`, so `loadConfig` must have run
     * first.
     */
    private void startSdk(Context context) {
        // 注册具体的登录和支付策略
        if (isAbroad()) {

            // 登录
            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_QUICK_LOGIN,
                    "com.galnotra.sdk.abroad.strategy.login.AbroadQuickLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_LILITH_LOGIN,
                    "com.galnotra.sdk.abroad.strategy.login.AbroadLilithLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_FACEBOOK_LOGIN,
                    "com.galnotra.sdk.base.strategy.login.facebook.FacebookLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_GOOGLE_LOGIN,
                    "com.galnotra.sdk.base.strategy.login.google.GoogleLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_GOOGLE_PLUS_LOGIN,
                    "com.galnotra.sdk.base.strategy.login.google_plus.GooglePlusLoginStrategy");

            // 支付
            StrategyRegistry.registerPayStrategyByName(PayType.TYPE_GOOGLE,
                    "com.galnotra.sdk.base.strategy.pay.google.GooglePayStrategy");

            StrategyRegistry.registerPayStrategyByName(PayType.TYPE_PLAY_PHONE,
                    "com.galnotra.sdk.base.strategy.pay.playphone.PlayPhonePayStrategy");

        } else {

            // 登录
            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_QUICK_LOGIN,
                    "com.galnotra.sdk.domestic.strategy.login.DomesticQuickLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_LILITH_LOGIN,
                    "com.galnotra.sdk.domestic.strategy.login.DomesticLilithLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_MOBILE_LOGIN,
                    "com.galnotra.sdk.domestic.strategy.login.MobileLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_WECHAT_LOGIN,
                    "com.galnotra.sdk.base.strategy.login.wechat.WeChatLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_QQ_LOGIN,
                    "com.galnotra.sdk.base.strategy.login.qq.QQLoginStrategy");

            // 支付
            StrategyRegistry.registerPayStrategyByName(PayType.TYPE_ALI,
                    "com.galnotra.sdk.base.strategy.pay.ali.AliPayStrategy");

            StrategyRegistry.registerPayStrategyByName(PayType.TYPE_WECHAT,
                    "com.galnotra.sdk.base.strategy.pay.wechat.WechatPayStrategy");

            StrategyRegistry.registerPayStrategyByName(PayType.TYPE_UNION,
                    "com.galnotra.sdk.base.strategy.pay.union.UnionPayStrategy");

        }

        // `onCreateAll` runs after the `onCreate` calls in `create`, so managers and reporters are
        // built before they are started.
        managerCenter.onCreateAll();

        // 初始化reporters
        reporterCenter.onCreateAll();

        // The main activity's declared orientation is passed to `BaseActivity`; if no activity
        // info is found, the orientation is left as it was.
        ActivityInfo activityInfo = AppUtils.getMainActivityInfo(context);

        if (null != activityInfo) {

            BaseActivity.setOrientation(activityInfo.screenOrientation);
        }

        // Runs one upload at once on the cached pool, because the timer's first run only comes
        // after the 30-minute delay; this works only because `create` has already left IDLE.
        flushLogs();

        // 定时轮询检查并发送日志
        timer.schedule(flushTask, FLUSH_INTERVAL_MS, FLUSH_INTERVAL_MS);

        // Debug-only toasts warning that the build is in debug mode and showing the SDK version
        // name and code, both read through the application context.
        if (isDebug() && null != context) {

            Toast.makeText(context.getApplicationContext(), "Attention!Debug Mode!!"
                    + "DONT PUBLISH THIS!!", Toast.LENGTH_SHORT).show();

            Toast.makeText(context.getApplicationContext(),
                    "SDK Version: " + AppUtils.getSDKVersionName(context.getApplicationContext())
                            + "(" + AppUtils.getSDKVersionCode(context.getApplicationContext()) + ")",
                    Toast.LENGTH_SHORT).show();
        }

        // 检查版本更新
        VersionManager versionManager = (VersionManager) managerCenter
                .get(ManagerCenter.VERSION_MANAGER_TYPE);

        // The version check runs last, once managers, reporters and the log timer are set up.
        versionManager.checkVersion();
    }

    /**
     * Like the other guarded getters, this refuses access only in IDLE and still returns the
     * component after `destroy`.
     */
    private BaseReporter getReporter(int type) {
        if (state == SDKRuntime.STATE_IDLE) {
            throw new LilithSDKException("Can not find Reporter before create!");
        }

        return reporterCenter.get(type);
    }

    /**
     * Same IDLE guard as the public getters.
     */
    private HandlerCenter getHandlerCenter() {
        if (state == SDKRuntime.STATE_IDLE) {
            throw new LilithSDKException("Can not find Handler Center before create!");
        }

        return handlerCenter;
    }

    /**
     * Returns a shallow copy, so adding or removing keys in the result does not change
     * `outerConfigBundle`.
     */
    private Bundle getOuterConfig() {
        if (state == SDKRuntime.STATE_IDLE) {
            throw new LilithSDKException("Can not find OuterConfigInfo before create!");
        }

        Bundle ret = new Bundle();

        ret.putAll(outerConfigBundle);

        return ret;
    }

    /**
     * Optional override file in the SDK directory that can only switch debug mode on, never off.
     * The value must equal "true" after trimming, so " true " enables it and "TRUE" does not. A
     * missing file does nothing, and read errors are logged.
     */
    private void loadLocalProperties() {
        String filePath = FileUtils.getSdkDir() + "lilith_sdk_local.properties";
        File file = new File(filePath);
        if (file.exists()) {
            BufferedInputStream bis = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(file));
                Properties properties = new Properties();
                properties.load(bis);

                // debug
                String isDebug = properties.getProperty("lilith_sdk_is_debug");
                if (!TextUtils.isEmpty(isDebug) && "true".equals(isDebug.trim())) {
                    configBundle.putBoolean("lilith_sdk_is_debug", true);
                }
            } catch (IOException e) {
                Logger.warn(TAG, "warning:", e);
            } finally {
                if (bis != null) {
                    try {
                        // Closed in `finally` so the stream is released even when `load` fails.
                        bis.close();
                    } catch (IOException e) {
                        Logger.warn(TAG, "warning:", e);
                    }
                }
            }
        }
    }

    /**
     * Registers the same strategy class names that `startSdk` registers inline; it reads
     * `isAbroad`, so it gives the domestic set if called before `loadConfig`.
     */
    private void registerStrategies() {
        // 注册具体的登录和支付策略
        if (isAbroad()) {

            // 登录
            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_QUICK_LOGIN,
                    "com.galnotra.sdk.abroad.strategy.login.AbroadQuickLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_LILITH_LOGIN,
                    "com.galnotra.sdk.abroad.strategy.login.AbroadLilithLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_FACEBOOK_LOGIN,
                    "com.galnotra.sdk.base.strategy.login.facebook.FacebookLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_GOOGLE_LOGIN,
                    "com.galnotra.sdk.base.strategy.login.google.GoogleLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_GOOGLE_PLUS_LOGIN,
                    "com.galnotra.sdk.base.strategy.login.google_plus.GooglePlusLoginStrategy");

            // 支付
            StrategyRegistry.registerPayStrategyByName(PayType.TYPE_GOOGLE,
                    "com.galnotra.sdk.base.strategy.pay.google.GooglePayStrategy");

            StrategyRegistry.registerPayStrategyByName(PayType.TYPE_PLAY_PHONE,
                    "com.galnotra.sdk.base.strategy.pay.playphone.PlayPhonePayStrategy");

        } else {

            // 登录
            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_QUICK_LOGIN,
                    "com.galnotra.sdk.domestic.strategy.login.DomesticQuickLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_LILITH_LOGIN,
                    "com.galnotra.sdk.domestic.strategy.login.DomesticLilithLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_MOBILE_LOGIN,
                    "com.galnotra.sdk.domestic.strategy.login.MobileLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_WECHAT_LOGIN,
                    "com.galnotra.sdk.base.strategy.login.wechat.WeChatLoginStrategy");

            StrategyRegistry.registerLoginStrategyByName(LoginType.TYPE_QQ_LOGIN,
                    "com.galnotra.sdk.base.strategy.login.qq.QQLoginStrategy");

            // 支付
            StrategyRegistry.registerPayStrategyByName(PayType.TYPE_ALI,
                    "com.galnotra.sdk.base.strategy.pay.ali.AliPayStrategy");

            StrategyRegistry.registerPayStrategyByName(PayType.TYPE_WECHAT,
                    "com.galnotra.sdk.base.strategy.pay.wechat.WechatPayStrategy");

            StrategyRegistry.registerPayStrategyByName(PayType.TYPE_UNION,
                    "com.galnotra.sdk.base.strategy.pay.union.UnionPayStrategy");

        }
    }

    /**
     * Always opens the preferences with `MODE_PRIVATE`, whatever `mode` is passed, and returns
     * null when no context is available.
     */
    public final SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences preferences = null;
        Context context = getContext();

        if (null != context) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        return preferences;
    }

    public final BaseHandler getHandler(int type) {
        if (state == SDKRuntime.STATE_IDLE) {
            throw new LilithSDKException("Can not find Handler before create!");
        }

        return handlerCenter.get(type);
    }

    /**
     * Builds a key from the current millisecond and one more than the highest index already used
     * in that millisecond. For example, at time 1000 with keys "1000_1", "1000_2" and "999_5"
     * present, the scan finds 2 and returns "1000_3". Keys from other milliseconds are ignored, so
     * a new millisecond starts at 1. A null callback returns null and stores nothing.
     */
    public final String registerCallback(RemoteCallback callback) {
        String callbackKey = null;
        callbackLock.lock();
        try {
            if (null != callback) {
                int index = 0;
                long time = System.currentTimeMillis();
                for (String key : callbacks.keySet()) {
                    Pair<Long, Integer> parsedKey = parseCallbackKey(key);
                    if (null != parsedKey) {
                        if (time == parsedKey.first && index < parsedKey.second) {
                            index = parsedKey.second;
                        }
                    }
                }

                callbackKey = time + "_" + (index + 1);
                callbacks.put(callbackKey, callback);
            }

        } finally {
            callbackLock.unlock();
        }

        return callbackKey;
    }

    /**
     * Packs the event code and its parameters into one array, with the event first. For example,
     * `dispatchEvent(5, "a", 7)` sends [5, "a", 7], and a null varargs array sends just [5].
     */
    public final void dispatchEvent(int event, Object... params) {
        Object[] message = null;

        int length = 0;

        if (null != params) {
            length = params.length;
        }

        message = new Object[length + 1];

        message[0] = event;

        for (int index = 0; index < length; index++) {
            message[index + 1] = params[index];
        }

        messageCenter.dispatch(message);
    }

    /**
     * Posts the kill runnable to the main looper after `delay` milliseconds, so the call returns
     * at once.
     */
    public final void killProcessDelayed(long delay) {
        Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(new KillProcessRunnable(this), delay);
    }

    public final void create(Context context) {
        // The elapsed time is logged even when nothing was done because the context was null or
        // the state was not IDLE.
        long now = System.currentTimeMillis();
        if (context != null) {
            // Setup and startSdk run only from the idle state, so a repeated call does not schedule
            // flushTask a second time. A destroyed runtime is STOPPED rather than idle, so it is
            // never re-initialised here.
            if (state == STATE_IDLE) {
                // The previous default handler is saved before it is replaced.
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
                contextRef = new WeakReference<Context>(context);
                // If `loadConfig` throws here, the handler and context are already set but the
                // state is still IDLE, so a later `create` runs the whole setup again.
                loadConfig(context);
                threadManager.onCreate();
                httpEngine.onCreate();
                handlerCenter.onCreate();
                managerCenter.onCreate();
                dbCenter.onCreate();
                reporterCenter.onCreate();
                componentCenter.onCreate();
                // READY must be set before `startSdk`, because `flushLogs` does nothing while IDLE
                // and the version check goes through the managers.
                state = STATE_READY;
                startSdk(context);
            }
        }
        Logger.info(TAG, "Create finished, interval = " + (System.currentTimeMillis() - now));
    }

    /**
     * The broadcast is silently dropped when the context is unavailable.
     */
    public final void sendBroadcast(Intent intent) {
        Context context = getContext();
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    /**
     * Works in any state, even before `create`; keys already present are overwritten by the
     * incoming bundle.
     */
    public final void mergeOuterConfig(Bundle outerConfig) {
        if (null != outerConfig) {
            outerConfigBundle.putAll(outerConfig);
        }
    }

    /**
     * Registers with flag 0; `addListenerWithFlag` lets the caller choose the flag.
     */
    public final void addListener(ActivityCallback callback) {
        if (null != callback) {
            messageCenter.add(callback, 0);
        }
    }

    public final void addListenerWithFlag(ActivityCallback callback, int flag) {
        if (null != callback) {
            messageCenter.add(callback, flag);
        }
    }

    /**
     * Treats each callback as one-shot. The entry is removed in `finally`, so it is discarded even
     * when `onResult` throws `RemoteException` (only logged) or any other exception (which still
     * propagates). An unknown or already-used key does nothing.
     */
    public final void onCallbackResult(String callbackKey, boolean isSuccess, int reason, Bundle extra) {
        RemoteCallback callback = callbacks.get(callbackKey);
        if (null != callback) {

            try {
                callback.onResult(isSuccess, reason, extra);
            } catch (RemoteException ex) {
                Logger.warn(TAG, "warning:", ex);
            } finally {

                callbackLock.lock();

                try {

                    callbacks.remove(callbackKey);

                } finally {
                    callbackLock.unlock();
                }
            }
        }
    }

    /**
     * The manager center's result is cast to `BaseManager`; the caller casts further to the
     * concrete type.
     */
    public final BaseManager getManager(int type) {
        if (state == SDKRuntime.STATE_IDLE) {
            throw new LilithSDKException("Can not find Manager before create!");
        }
        return (BaseManager) managerCenter.get(type);
    }

    public final void removeListener(ActivityCallback callback) {
        if (null != callback) {
            messageCenter.remove(callback);
        }
    }

    /**
     * Not guarded by state; before `loadConfig` the bundle is empty, so this returns false.
     */
    public final boolean isDebug() {
        return configBundle.getBoolean("lilith_sdk_is_debug", false);
    }

    public final SQLiteOpenHelper getDbHelper(int type) {
        if (state == SDKRuntime.STATE_IDLE) {
            throw new LilithSDKException("Can not find DBHelper before create!");
        }

        return dbCenter.get(type);
    }

    /**
     * Before `create` this reads false, which selects the domestic strategies.
     */
    public final boolean isAbroad() {
        return configBundle.getBoolean("lilith_sdk_is_foreign", false);
    }

    /**
     * Reads the brand flag from `configBundle`, also without a state check.
     */
    public final boolean isShowBrand() {
        return configBundle.getBoolean("lilith_sdk_show_lilith", false);
    }

    /**
     * Null before `create` and after the referenced context has been garbage-collected.
     */
    public final Context getContext() {
        Context context = null;
        if (null != contextRef) {
            context = contextRef.get();
        }

        return context;
    }

    /**
     * Returns null instead of throwing when there is no context.
     */
    public final String getPackageName() {
        Context context = getContext();
        String packageName = null;

        if (null != context) {
            packageName = context.getPackageName();
        }

        return packageName;
    }

    public final HttpsEngine getHttpEngine() {
        if (state == SDKRuntime.STATE_IDLE) {
            throw new LilithSDKException("Can not find HttpsEngine before create!");
        }
        return httpEngine;
    }

    public final ThreadManager getThreadManager() {
        if (state == SDKRuntime.STATE_IDLE) {
            throw new LilithSDKException("Can not find ThreadManager before create!");
        }
        return threadManager;
    }

    public final ManagerCenter getManagerCenter() {
        if (state == SDKRuntime.STATE_IDLE) {
            throw new LilithSDKException("Can not find Manager Center before create!");
        }

        return managerCenter;
    }

    public final ReporterCenter getReporterCenter() {
        if (state == SDKRuntime.STATE_IDLE) {
            throw new LilithSDKException("Can not find ReporterCenter before create!");
        }
        return reporterCenter;
    }

    /**
     * A copy, so callers can read the settings without being able to change the runtime's
     * configuration.
     */
    public final Bundle getReadableConfig() {
        if (state == SDKRuntime.STATE_IDLE) {
            throw new LilithSDKException("Can not find readable ConfigInfo before create!");
        }

        Bundle ret = new Bundle();

        ret.putAll(configBundle);

        return ret;
    }

    /**
     * Returns the live bundle, so changes made here are seen at once by `isDebug`, `isAbroad`,
     * `isShowBrand` and later `getReadableConfig` copies.
     */
    public final Bundle getWritableConfig() {
        if (state == SDKRuntime.STATE_IDLE) {
            throw new LilithSDKException("Can not find writable ConfigInfo before create!");
        }

        return configBundle;
    }

    /**
     * Hands the upload to the cached thread pool so the caller never waits on network work;
     * nothing happens while IDLE or when the pool is missing.
     */
    public final void flushLogs() {
        if (state != SDKRuntime.STATE_IDLE) {
            if (null != threadManager) {
                if (null != threadManager.getCachedThreadPool()) {
                    threadManager.getCachedThreadPool().execute(new OwnerForwardRunnable(this));
                }
            }
        }
    }

    /**
     * The state is set first, then the timer is cancelled, so no further timed uploads are
     * scheduled, though a run already in progress is not interrupted. `Logger.flushBuffer` comes
     * last, after every center has been torn down.
     */
    public final void destroy() {
        state = SDKRuntime.STATE_STOPPED;
        timer.cancel();
        httpEngine.onDestroy();
        messageCenter.clear();
        handlerCenter.onDestroy();
        managerCenter.onDestroy();
        dbCenter.onDestroy();
        reporterCenter.onDestroy();
        threadManager.onDestroy();
        componentCenter.onDestroy();
        Logger.flushBuffer();
    }

    /**
     * Inner (non-static) task that reads the outer runtime's `dbCenter` and `httpEngine` on the
     * timer thread.
     */
    final class LogFlushTask extends TimerTask {
        /**
         * Maximum number of log rows sent per request; a value of 0 or less makes `run` send
         * nothing.
         */
        private int batchSize = 10;// 每次读取日志数目

        LogFlushTask(int batchSize) {
            this.batchSize = batchSize;
        }

        /**
         * Repeats fetch, send and delete while each send succeeds, so a backlog is drained in one
         * call rather than one batch per half hour. The loop stops on the first failed send or
         * when a pass finds no rows. `LOCK` is held across the network calls, which makes
         * concurrent callers wait.
         */
        @Override
        public final void run() {
            boolean shouldRun = false;
            LOCK.lock();
            try {
                do {
                    shouldRun = false;
                    Logger.info(TAG, "Timer log task starting...");

                    if (null != dbCenter && null != httpEngine && batchSize > 0) {

                        List<LogItem> items = new ArrayList<LogItem>();

                        // 先读取一批日志
                        LogStore store = (LogStore) dbCenter.get(DbCenter.LOG_DB_TYPE);
                        // Crash records are fetched first so they take priority in each batch.
                        List<LogItem> crashes = store.fetchCrashes(batchSize);

                        if (null != crashes && !crashes.isEmpty()) {
                            items.addAll(crashes);
                        }

                        // 数量不足时再补充读取
                        int moreCount = batchSize - items.size();
                        // Only the space the crashes left is filled with ordinary events. For
                        // example, with a batch size of 10 and 3 crashes, up to 7 events are read;
                        // with 10 crashes, no events are read.
                        if (moreCount > 0) {
                            List<LogItem> events = store.fetchEvents(moreCount);
                            if (null != events && !events.isEmpty()) {
                                items.addAll(events);
                            }
                        }

                        // An empty pass leaves `shouldRun` false, which ends the loop.
                        if (!items.isEmpty()) {
                            LogItem.LogBatch batch = new LogItem.LogBatch(getContext());
                            if (items != null && !items.isEmpty()) {
                                batch.logs.addAll(items);
                            }
                            // The batch is serialised to JSON and posted compressed to the log
                            // endpoint over HTTPS.
                            String body = batch.toJson();

                            Logger.info(TAG, "Begin sending log items, count = " + items.size());

                            // 发送给后台
                            HttpsEngine.HttpResult result = httpEngine
                                    .postCompressed("https://" + SdkConstants.HttpsConstants.getLogUrl(), body, null, 3, true);

                            // Both 200 and 206 count as success; only then are the sent rows
                            // deleted, so on failure they stay stored and are retried on a later
                            // run.
                            if (null != result && (result.code == 200 || result.code == 206)) {
                                // 删除已经成功发送的日志记录
                                store.deleteLogs(batch.getLogIds());

                                Logger.info(TAG, "Finish sending log items...");

                                // 全部发送完了，就继续（直至失败）
                                shouldRun = true;

                            } else {

                                // On failure the loop ends, and the response code is logged as an
                                // empty string when no result came back.
                                Logger.info(TAG, "Failed sending log items, response code = " + (null == result ? "" : result.code));

                                shouldRun = false;
                            }
                        }

                    }
                } while (shouldRun);
            } finally {
                LOCK.unlock();
            }
        }

    }

}
