/*
 * Reports the outcome of an account-binding step back to BindActivity. Success goes straight to
 * notifyBindSuccess; failure shows a message and then calls notifyBindFailure with the same code.
 */
package com.galnotra.sdk;

import android.widget.Toast;

import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.activity.BindActivity;
import com.galnotra.sdk.common.constant.ErrorConstants;

/*
 * 绑定账号的回调处理
 */
public final class BindActivityCallback extends BaseStep {
	final BindActivity activity;
	
	public BindActivityCallback(BindActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onSuccess() {
		BindActivity.notifyBindSuccess(activity);
	}

	@Override
	protected final void onFailure(int errCode) {
		switch (errCode) {
		// The bind strategy's login name is passed for both format arguments; with no strategy, no
		// toast appears.
		case ErrorConstants.ERR_SERVER_UIN_HAS_BOUND: //账号已被绑定
			if (BindActivity.getBindStrategy(activity) != null) {
				String loginName = BindActivity.getBindStrategy(activity).getLoginName();
				Toaster.makeText(activity,
						activity.getString(R.string.lilith_sdk_abroad_err_login_bound,loginName, loginName),
						Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			ValidationHelper.showErrorToast(activity, errCode);
			break;
		}
		// Runs for every error code, after any toast.
		BindActivity.notifyBindFailure(activity, errCode);
	}
}
