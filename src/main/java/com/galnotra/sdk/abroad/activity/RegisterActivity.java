/*
 * Lets a player register a new player-id/password account or log in with an existing one. onCreate
 * reads the show_register flag and prefills the id field from the stored TYPE_LILITH_LOGIN user.
 * It also attaches text watchers and a clickable forgot-password drawable, and routes button
 * clicks through a debounced listener into onClick. The register button sends a LoginApi.login
 * request with a hashed password via LoginRequestCallback; the login button starts a
 * TYPE_LILITH_LOGIN strategy with this activity as its pre-login listener. Outcomes reach the
 * registerListener and loginListener callbacks, which are added in onResume and removed in
 * onPause, and static accessors hand the dialog, inputs and login broadcast to code holding an
 * instance.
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
import android.widget.EditText;
import android.widget.ImageView;

import com.galnotra.sdk.DebouncedClickListener;
import com.galnotra.sdk.HighlightSpan;
import com.galnotra.sdk.LoadingDialog;
import com.galnotra.sdk.LoginHandler;
import com.galnotra.sdk.LoginRequestCallback;
import com.galnotra.sdk.LoginStep;
import com.galnotra.sdk.LoginService;
import com.galnotra.sdk.LoginApi;
import com.galnotra.sdk.ManagerCenter;
import com.galnotra.sdk.PasswordHasher;
import com.galnotra.sdk.RegisterLoginCallback;
import com.galnotra.sdk.RegisterCallback;
import com.galnotra.sdk.RegisterPlayerIdWatcher;
import com.galnotra.sdk.RegisterPasswordWatcher;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.SdkConstants;
import com.galnotra.sdk.StrategyRegistry;
import com.galnotra.sdk.Toaster;
import com.galnotra.sdk.RegisterStep;
import com.galnotra.sdk.UserManager;
import com.galnotra.sdk.base.BaseActivity;
import com.galnotra.sdk.ValidationHelper;
import com.galnotra.sdk.ViewUtils;
import com.galnotra.sdk.abroad.R;
import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;
import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.widget.DrawableEditText;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"deprecation", "unchecked"})
public class RegisterActivity extends CommonTitleActivity implements
        View.OnClickListener, BaseLoginStrategy.PreLoginListener,DrawableEditText.OnDrawableClickListener {
    private static final String TAG = "RegisterActivity";
    // Extra name under which the typed player id is handed to FindPassByEmailActivity.
    public static final String EXTRA_ACCOUNT_NAME = "account_name";
    // Read in onCreate with a default of true; false hides the register button, makes its clicks
    // return early and keeps registerListener unregistered.
    public static final String EXTRA_SHOW_REGISTER = "show_register";
    private EditText etAccount;
    private DrawableEditText etPassword;
    private Button btnRegister;
    private Button btnLoginEx;
    private ImageView btnPassword;
    // The single connecting dialog; each action dismisses a showing one before it creates a new
    // dialog, and getProgressDialog exposes it to outside code.
    private LoadingDialog progressDialog;
    private BaseLoginStrategy loginStrategy;
    /**
     * 设置注册重登录的模式
     */
    private static final int DEFAULT_MODE = 1;
    private boolean mShowRegister = true;
    // Built with this activity as its target; it is the listener set on the buttons in onCreate.
    private final DebouncedClickListener clickListener = new DebouncedClickListener(this);
    // Callbacks built around this activity; onResume adds them and onPause removes them, so they
    // are attached only while the screen is in the foreground.
    private final LoginStep loginListener = new RegisterLoginCallback(this);
    private final RegisterStep registerListener = new RegisterCallback(this);

    @Override
    public final void onPreLoginSuccess() {

    }

    // Only the login-button path creates a strategy with this listener, so this closes the dialog
    // that path opened; onPreLoginSuccess leaves it showing.
    @Override
    public final void onPreLoginFailed(int errCode) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final boolean onDrawableClick(View editText, int drawableType) {
        // Consumes the tap only for drawable 2 on the password field and returns false for every
        // other view or drawable.
        if (editText == etPassword) {
            // type 2 is the drawable registered through setClickableDrawables in onCreate
            if (drawableType == 2) {

                Toaster.makeText(this, R.string.lilith_sdk_abroad_notice_find_pass, 0)
                        .show();
                // The typed player id, possibly empty, is passed along so the recovery screen can
                // start with it.
                Intent findPass = new Intent(this, FindPassByEmailActivity.class);
                findPass.putExtra(EXTRA_ACCOUNT_NAME, etAccount.getText().toString());
                startActivity(findPass);

                return true;
            }
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        if (v == btnRegister) {
            // With registration hidden the button is gone, and this guard also drops any click
            // that still arrives.
            if (!mShowRegister) {
                return;
            }

            String playerId = etAccount.getText().toString();
            String passWord = etPassword.getText().toString();

            // Both checks must pass before anything is sent; the && skips the password check once
            // the id check fails.
            if (ValidationHelper.validatePlayerId(this, playerId)
                    && ValidationHelper.validatePassword(this, passWord)) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                progressDialog = new LoadingDialog(this).setMessage(R.string.lilith_sdk_abroad_connecting);
                progressDialog.show();

                // The handler is given to LoginRequestCallback together with params and extra, so
                // the response is processed alongside the request data.
                LoginHandler handler = (LoginHandler) SDKRuntime.getInstance().getHandler(1);
                LoginType type = LoginType.TYPE_LILITH_LOGIN;
                // A request is built only when both fields are non-empty.
                if (!TextUtils.isEmpty(playerId) && !TextUtils.isEmpty(passWord)) {
                    Bundle config = SDKRuntime.getInstance().getReadableConfig();
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("pack_name", config.getString("pack_name"));
                    params.put("app_id", config.getString("app_id"));
                    // type is fixed to TYPE_LILITH_LOGIN, so auth_type and the extra's type come
                    // from it rather than the "-1" fallbacks.
                    params.put("auth_type", type == null ? "-1" : "" + type.getAuthType());
                    params.put("player_id", playerId);
                    // Only the output of PasswordHasher.hash goes into the request, not the typed
                    // text.
                    params.put("pass", PasswordHasher.hash(passWord));
                    Bundle extra = new Bundle();
                    extra.putString("user_name", playerId);
                    extra.putString("type", "" + (type == null ? -1 : type.getLoginType()));

                    // The request uses the runtime's context rather than this activity.
                    LoginApi.login(params, SDKRuntime.getInstance().getContext(), new LoginRequestCallback(handler, params, extra));
                }
            }
        } else if (v == btnLoginEx) {
            String playerId = etAccount.getText().toString();
            String passWord = etPassword.getText().toString();
            if (ValidationHelper.validatePlayerId(this, playerId)
                    && ValidationHelper.validatePassword(this, passWord)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("player_id", playerId);
                // Unlike the register path, the strategy receives the password as typed.
                params.put("pass", passWord);
                // Created with this as PreLoginListener, so onPreLoginFailed can dismiss the
                // dialog shown just below.
                loginStrategy = StrategyRegistry.createLoginStrategy(this, LoginType.TYPE_LILITH_LOGIN, this);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = new LoadingDialog(this)
                        .setMessage(R.string.lilith_sdk_abroad_connecting);
                progressDialog.show();
                loginStrategy.setLoginInfo(params).startLogin();
            }
        } else if (v == btnPassword) {
            Editable editable = etPassword.getText();
            // Toggling does nothing on an empty field.
            if (editable != null && editable.length() > 0) {
                // The selection is saved and restored around setTransformationMethod, so the caret
                // stays put; for example, a caret after the fourth of six characters is still
                // there after the toggle.
                int start = etPassword.getSelectionStart();
                int end = etPassword.getSelectionEnd();
                TransformationMethod method = etPassword.getTransformationMethod();
                // Masked text is switched to plain (null method) with the show_password icon;
                // plain text is masked again with the dim icon.
                if (method instanceof PasswordTransformationMethod) {
                    method = null;
                    btnPassword.setImageDrawable(getResources().getDrawable(
                            R.drawable.lilith_sdk_abroad_show_password));
                } else {
                    method = new PasswordTransformationMethod();
                    btnPassword.setImageDrawable(getResources().getDrawable(
                            R.drawable.lilith_sdk_abroad_show_password_dim));
                }
                etPassword.setTransformationMethod(method);
                etPassword.setSelection(start, end);
            }
        }
    }


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing intent or missing extra both leave registration shown.
            mShowRegister = intent.getBooleanExtra(EXTRA_SHOW_REGISTER, true);
        }

        setContentView(R.layout.lilith_sdk_abroad_activity_register);
        etAccount = (EditText) findViewById(R.id.player_id);
        etPassword = (DrawableEditText) findViewById(R.id.pass_word);
        btnRegister = (Button) findViewById(R.id.btn_register);
        btnLoginEx = (Button) findViewById(R.id.btn_main);
        btnPassword = (ImageView) findViewById(R.id.btn_show_password);

        // Both hints are filled with a minimum length of 6 and the maximum taken from ViewUtils.
        etAccount.setHint(getResources().getString(R.string.lilith_sdk_abroad_register_player_id_hint, 6, ViewUtils.usernameMaxLength));
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        etPassword.setHint(getResources().getString(R.string.lilith_sdk_abroad_register_password_hint, 6, ViewUtils.passwordMaxLength));

        // DEFAULT_MODE is 1, so this prefill branch runs every time.
        if (DEFAULT_MODE == 1) {
            // 注册模式，读取Account
        	LoginService store = (LoginService)SDKRuntime.getInstance().getDbHelper(0);
        	User user = store.getUser(LoginType.TYPE_LILITH_LOGIN);
            // With no stored user the field starts empty.
            String defaultAccount = user == null ? "" : user.getName();
            etAccount.setText(defaultAccount);
            Editable editable = etAccount.getText();
            if (!TextUtils.isEmpty(editable)) {
                // Puts the caret after the prefilled name.
                etAccount.setSelection(editable.length());
            }
            // Validated with a null context: a name that fails gets the dim left icon, a valid one
            // the normal icon. RegisterPlayerIdWatcher is attached only after this, so the setText
            // above does not trigger it.
            if (!ValidationHelper.validatePlayerId(null, editable)) {
                ViewUtils.setLeftDrawableRes(etAccount,R.drawable.lilith_sdk_abroad_login_player_id_left_icon_dim);
            } else {
                ViewUtils.setLeftDrawableRes(etAccount,R.drawable.lilith_sdk_abroad_login_player_id_left_icon);
            }
            etAccount.addTextChangedListener(new RegisterPlayerIdWatcher(this));
        }

        etPassword.addTextChangedListener(new RegisterPasswordWatcher(this));


        // The forgot-password label is drawn as the password field's right drawable; the
        // clickable-drawable setup below registers index 2, which onDrawableClick handles.
        ViewUtils.setRightDrawable(etPassword,new HighlightSpan(
                getString(R.string.lilith_sdk_abroad_register_forget_passwd),
                getResources().getDimensionPixelSize(
                        R.dimen.lilith_sdk_abroad_font_input),
                getResources().getColor(
                        R.color.lilith_sdk_font_content_blue)));

        if (mShowRegister){
            btnRegister.setVisibility(View.VISIBLE);
            btnRegister.setOnClickListener(clickListener);
        }else {
            btnRegister.setVisibility(View.GONE);
        }
        btnLoginEx.setOnClickListener(clickListener);
        btnPassword.setOnClickListener(clickListener);
        //注册关联事件
        etPassword.setClickableDrawables(new int[]{2});
        etPassword.setOnDrawableClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: registerListener is removed only when it was added.
        if (mShowRegister){
            SDKRuntime.getInstance().removeListener(registerListener);
        }
        SDKRuntime.getInstance().removeListener(loginListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mShowRegister){
            addCallbackWithFlag(registerListener,0);
        }
        addCallbackWithFlag(loginListener,0);
    }

    public static LoadingDialog getProgressDialog(RegisterActivity activity) {
        return activity.progressDialog;
    }

    // Sends the current user's uid, token and login type as a type 3 intent, limited to this app's
    // package by setPackage, then clears BaseActivity's callbacks; nothing happens when
    // UserManager holds no user.
    public static void sendLoginBroadcast(RegisterActivity activity) {
        UserManager userManager = (UserManager) SDKRuntime.getInstance()
                .getManager(ManagerCenter.USER_MANAGER_TYPE);
        User user = userManager.user;

        if (user != null) {
            Intent intent = new Intent(SdkConstants.ParamKeys.getSdkPackageName(activity));
            intent.setPackage(activity.getPackageName());
            intent.putExtra("type", 3);
            intent.putExtra("uid", user.getAppUid());
            intent.putExtra("token", user.getAppToken());
            intent.putExtra("login_type",user.getLoginType());

            activity.sendBroadcast(intent);
            BaseActivity.clearCallbacks();
        }
    }

    public static EditText getPlayerIdInput(RegisterActivity activity){
        return activity.etAccount;
    }

    public static DrawableEditText getPasswordInput(RegisterActivity activity){
        return activity.etPassword;
    }

	// Same broadcast as the static overload, built from this activity.
	private void sendLoginBroadcast() {
		UserManager userManager = (UserManager) SDKRuntime.getInstance()
				.getManager(ManagerCenter.USER_MANAGER_TYPE);
		User user = userManager.user;

		if (user != null) {
			Intent intent = new Intent(SdkConstants.ParamKeys.getSdkPackageName(this));
			intent.setPackage(getPackageName());
			intent.putExtra("type", 3);
			intent.putExtra("uid", user.getAppUid());
			intent.putExtra("token", user.getAppToken());
			intent.putExtra("login_type", user.getLoginType());

			this.sendBroadcast(intent);
			BaseActivity.clearCallbacks();
		}
	}
}
