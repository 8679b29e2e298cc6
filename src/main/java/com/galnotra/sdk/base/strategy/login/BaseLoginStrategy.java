/*
 * Base class for login methods. startLogin, startBind and startActionReAuth each clear
 * loginExtras, record actionType, build request parameters and pass them to preLogin. preLogin
 * fails at once with a network error when no network info exists; otherwise it calls the
 * subclass's doPreLogin. Subclasses report back through notifyPreLoginFinish. For a login, it
 * sends the parameters to LoginApi with a LoginResponseCallback tied to the shared LoginHandler;
 * for a bind, it hands them to the ActionHandler. actionType and loginExtras are per-instance
 * state, so a new start call overwrites them for any action still in progress.
 */
package com.galnotra.sdk.base.strategy.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.galnotra.sdk.ActionHandler;
import com.galnotra.sdk.BaseStrategy;
import com.galnotra.sdk.DebouncedClickListener;
import com.galnotra.sdk.LoginApi;
import com.galnotra.sdk.LoginClickListener;
import com.galnotra.sdk.LoginDoneRunnable;
import com.galnotra.sdk.PreLoginFailedRunnable;
import com.galnotra.sdk.LoginHandler;
import com.galnotra.sdk.LoginResponseCallback;
import com.galnotra.sdk.Logger;
import com.galnotra.sdk.ManagerCenter;
import com.galnotra.sdk.SdkConstants;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.UserManager;
import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.common.constant.ErrorConstants;
import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.exception.LilithSDKException;
import com.galnotra.sdk.common.util.DeviceUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseLoginStrategy extends BaseStrategy<BaseLoginStrategy.PreLoginListener, LoginType> {

    private static final String TAG = "BaseLoginStrategy";

    /**
     * <b>1. </b> 正常登录操作
     */
    protected static final int STRATEGY_LOGIN = 0x01;

    /**
     * <b>2. </b> 绑定操作
     */
    protected static final int STRATEGY_BIND = 0x02;

    /**
     * <b>3. </b> 重新授权操作
     */
    protected static final int STRATEGY_REAUTH = 0x03;

    /**
     * 点击事件的外侧监听
     */
    public ExternalClickListener clickListener;

    // ------------------变量定义--------------------
    /**
     * 登录信息
     */
    protected Map<String, String> loginInfo;
    /**
     * 执行登录策略种类
     */
    private int actionType;
    /**
     * 处理login pre错误
     */
    protected boolean handlePreLoginError = true;

    /**
     * 总的额外功能支持
     */
    protected final Bundle loginExtras = new Bundle();

    /**
     * createStrategy looks up exactly this (Activity, LoginType, PreLoginListener) signature by
     * reflection, so subclasses must keep a constructor with these parameters.
     */
    public BaseLoginStrategy(Activity activity, LoginType type, PreLoginListener callback) {
        super(activity, type, callback);
    }

    /**
     * @param strategy the strategy to get the target
     * @return return the target
     */
    public static Object getTarget(BaseLoginStrategy strategy) {
        return strategy.data;
    }

    public static Object getHost(BaseLoginStrategy strategy) {
        return strategy.data;
    }

    public static interface ExternalClickListener {
        public abstract boolean onViewClick(View view);
    }

    public static interface ActionCallback {
        public abstract void onActionResult(boolean succ, int code, Bundle args);
    }

    /**
     * Supplied as the constructor callback and passed to BaseStrategy as its listener type.
     */
    public static interface PreLoginListener {
        void onPreLoginSuccess();

        void onPreLoginFailed(int errCode);
    }

    public static interface LoginCallback {
        void onLoginResult(User user);
    }

    private static void noOp() {
    }

    // -------------------------------------------------------------------

    private int getActionType() {
        return actionType;
    }

    /**
     * Creates the user_extra sub-bundle inside loginExtras on first use and returns that live
     * instance, so writes through putUserExtra land in loginExtras. The clear in any start method
     * discards it.
     */
    private Bundle getUserExtra() {
        Bundle userExtra = null;
        if (loginExtras.containsKey("user_extra")) {
            userExtra = loginExtras.getBundle("user_extra");
        } else {
            userExtra = new Bundle();
            loginExtras.putBundle("user_extra", userExtra);
        }
        return userExtra;
    }

    private void putUserExtra(String key, String value) {
        // Null or empty keys are skipped silently; null values are still stored.
        if (!TextUtils.isEmpty(key)) {
            getUserExtra().putString(key, value);
        }
    }

    public final View createLoginButton() {
        return createLoginButton(0);
    }

    /**
     * position is not used. The view is tagged with this strategy's LoginType, and clicks go
     * through a DebouncedClickListener wrapping a LoginClickListener for this strategy. A null
     * view from getLoginView is returned as is, with no listener set.
     */
    public final View createLoginButton(int position) {
        View view = getLoginView();
        if (view != null) {
            view.setTag(type);
            view.setOnClickListener(new DebouncedClickListener(new LoginClickListener(this)));
        }
        return view;
    }

    /*
     * Creates and returns a new BaseLoginStrategy object.
     */
    public static BaseLoginStrategy createStrategy(Activity activity, LoginType type, Class<? extends BaseLoginStrategy> cls,
            PreLoginListener callback) {
        // Returns null when cls is null, when the login type is disabled in the runtime config, or
        // when reflection fails. Failures are logged, not thrown.
        BaseLoginStrategy strategy = null;
        if (cls != null && isLoginValid(type)) {
            try {
                Constructor<? extends BaseLoginStrategy> constructor = cls.getDeclaredConstructor(Activity.class, LoginType.class,
                        PreLoginListener.class);
                constructor.setAccessible(true);
                // setAccessible allows a non-public subclass constructor to be used.
                strategy = constructor.newInstance(activity, type, callback);
            } catch (Exception e) {
                Logger.warn(TAG, "warning:", e);
            }
        }
        return strategy;
    }

    /**
     * 根据类名创建登录策略
     * 
     * @param activity 上下文
     * @param type 指定登录方式
     * @param name 指定处理的具体类名
     * @param callback 登录点击处理
     * @return 返回{@link BaseLoginStrategy}，根据类名查找
     */
    public static BaseLoginStrategy createStrategy(Activity activity, LoginType type, String name, PreLoginListener callback) {
        // Null or empty names return null. A class that is not a BaseLoginStrategy raises a
        // LilithSDKException, which is caught and logged in this same method, so callers only see
        // null.
        BaseLoginStrategy strategy = null;
        if (!TextUtils.isEmpty(name)) {
            try {
                Class<?> cls = Class.forName(name);
                if (cls != null && BaseLoginStrategy.class.isAssignableFrom(cls)) {
                    // The cast is backed by the isAssignableFrom check on the line above.
                    strategy = createStrategy(activity, type, (Class<? extends BaseLoginStrategy>) cls, callback);
                } else {
                    throw new LilithSDKException(name + " is not a subclass of BaseLoginStrategy..");
                }
            } catch (Exception e) {
                Logger.warn(TAG, "warning:", e);
            }
        }
        return strategy;
    }

    /**
     * Reads switches from the runtime's readable config. Every switch defaults to false when
     * absent, and a type not listed in the switch returns false. Third-party types also need their
     * ids present. For example, TYPE_WECHAT_LOGIN is valid only when
     * lilith_sdk_switcher_login_wechat is true and lilith_sdk_wechat_app_id exists.
     */
    public static boolean isLoginValid(LoginType loginType) {
        Bundle configs = SDKRuntime.getInstance().getReadableConfig();
        boolean ret = false;
        switch (loginType) {
            case TYPE_QUICK_LOGIN:
                ret = configs.getBoolean("lilith_sdk_switcher_login_quick", false);
                break;
            case TYPE_LILITH_LOGIN:
                ret = configs.getBoolean("lilith_sdk_switcher_login_lilith", false);
                break;
            case TYPE_MOBILE_LOGIN:
                ret = configs.getBoolean("lilith_sdk_switcher_login_mobile", false);
                break;
            case TYPE_FACEBOOK_LOGIN:
                // Facebook additionally requires API level 15 or higher.
                ret = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                        && configs.getBoolean("lilith_sdk_switcher_login_fb", false)
                        && configs.containsKey("lilith_sdk_facebook_app_id");
                break;
            case TYPE_GOOGLE_PLUS_LOGIN:
                ret = configs.getBoolean("lilith_sdk_switcher_login_google_plus", false)
                        && configs.containsKey("lilith_sdk_google_play_services_version");
                break;
            case TYPE_GOOGLE_LOGIN:
                ret = configs.getBoolean("lilith_sdk_switcher_login_google", false)
                        && configs.containsKey("lilith_sdk_google_play_services_version")
                        && configs.containsKey("lilith_sdk_google_server_client_id");
                break;
            case TYPE_WECHAT_LOGIN:
                ret = configs.getBoolean("lilith_sdk_switcher_login_wechat", false)
                        && configs.containsKey("lilith_sdk_wechat_app_id");
                break;
            case TYPE_QQ_LOGIN:
                ret = configs.getBoolean("lilith_sdk_switcher_login_qq", false)
                        && configs.containsKey("lilith_sdk_qq_app_id");
                break;
            case TYPE_AUTO_LOGIN:
                ret = configs.getBoolean("lilith_sdk_switcher_login_auto", false);
                break;
        }
        return ret;
    }

    /**
     * 创建登录按钮所用的视图
     */
    protected abstract View getLoginView();

    public void doAction(int id, Bundle data, ActionCallback callback) {
    }

    public boolean executeAfterLogin(User user, JSONObject data, LoginCallback callback) {
        return false;
    }

    /**
     * 获取登录方式名称
     *
     * @return 登录名
     */
    public String getLoginName() {
        return null;
    }

    public void notifyPreLoginFinish(boolean succ, int errCode, Map<String, String> loginPreInfos) {
        // The handler is bound to the main looper, so result runnables run on the UI thread
        // whichever thread the subclass reports from.
        Handler handler = new Handler(Looper.getMainLooper());
        if (succ) {
            // The callback is posted only when data is set. The login or bind request below is
            // sent either way.
            if (data != null) {
                handler.post(new LoginDoneRunnable(this, errCode, loginPreInfos));
            }
            switch (actionType) {
                case STRATEGY_LOGIN: {
                    // 正常登录操作
                    LoginHandler loginHandler = (LoginHandler) SDKRuntime.getInstance().getHandler(0);
                    // A weak reference lets the shared LoginHandler reach this strategy without
                    // keeping it alive.
                    loginHandler.strategyRef = new WeakReference<>(this);
                    // 构造登录请求参数
                    Map<String, String> requestParams = new HashMap<String, String>();
                    Bundle configs = SDKRuntime.getInstance().getReadableConfig();
                    // Base parameters are put first, so a pack_name or app_id in loginPreInfos
                    // overrides them through the putAll below.
                    requestParams.put("pack_name", configs.getString("pack_name"));
                    requestParams.put("app_id", configs.getString("app_id"));
                    if (loginPreInfos != null) {
                        // 添加额外的登录参数
                        requestParams.putAll(loginPreInfos);
                    }
                    LoginApi.login(requestParams, SDKRuntime.getInstance().getContext(), new LoginResponseCallback(loginHandler, requestParams,
                            loginExtras));
                    break;
                }
                case STRATEGY_BIND:
                    // 绑定操作
                    ActionHandler actionHandler = (ActionHandler) SDKRuntime.getInstance().getHandler(2);
                    // Bind sends loginPreInfos as built by startBind (app_uid, app_token, is_reg,
                    // type, auth_type), plus whatever doPreLogin added.
                    actionHandler.bind(loginPreInfos, this.loginExtras);
                    break;
                case STRATEGY_REAUTH: {
                    // 重新授权操作
                    int actionId = loginExtras.getInt("action_id");
                    Bundle args = loginExtras.getBundle("action_bundle");
                    break;
                }
            }
        } else {
            if (type != null) {
                // Failures are written to the log file under the LoginType name, with actionType
                // as a number: 1 for login, 2 for bind, 3 for reauth.
                Logger.errorToFile(type.name(), "pre login failed, strategy type = " + actionType + ", errcode = " + errCode);
            }
            // Feedback callback
            if (data != null) {
                // As on success, the failure runnable is posted only when data is set.
                handler.post(new PreLoginFailedRunnable(this, errCode, loginPreInfos));
            }
            switch (actionType) {
                case STRATEGY_REAUTH:
                    // 重新授权操作
                    int actionId = loginExtras.getInt("action_id");
                    Bundle args = loginExtras.getBundle("action_bundle");
                    break;
            }
        }
    }

    protected abstract void doPreLogin(Map<String, String> loginInfo);

    /**
     * 设置外部的button点击监听器
     */
    public BaseLoginStrategy setExternalClickListener(ExternalClickListener listener) {
        clickListener = listener;
        return this;
    }

    /**
     * 设置是否处理预登录错误
     *
     * @return 返回{@link BaseLoginStrategy}以做dot(.)链
     */
    public BaseLoginStrategy setHandlePreLoginError(boolean handlePreLoginError) {
        this.handlePreLoginError = handlePreLoginError;
        return this;
    }

    /**
     * 设置登录信息
     *
     * @return 返回{@link BaseLoginStrategy}以做dot(.)链
     */
    public BaseLoginStrategy setLoginInfo(Map<String, String> loginInfo) {
        // Stored by reference. startLogin and startBind copy it into a fresh map before adding
        // their own keys, so this map itself is not changed by them.
        this.loginInfo = loginInfo;
        return this;
    }

    /**
     * 处理重新授权问题
     */
    public final void startActionReAuth(int actionId, Bundle args) {
        loginExtras.clear();
        actionType = STRATEGY_REAUTH;
        loginExtras.putInt("action_id", actionId);
        if (args != null) {
            loginExtras.putBundle("action_bundle", args);
        }
        // Reauth passes a null map, so doPreLogin implementations must accept null.
        // LilithLoginStrategy and QuickLoginStrategy both report failure code -1 in that case.
        preLogin((Map<String, String>) null);
    }

    public final void startBind() {
        loginExtras.clear();
        actionType = STRATEGY_BIND;
        Map<String, String> loginPreInfo = new HashMap<String, String>();
        if (loginInfo != null) {
            loginPreInfo.putAll(loginInfo);
        }
        // is_reg is always 0 for a bind.
        loginPreInfo.put("is_reg", "0");
        if (type != null) {
            // A value of -1 from getLoginType or getAuthType means that field is left out of the
            // request.
            if (type.getLoginType() != -1) {
                loginPreInfo.put("type", "" + type.getLoginType());
            }
            if (type.getAuthType() != -1) {
                loginPreInfo.put("auth_type", "" + type.getAuthType());
            }
        }
        // 添加用户Token信息
        UserManager manager = (UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE);
        User user = manager.user;
        // A bind needs a logged-in user from UserManager. Without one, it fails with
        // ERR_LOGIN_STATE_INVALID directly, with no network check and no call to doPreLogin.
        if (user != null) {
            loginPreInfo.put("app_uid", user.getAppUid() + "");
            loginPreInfo.put("app_token", user.getAppToken());
            preLogin(loginPreInfo);
        } else {
            notifyPreLoginFinish(false, ErrorConstants.ERR_LOGIN_STATE_INVALID, loginPreInfo);
        }
    }

    public final void startLogin() {
        startLogin(null);
    }

    public final void startLogin(Bundle bundle) {
        loginExtras.clear();
        if (bundle != null) {
            // The caller's bundle seeds loginExtras after the clear, and loginExtras later reaches
            // LoginResponseCallback.
            loginExtras.putAll(bundle);
        }
        actionType = STRATEGY_LOGIN;
        // 移除上次保存的last_login_ID
        SharedPreferences sharedPref = SDKRuntime.getInstance().getSharedPreferences(SdkConstants.LoginPrefs.lastLoginAccountKey,
                Context.MODE_PRIVATE);
        if (sharedPref != null) {
            // commit() writes synchronously, so the stored last-login id is gone before the new
            // attempt begins.
            sharedPref.edit().remove(SdkConstants.LoginPrefs.lastLoginIdKey).commit();
        }

        // The local map shadows the field, so the type keys added below never reach
        // this.loginInfo.
        Map<String, String> loginInfo = new HashMap<String, String>();
        if (this.loginInfo != null) {
            loginInfo.putAll(this.loginInfo);
        }
        if (type != null) {
            // Example: a type with loginType 3 and authType -1 adds only "type" = "3".
            if (type.getLoginType() != -1) {
                loginInfo.put("type", "" + type.getLoginType());
            }
            if (type.getAuthType() != -1) {
                loginInfo.put("auth_type", "" + type.getAuthType());
            }
        }
        preLogin(loginInfo);
    }

    private void preLogin(Map<String, String> loginInfo) {
        // Missing network info counts as offline: ERR_NETWORK goes straight to
        // notifyPreLoginFinish and the subclass is skipped.
        if (DeviceUtils.getNetworkInfo(getActivity()) == null) {
            // 提示网络无效
            notifyPreLoginFinish(false, ErrorConstants.ERR_NETWORK, loginInfo);
        } else {
            doPreLogin(loginInfo);
        }
    }
}
