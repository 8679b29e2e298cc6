/*
 * Shows feedback for a failed Facebook login on the strategy's current activity, with the message
 * chosen by error code, and runs as a Runnable task.
 */
package com.galnotra.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.galnotra.sdk.base.strategy.login.facebook.FacebookLoginStrategy;
import com.galnotra.sdk.common.constant.ErrorConstants;

public final class FacebookLoginErrorTask
        implements Runnable {

    final int code;
    final FacebookLoginStrategy strategy;

    public FacebookLoginErrorTask(FacebookLoginStrategy strategy, int code) {
        this.strategy = strategy;
        this.code = code;
    }

    @Override
    public final void run() {
        // Returns at once when the strategy has no current activity, since every toast branch
        // needs it as its context.
        Activity hostActivity = FacebookLoginStrategy.getCurrentActivity(this.strategy);
        if (hostActivity == null) {
            return;
        }
        switch (this.code) {
        case ErrorConstants.ERR_LOGIN_THIRD_PARTY_USER_CANCELED:
            // cancelled, nothing to show
            break;
        case ErrorConstants.ERR_SERVER_UIN_HAS_BOUND:
            // account already bound to another login
            String bindLoginName = this.strategy.getLoginName();
            // The same login name fills both format arguments of the bound-account string, so name
            // X appears in both places of the message.
            String message = hostActivity.getString(
                    com.galnotra.sdk.base.strategy.login.facebook.R.string.lilith_sdk_abroad_err_login_bound,
                    bindLoginName, bindLoginName);

            Toaster.makeText(hostActivity, message, Toast.LENGTH_SHORT).show();
            break;
        default:
            // Any other code, including unknown ones, falls back to the shared error toast for
            // that code.
            ValidationHelper.showErrorToast(hostActivity, this.code);
        }
    }
}
