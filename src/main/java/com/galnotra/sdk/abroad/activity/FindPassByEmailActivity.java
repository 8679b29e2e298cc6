/*
 * Resets an account's password using a verify code sent by email. The account name comes from the
 * "account_name" extra and is shown as text; the user enters the code and a new password. The
 * debounced confirm listener routes back to onClick, which validates the password, account and
 * code before showing a dialog and calling resetPassword on the FindPassHandler fetched from the
 * runtime. The send-verify and reset callbacks are registered in onResume and removed in onPause,
 * and the static getters let those outside callbacks reach the account name, the dialog and the
 * password field. The icon on the password field toggles masking.
 */
package com.galnotra.sdk.abroad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnotra.sdk.DebouncedClickListener;
import com.galnotra.sdk.FindPassHandler;
import com.galnotra.sdk.FindPassPasswordWatcher;
import com.galnotra.sdk.FindPassResetCallback;
import com.galnotra.sdk.FindPassSendVerifyCallback;
import com.galnotra.sdk.FindPassVerifyListener;
import com.galnotra.sdk.LoadingDialog;
import com.galnotra.sdk.ResetPassStep;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.SendVerifyStep;
import com.galnotra.sdk.ValidationHelper;
import com.galnotra.sdk.ViewUtils;
import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.abroad.widget.VerifyWidget;
import com.galnotra.sdk.common.widget.DrawableEditText;

/**
 * 通过邮箱重置账号密码
 *
 */
public class FindPassByEmailActivity extends CommonTitleActivity implements View.OnClickListener, DrawableEditText.OnDrawableClickListener {

    @SuppressWarnings("unused")
    private static final String TAG = "FindPassByEmailActivity";
    /**
     * Wraps this activity as the click target, so confirm clicks reach onClick only through the
     * debounce.
     */
    private final DebouncedClickListener confirmClickListener = new DebouncedClickListener(this);
    /**
     * Set on the verify widget in onCreate.
     */
    private final VerifyWidget.AcquireCondition verifyListener = new FindPassVerifyListener(this);
    private final SendVerifyStep sendVerifyListener = new FindPassSendVerifyCallback(this);
    private final ResetPassStep resetPassListener = new FindPassResetCallback(this);
    private String accountName;
    private LoadingDialog progressDialog;
    private TextView emailText;
    private VerifyWidget emailVerify;
    private DrawableEditText passwordEdit;
    private Button confirmButton;

    /**
     * @param receiver Activity
     * @return 账号名
     */
    public static String getAccountName(FindPassByEmailActivity receiver) {
        return receiver.accountName;
    }

    /**
     * @param receiver Activity
     * @return 加载进度条
     */
    public static LoadingDialog getProgressDialog(FindPassByEmailActivity receiver) {
        return receiver.progressDialog;
    }

    /**
     * @param receiver Activity
     * @return 密码输入框
     */
    public static DrawableEditText getPasswordEdit(FindPassByEmailActivity receiver) {
        return receiver.passwordEdit;
    }

    @Override
    public final boolean onDrawableClick(View view, int clickType) {
        // Type 2 is the only clickable drawable registered in onCreate; an empty field leaves both
        // the masking and the icon unchanged.
        if (clickType == 2) {
            Editable editable = passwordEdit.getText();
            if (editable != null && editable.length() > 0) {

                // The selection is saved because swapping the transformation method re-renders the
                // text, and it is restored below so the cursor stays in place.
                int start = passwordEdit.getSelectionStart();
                int end = passwordEdit.getSelectionEnd();

                TransformationMethod method = passwordEdit.getTransformationMethod();
                int drawableId;
                // A masked field is unmasked and shows the open-eye icon; an unmasked field is
                // masked again and shows the dimmed icon.
                if (method instanceof PasswordTransformationMethod) {
                    method = null;
                    drawableId = R.drawable.lilith_sdk_abroad_show_password;
                } else {
                    method = new PasswordTransformationMethod();
                    drawableId = R.drawable.lilith_sdk_abroad_show_password_dim;
                }

                passwordEdit.setTransformationMethod(method);
                ViewUtils.setRightDrawableRes(passwordEdit, drawableId);
                passwordEdit.setSelection(start, end);
            }
        }
        return false;
    }

    /* 点击事件 */

    @Override
    public void onClick(View view) {
            /* 重置密码 */
        if (view == confirmButton) {
            Editable password = passwordEdit.getText();
            Editable verifyCode = emailVerify.getText();

            // The checks short-circuit in order password, account, code, so only the first one
            // that fails runs its check; a bad password stops the account and code checks.
            if (ValidationHelper.validatePassword(this, password) &&
                    ValidationHelper.validatePlayerId(this, accountName) &&
                    ValidationHelper.validateVerifyCode(this, verifyCode)) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Only one loading dialog is kept; the earlier one is dismissed just above.
                progressDialog = new LoadingDialog(this).setMessage(R.string.lilith_sdk_abroad_connecting);
                progressDialog.show();

                FindPassHandler finder = (FindPassHandler) SDKRuntime.getInstance().getHandler(6);
                finder.resetPassword(
                        accountName,
                        password.toString(), verifyCode.toString(),
                        1);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Goes through CommonTitleActivity, which places the layout inside its content container,
        // so the findViewById calls below find these views.
        setContentView(R.layout.lilith_sdk_abroad_activity_find_pass_email);
        emailText = (TextView) findViewById(R.id.email_text);
        emailVerify = (VerifyWidget) findViewById(R.id.email_verify);
        passwordEdit = (DrawableEditText) findViewById(R.id.pass_word);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        emailVerify.setListener(verifyListener);

        passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        // The hint is filled with the length range 6 to 32 that the password check takes.
        passwordEdit.setHint(getResources().getString(R.string.lilith_sdk_abroad_register_password_hint,
                Integer.valueOf(6), Integer.valueOf(ViewUtils.passwordMaxLength)));

        // Registers drawable type 2 as clickable; onDrawableClick only acts on that type.
        passwordEdit.setClickableDrawables(new int[]{2});
        passwordEdit.setOnDrawableClickListener(this);
        passwordEdit.addTextChangedListener(new FindPassPasswordWatcher(this));

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the name null, so the email text keeps its layout default and
            // the account check in onClick rejects the reset.
            accountName = intent.getStringExtra("account_name");
        }
        if (!TextUtils.isEmpty(accountName)) {
            emailText.setText(accountName);
        }

        confirmButton.setOnClickListener(confirmClickListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both callbacks are removed on pause and added again on resume, so results only reach
        // this screen while it is in front.
        SDKRuntime.getInstance().removeListener(sendVerifyListener);
        SDKRuntime.getInstance().removeListener(resetPassListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        addCallbackWithFlag(sendVerifyListener, 0);
        addCallbackWithFlag(resetPassListener, 0);
    }
}
