package com.galnotra.sdk.base.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.galnotra.sdk.AutoLoginCallback;
import com.galnotra.sdk.AutoLoginStep;
import com.galnotra.sdk.DismissAndContinueListener;
import com.galnotra.sdk.LoginHandler;
import com.galnotra.sdk.LoginService;
import com.galnotra.sdk.Logger;
import com.galnotra.sdk.ManagerCenter;
import com.galnotra.sdk.PromptDialog;
import com.galnotra.sdk.R;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.SdkConstants;
import com.galnotra.sdk.UpgradeRedirectListener;
import com.galnotra.sdk.VersionManager;
import com.galnotra.sdk.base.BaseActivity;
import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;
import com.galnotra.sdk.common.constant.LoginType;

/**
 * Waits for the version check, prompts for an upgrade when the server asks for one, then logs the
 * last user in again with the stored token. Subclasses show the progress and decide where to go.
 */
public abstract class CommonAutoLoginActivity extends BaseActivity {

    private static final String TAG = "CommonAutoLoginActivity";

    // VersionManager holds its listener weakly, so this activity keeps it alive.
    private final AutoLoginCallback upgradeListener = new AutoLoginCallback(this);
    /**
     * Kept as a field so the same step can be added and later removed.
     */
    private final AutoLoginStep loginStep = new AutoLoginStep(this);
    private PromptDialog promptDialog;
    /**
     * The version result, its error and the prompt's continue all lead to startAutoLogin; this
     * flag lets auto login run only once.
     */
    private boolean started;

    public static void handleUpgradeInfo(CommonAutoLoginActivity activity, VersionManager.UpgradeInfo info) {
        // The version result may arrive after the screen has begun to close; nothing starts then.
        if (activity.isFinishing()) {
            return;
        }
        // Null info means there is nothing to prompt for, so login goes ahead.
        if (info != null && (info.isUpgrade() || info.isNotify())) {
            activity.showUpgradePrompt(info);
        } else {
            activity.startAutoLogin();
        }
    }

    public static void handleUpgradeError(CommonAutoLoginActivity activity, int code, String message) {
        // A failed version check does not block login.
        Logger.info(TAG, "version check failed, code = " + code + ", msg = " + message);
        if (!activity.isFinishing()) {
            activity.startAutoLogin();
        }
    }

    public static void continueAfterPrompt(CommonAutoLoginActivity activity) {
        // Unlike the two handlers above, this does not check isFinishing.
        activity.startAutoLogin();
    }

    /**
     * A forced upgrade only offers the store link; a notice also lets the player go on.
     */
    private void showUpgradePrompt(VersionManager.UpgradeInfo info) {
        promptDialog = new PromptDialog(this);
        promptDialog.setTitleText(null).setMessage(info.getMessage());
        promptDialog.addButton(getString(com.galnotra.sdk.abroad.R.string.lilith_sdk_abroad_common_confirm),
                R.drawable.lilith_sdk_common_btn_blue, new UpgradeRedirectListener(this, info.getUrl()));
        // A forced upgrade gets no cancel button, so the player cannot go on without upgrading.
        if (!info.isUpgrade()) {
            promptDialog.addButton(getString(com.galnotra.sdk.abroad.R.string.lilith_sdk_abroad_common_cancel),
                    R.drawable.lilith_sdk_common_btn_orange, new DismissAndContinueListener(this));
        }
        promptDialog.show();
    }

    /**
     * The last user is the one whose app_uid the last login stored; without it, or with auto login
     * switched off, the auto login fails at once.
     */
    private void startAutoLogin() {
        if (started) {
            return;
        }
        started = true;
        User user = null;
        SharedPreferences prefs = SDKRuntime.getInstance().getSharedPreferences(
                SdkConstants.LoginPrefs.lastLoginAccountKey, MODE_PRIVATE);
        // Missing preferences count as no last user.
        String lastId = prefs == null ? null : prefs.getString(SdkConstants.LoginPrefs.lastLoginIdKey, null);
        // Both the stored id and auto login being allowed are needed; otherwise the user stays
        // null and the auto login fails.
        if (!TextUtils.isEmpty(lastId) && BaseLoginStrategy.isLoginValid(LoginType.TYPE_AUTO_LOGIN)) {
            try {
                // The uid is stored as a string; a non-numeric value is logged and treated as no
                // user.
                user = ((LoginService) SDKRuntime.getInstance().getDbHelper(0)).getUser(Long.parseLong(lastId));
            } catch (NumberFormatException e) {
                Logger.warn(TAG, "warning:", e);
            }
        }
        if (user == null) {
            // -1 is the code for "no user to log in".
            onAutoLoginFailed(-1);
            return;
        }
        onAutoLoginStart(user);
        // The step is added before autoLogin, so an early answer is not missed.
        addCallbackWithFlag(loginStep, 0);
        ((LoginHandler) SDKRuntime.getInstance().getHandler(0)).autoLogin(user);
    }

    public void onLoginSuccess() {
        // The step is removed before the subclass hook, so a later result cannot reach this screen
        // again.
        removeCallback(loginStep);
        onAutoLoginSuccess();
    }

    public void onLoginFailure(int errCode) {
        removeCallback(loginStep);
        onAutoLoginFailed(errCode);
    }

    protected void onAutoLoginStart(User user) {
        Logger.info(TAG, "auto login, uid = " + user.getAppUid());
    }

    protected void onAutoLoginFailed(int errCode) {
        Logger.info(TAG, "auto login failed, errCode = " + errCode);
    }

    protected void onAutoLoginSuccess() {
        Logger.info(TAG, "auto login success");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((VersionManager) SDKRuntime.getInstance().getManager(ManagerCenter.VERSION_MANAGER_TYPE)).attachListener(upgradeListener);
    }

    @Override
    protected void onDestroy() {
        // Removed here as well in case the login never answered before the screen closed.
        removeCallback(loginStep);
        if (promptDialog != null) {
            // Dismissed so the dialog does not outlive its activity.
            promptDialog.dismiss();
        }
        super.onDestroy();
    }
}
