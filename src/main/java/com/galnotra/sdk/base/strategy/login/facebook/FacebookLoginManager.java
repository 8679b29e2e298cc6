/*
 * Runs a follow-up request after a Facebook login. When invoked with "doAfterLogin", it looks up
 * the current user's stored Facebook login session. If that session holds a token, it posts the
 * token to the app-requests endpoint, with a FacebookLoginCallback bound to this manager as the
 * result handler. The manager also carries a State object that is read and replaced through static
 * accessors.
 */
package com.galnotra.sdk.base.strategy.login.facebook;

import android.text.TextUtils;

import com.galnotra.sdk.BaseManager;
import com.galnotra.sdk.FacebookLoginCallback;
import com.galnotra.sdk.LoginSession;
import com.galnotra.sdk.LoginService;
import com.galnotra.sdk.ManagerCenter;
import com.galnotra.sdk.ProxyCheckRequestListener;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.UserManager;
import com.galnotra.sdk.common.constant.LoginType;

import java.util.HashMap;
import java.util.Map;

/**
 * Facebook登录相关管理
 */
public class FacebookLoginManager extends BaseManager {

    private static final String TAG = "FacebookLoginManager";

    /**
     * Starts closed with code -1 until update is called. copy and update synchronize on the same
     * instance, so a snapshot never pairs the open flag from one update with the code from
     * another.
     */
    public static final class State {
        private int code = -1;
        private boolean open = false;

        public State() {
        }

        private synchronized State copy() {
            State clone = new State();
            clone.code = this.code;
            clone.open = this.open;

            return clone;
        }

        public synchronized void update(boolean open, int code) {
            this.open = open;
            this.code = code;
        }
    }

    /**
     * Null until setState is called, since nothing in this class assigns it otherwise.
     */
    private State state;

    public static void setState(FacebookLoginManager manager, State state) {
        manager.state = state;
    }

    public static State getState(FacebookLoginManager manager) {
        return manager.state;
    }
    
    @Override
    public void onCreate() {
        // do nothing...
    }

    @Override
    public void onDestroy() {
        // do nothing...
    }

    /**
     * 用于Facebook登录后操作
     */
    @Override
    public final Object invoke(String methodName, Object... args) {
        // Any other method name is ignored, and the result is null whatever name is passed.
        if ("doAfterLogin".equals(methodName)) {
            fetchAppRequests();
        }
        return null;
    }

    /**
     * 绑定Facebook账户后获取相应Facebook公共数据
     */
    private void fetchAppRequests() {
        UserManager userManager = (UserManager) SDKRuntime.getInstance().getManager(ManagerCenter.USER_MANAGER_TYPE);
        LoginService loginService = (LoginService) SDKRuntime.getInstance().getDbHelper(0);
        // The lookup uses the current user and the Facebook login type; nothing is sent when no
        // session is found or its token is null or empty.
        LoginSession loginResult = loginService.queryLoginResult(userManager.user, LoginType.TYPE_FACEBOOK_LOGIN);
        if (loginResult != null && !TextUtils.isEmpty(loginResult.token)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", loginResult.token);
            FacebookLoginCallback callback = new FacebookLoginCallback(this);
            // The listener gets the callback plus the same path and parameter map that postDefault
            // receives.
            ProxyCheckRequestListener requestListener = new ProxyCheckRequestListener(callback,
                    "/api/sdk/relation/app_requests", params);
            SDKRuntime.getInstance().getHttpEngine().postDefault("/api/sdk/relation/app_requests", params, requestListener);
        }
    }

}
