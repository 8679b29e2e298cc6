/*
 * Shows feedback for a failed Google login on the strategy's current activity, with the message
 * chosen by error code; it follows the Facebook task's cases and adds one for a third party that
 * is not installed or supported.
 */
package com.galnotra.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.galnotra.sdk.base.strategy.login.google.GoogleLoginStrategy;
import com.galnotra.sdk.common.constant.ErrorConstants;

public final class GoogleLoginErrorTask
        implements Runnable {

    final int code;
    final GoogleLoginStrategy strategy;

    public GoogleLoginErrorTask(GoogleLoginStrategy strategy, int code) {
        this.strategy = strategy;
        this.code = code;
    }

    @Override
    public final void run() {
        // Returns quietly without an activity, since each toast needs one as its context.
        Activity hostActivity = GoogleLoginStrategy.getCurrentActivity(this.strategy);
        if (hostActivity == null) {
            return;
        }
        switch (this.code) {
        // This case shows a fixed string resource rather than a formatted message.
        case ErrorConstants.ERR_LOGIN_THIRD_PARTY_NOT_INSTALLED_OR_SUPPORTED:
            Toaster.makeText(hostActivity,
                    com.galnotra.sdk.base.strategy.login.google.R.string.lilith_sdk_login_google_not_valid,
                    Toast.LENGTH_SHORT).show();
            break;
        case ErrorConstants.ERR_LOGIN_THIRD_PARTY_USER_CANCELED:
            // cancelled, nothing to show
            break;
        case ErrorConstants.ERR_SERVER_UIN_HAS_BOUND:
            // account already bound to another login
            String bindLoginName = this.strategy.getLoginName();
            // Both placeholders of the bound-account string get the same login name, e.g. name X
            // yields a message with X in both spots.
            String message = hostActivity.getString(
                    com.galnotra.sdk.base.strategy.login.google.R.string.lilith_sdk_abroad_err_login_bound,
                    bindLoginName, bindLoginName);

            Toaster.makeText(hostActivity, message, Toast.LENGTH_SHORT).show();
            break;
        default:
            // Codes not listed above go to the shared error toast.
            ValidationHelper.showErrorToast(hostActivity, this.code);
        }
    }
}
