/*
 * Drives Facebook login and Facebook social actions for the SDK's login flow. doPreLogin merges
 * caller parameters, logs out when AccessToken.a() is non-null, registers this object on
 * callbackManager as the login-result callback, and posts the dialog display to the main thread.
 * onSuccess, onCancel and onError then all end in notifyPreLoginFinish; a usable token first adds
 * player_id and pass to the shared loginParams map. doAction stores the caller's ActionCallback
 * and dispatches to like, app invite, game request, photo pick or link share, and each of these
 * fails through that callback when there is no activity. The static accessors expose fields and
 * the activity to the helper callback and task classes.
 */
package com.galnotra.sdk.base.strategy.login.facebook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.LikeView;
import com.galnotra.sdk.AccessTokenException;
import com.galnotra.sdk.AppInviteDialog;
import com.galnotra.sdk.BaseLifeCycleObserver;
import com.galnotra.sdk.CallbackManager;
import com.galnotra.sdk.FacebookAppInviteCallback;
import com.galnotra.sdk.FacebookGameRequestCallback;
import com.galnotra.sdk.FacebookLoginErrorTask;
import com.galnotra.sdk.FacebookLoginHelper;
import com.galnotra.sdk.FacebookResultHandler;
import com.galnotra.sdk.FacebookShareCallback;
import com.galnotra.sdk.FacebookShowRunnable;
import com.galnotra.sdk.FacebookSdk;
import com.galnotra.sdk.GameRequestDialog;
import com.galnotra.sdk.LikeHelper;
import com.galnotra.sdk.LoginResultCallback;
import com.galnotra.sdk.LoginResultWrapper;
import com.galnotra.sdk.Logger;
import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.SdkConstants;
import com.galnotra.sdk.ShareDialogHelper;
import com.galnotra.sdk.Toaster;
import com.galnotra.sdk.abroad.widget.CommonLoginButton;
import com.galnotra.sdk.base.activity.SDKBrowserActivity;
import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;
import com.galnotra.sdk.common.constant.ErrorConstants;
import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.constant.ShareConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facebook登录策略
 */
public class FacebookLoginStrategy extends BaseLoginStrategy implements LoginResultCallback<LoginResultWrapper> {

    private static final String TAG = "FacebookLoginStrategy";

    /**
     * Request code that pickImage passes to startActivityForResult, so the gallery result can be
     * told apart from other activity results.
     */
    private static final int REQUEST_PICK_IMAGE = 1001;

    /**
     * Arrays.asList gives a fixed-size list, and getPermissions hands out this same instance as a
     * raw List, so callers share it and cannot add or remove entries.
     */
    private static final List<String> PERMISSIONS = Arrays.asList("public_profile", "user_friends");

    /**
     * Accumulates across calls: doPreLogin merges caller params into it and handleAccessToken
     * overwrites player_id and pass. Nothing here clears it, so keys from an earlier attempt stay
     * for a later one.
     */
    private final Map<String, String> loginParams = new HashMap<>();

    /**
     * Created only when the constructor gets a non-null activity, and null otherwise. The login
     * callback registration and the game request and app invite dialogs all use this one instance.
     */
    private CallbackManager callbackManager;

    /**
     * Holds only the most recent doAction caller's callback, and every action handler reports
     * through this field rather than through a parameter.
     */
    private ActionCallback callback;

    /**
     * Registered with the runtime under flag 1 in the constructor when an activity is present;
     * otherwise it stays null.
     */
    private BaseLifeCycleObserver lifeCycleObserver;

    public static List getPermissions() {
        return PERMISSIONS;
    }

    /*
     * Accessors for the callback and task classes of this strategy's login and actions. The error
     * handler and login type ones hand back the strategy's type, which their callers use as a log
     * tag.
     */
    public static ActionCallback getActionCallback(FacebookLoginStrategy strategy) {
        return strategy.callback;
    }

    public static Object getAppInviteErrorHandler(FacebookLoginStrategy strategy) {
        return strategy.type;
    }

    public static Object getAppInviteErrorLoginType(FacebookLoginStrategy strategy) {
        return strategy.type;
    }

    public static Object getGameRequestErrorHandler(FacebookLoginStrategy strategy) {
        return strategy.type;
    }

    public static Object getGameRequestErrorLoginType(FacebookLoginStrategy strategy) {
        return strategy.type;
    }

    public static Object getShareErrorHandler(FacebookLoginStrategy strategy) {
        return strategy.type;
    }

    public static Object getShareErrorLoginType(FacebookLoginStrategy strategy) {
        return strategy.type;
    }

    public static Object getLogger(FacebookLoginStrategy strategy) {
        return strategy.type;
    }

    public static Object getLoginType(FacebookLoginStrategy strategy) {
        return strategy.type;
    }

    public static Activity getCurrentActivity(FacebookLoginStrategy strategy) {
        return strategy.getActivity();
    }

    public static Activity getHostActivity(FacebookLoginStrategy strategy) {
        return strategy.getActivity();
    }

    public static Activity getShareActivity(FacebookLoginStrategy strategy) {
        return strategy.getActivity();
    }

    public static Activity getActivity(FacebookLoginStrategy strategy) {
        return strategy.getActivity();
    }

    public static CallbackManager getCallbackManager(FacebookLoginStrategy strategy) {
        return strategy.callbackManager;
    }

    public static BaseLifeCycleObserver getLifeCycleCallback(FacebookLoginStrategy strategy) {
        return strategy.lifeCycleObserver;
    }

    /**
     * Without an activity, all Facebook setup is skipped and callbackManager and lifeCycleObserver
     * stay null; later calls such as registerCallback then receive that null as it is.
     */
    private FacebookLoginStrategy(Activity activity, LoginType type, PreLoginListener listener) {
        super(activity, type, listener);

        if (activity != null) {
            // FacebookSdk.a is called with the runtime's context, not the activity, and only when
            // FacebookSdk.a() returns false.
            if (!FacebookSdk.a()) {
                FacebookSdk.a(SDKRuntime.getInstance().getContext());
            }
            callbackManager = CallbackManager.a.a();
            // Built with this strategy and the activity's class name, then registered so the
            // runtime can forward events to it.
            lifeCycleObserver = new FacebookResultHandler(this, activity.getClass().getName());
            SDKRuntime.getInstance().addListenerWithFlag(lifeCycleObserver, 1);
        }
    }

    /**
     * @see BaseLoginStrategy#getLoginView()
     */
    @Override
    protected final View getLoginView() {
        // Stays null when there is no activity. Otherwise it becomes a wrap-content button with
        // the Facebook logo background, labelled by getLoginName.
        View loginView = null;
        Activity activity = getActivity();
        if (activity != null) {
            loginView = new CommonLoginButton(activity);
            loginView.setBackgroundResource(R.drawable.lilith_sdk_abroad_facebook_logo);
            ((CommonLoginButton) loginView).setText(getLoginName());
            loginView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        return loginView;
    }

    /**
     * @see BaseLoginStrategy#getLoginName()
     */
    @Override
    public String getLoginName() {
        // Null when there is no activity, since the string resource needs one to resolve.
        String name = null;
        Activity activity = getActivity();
        if (activity != null) {
            name = activity.getString(R.string.lilith_sdk_facebook_login_name);
        }
        return name;
    }

    /**
     * @see BaseLoginStrategy#doPreLogin(Map)
     */
    @Override
    protected final void doPreLogin(Map<String, String> params) {
        // Null params are allowed and add nothing; existing keys with the same names are
        // overwritten.
        if (params != null) {
            this.loginParams.putAll(params);
        }
        // When AccessToken.a() returns non-null, FacebookLoginHelper.logOut runs before the
        // callback is registered and the dialog is posted.
        if (AccessToken.a() != null) {
            FacebookLoginHelper.getInstance();
            FacebookLoginHelper.logOut();
        }
        // Registers this strategy as the result callback on callbackManager before the dialog is
        // posted, so the outcome arrives at onSuccess, onCancel or onError.
        FacebookLoginHelper.getInstance().registerCallback(callbackManager, this);
        // The display runs from a runnable posted to the main looper, so doPreLogin returns before
        // the dialog appears and can be called from another thread.
        new Handler(Looper.getMainLooper()).post(new FacebookShowRunnable(this));
    }

    /**
     * @see BaseLoginStrategy#doAction(int, Bundle, ActionCallback)
     */
    @Override
    public void doAction(int type, Bundle params, ActionCallback actionCallback) {
        // The callback is stored before dispatch so each handler, and any result arriving later,
        // reports through it.
        this.callback = actionCallback;

        switch (type) {
        case SdkConstants.ActionKeys.ACTION_TYPE_LIKE:
            handleLikeAction(params);
            break;
        case SdkConstants.ActionKeys.ACTION_TYPE_APP_INVITE:
            handleAppInvite(params);
            break;
        case SdkConstants.ActionKeys.ACTION_TYPE_GAME_REQUEST:
            handleGameRequest(params);
            break;
        case SdkConstants.ActionKeys.ACTION_TYPE_SHARE_PHOTO: // pick a photo to share
            // No success is reported here; pickImage calls the callback only when it cannot start
            // the picker.
            pickImage();
            break;
        case SdkConstants.ActionKeys.ACTION_TYPE_SHARE_LINK:
            handleShare(params);
            break;
        default:
            // An unknown action type fails at once with code -1.
            if (this.callback != null) {
                this.callback.onActionResult(false, -1, null);
            }
            break;
        }
    }

    @Override
    public final void notifyPreLoginFinish(boolean status, int errCode, Map<String, String> result) {
        // The error task is posted only for a failure, and only when handlePreLoginError is set.
        // Because it is posted rather than run, the result still reaches
        // super.notifyPreLoginFinish without waiting for it.
        if (!status && handlePreLoginError) {
            new Handler(Looper.getMainLooper()).post(new FacebookLoginErrorTask(this, errCode));
        }
        super.notifyPreLoginFinish(status, errCode, result);
    }

    /**
     * @see LoginResultCallback#onSuccess(Object)
     */
    @Override
    public void onSuccess(LoginResultWrapper result) {
        // A null wrapper or a null token counts as failure with code -1, and whatever loginParams
        // holds is passed along.
        if (result != null) {
            AccessToken accessToken = result.getAccessToken();
            if (accessToken != null) {
                handleAccessToken(accessToken);
                return;
            }
        }
        notifyPreLoginFinish(false, -1, loginParams);
    }

    /**
     * @see LoginResultCallback#onCancel()
     */
    @Override
    public void onCancel() {
        // A cancel uses the dedicated user-canceled code, so callers can tell it apart from the -1
        // that every other failure here reports.
        notifyPreLoginFinish(false, ErrorConstants.ERR_LOGIN_THIRD_PARTY_USER_CANCELED, loginParams);
    }

    /**
     * @see LoginResultCallback#onError(AccessTokenException)
     */
    @Override
    public void onError(AccessTokenException error) {
        // The error is logged only when type is set, with the type's name as the tag; the failure
        // is reported either way.
        if (type != null) {
            Logger.error(type.name(), "Login failed...", error);
        }
        notifyPreLoginFinish(false, -1, loginParams);
    }

    /**
     * 处理Facebook登录返回的访问令牌
     * 
     * @see AccessToken
     */
    private void handleAccessToken(AccessToken accessToken) {
        // The values read into id and token are each stored under two keys, player_id and pass in
        // loginParams and the third-party keys in loginExtras, before success is reported with
        // code 0. A null token reports nothing, but onSuccess checks for null before calling.
        if (accessToken != null) {
            String id = accessToken.i();
            String token = accessToken.b();

            loginParams.put("player_id", id);
            loginParams.put("pass", token);

            loginExtras.putString("third_party_open_id", id);
            loginExtras.putString("third_party_access_token", token);
            notifyPreLoginFinish(true, 0, loginParams);
        }
    }

    private void handleLikeAction(Bundle params) {
        Activity activity = getActivity();
        // A missing activity fails at once. A missing or empty like_url also fails, through the
        // final branch.
        if (activity == null) {
            if (callback != null) {
                callback.onActionResult(false, -1, null);
            }
        } else if (params != null && params.containsKey("like_url") //
                && !TextUtils.isEmpty(params.getString("like_url"))) {
            String url = params.getString("like_url");
            // When with_browser is true, the URL opens in SDKBrowserActivity and success is
            // reported immediately, without waiting for any like to happen.
            if (params.getBoolean("with_browser", false)) {
                Intent intent = new Intent(activity, SDKBrowserActivity.class);
                intent.putExtra("extra_url", url);
                activity.startActivity(intent);
                if (callback != null) {
                    callback.onActionResult(true, 0, null);
                }
            } else {
                LikeView.e objectType = LikeView.e.PAGE;
                // On this path nothing is reported here; the callback is left to
                // FacebookShareCallback, which gets the URL, object type and activity.
                FacebookShareCallback facebookCallback = new FacebookShareCallback(this, url, objectType, activity);
                LikeHelper.like(url, objectType, facebookCallback);
            }
        } else if (callback != null) {
            callback.onActionResult(false, -1, null);
        }
    }

    private void pickImage() {
        Activity activity = getActivity();
        if (activity == null) {
            if (callback != null) {
                callback.onActionResult(false, -1, null);
            }
        } else {
            // The picker is started only when ShareDialogHelper.canShow accepts SharePhotoContent.
            // Otherwise the update-required toast is shown and the action fails with -1.
            if (ShareDialogHelper.canShow(SharePhotoContent.class)) {
                if (activity != null) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
                }
            } else {
                Toaster.makeText(activity, R.string.lilith_sdk_facebook_login_require_update, Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onActionResult(false, -1, null);
                }
            }
        }
    }

    private void handleShare(Bundle params) {
        Activity activity = getActivity();
        if (activity != null && params != null) {
            Uri shareUrl, previewImageUrl;
            String shareTitle, shareDesc;

            shareUrl = null;
            // A missing share_url leaves shareUrl null. A value that Uri.parse rejects, including
            // null, throws, is only logged, and also leaves it null, so the action fails below.
            if (params.containsKey("share_url")) {
                try {
                    shareUrl = Uri.parse(params.getString("share_url"));
                } catch (Exception e) {
                    Logger.warn(TAG, "warning:", e);
                }
            }
            if (shareUrl == null) {
                if (callback != null) {
                    callback.onActionResult(false, -1, null);
                }
            } else {
                if (ShareDialogHelper.canShow(SharePhotoContent.class)) {
                    ShareLinkContent.Builder builder = new ShareLinkContent.Builder().a(shareUrl);

                    // A bad preview_url is logged and dropped rather than failing the share,
                    // unlike share_url.
                    previewImageUrl = null;
                    if (params.containsKey("preview_url")) {
                        try {
                            previewImageUrl = Uri.parse(params.getString("preview_url"));
                        } catch (Exception e) {
                            Logger.warn(TAG, "warning:", e);
                        }
                    }

                    shareTitle = null;
                    if (params.containsKey("share_title")) {
                        shareTitle = params.getString("share_title");
                    }
                    shareDesc = null;
                    if (params.containsKey("share_desc")) {
                        shareDesc = params.getString("share_desc");
                    }
                    // Optional fields are set only when present; an empty title or description is
                    // skipped just like a missing one.
                    if (previewImageUrl != null) {
                        builder.b(previewImageUrl);
                    }
                    if (!TextUtils.isEmpty(shareTitle)) {
                        builder.b(shareTitle);
                    }
                    if (!TextUtils.isEmpty(shareDesc)) {
                        builder.a(shareDesc);
                    }
                    // Success is reported right after ShareDialogHelper.show returns, without
                    // waiting for any share outcome.
                    ShareDialogHelper.show(getActivity(), builder.b());

                    if (callback != null) {
                        callback.onActionResult(true, 0, null);
                    }
                } else {
                    // When the content cannot be shown, the user sees the update-required toast
                    // and the action fails with -1.
                    Toaster.makeText(activity, R.string.lilith_sdk_facebook_login_require_update, Toast.LENGTH_SHORT).show();

                    if (callback != null) {
                        callback.onActionResult(false, -1, null);
                    }
                }
            }
        } else if (callback != null) {
            callback.onActionResult(false, -1, null);
        }
    }

    private void handleGameRequest(Bundle params) {
        Activity activity = getActivity();
        if (activity == null) {
            if (callback != null) {
                callback.onActionResult(false, -1, null);
            }
        } else {
            boolean success = false;
            String requestTypeId, requestExt;
            // Stays 0 when request_target_flag is absent, so no filter branch matches and the
            // action fails.
            int targetFlag = 0; // 1: app users; 2: non-app users
            // An unsupported dialog gets the update prompt and fails the action, as the others do.
            if (params != null && !GameRequestDialog.e()) {
                Toaster.makeText(activity, R.string.lilith_sdk_facebook_login_require_update, Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onActionResult(false, -1, null);
                }
                return;
            }
            // With null params or no request_type_id, success stays false and the action fails
            // below.
            if (params != null && params.containsKey("request_type_id")) {
                JSONObject objData = new JSONObject();
                // A JSONException is only printed; objData keeps the keys added before the
                // failure, and its string is still used as the request data.
                try {
                    requestTypeId = params.getString("request_type_id");
                    objData.put("req_id", requestTypeId);
                    // The app_id comes from the runtime's readable config, not from the caller's
                    // params.
                    objData.put("app_id", SDKRuntime.getInstance().getReadableConfig().getString("app_id"));
                    if (params.containsKey("request_ext")) {
                        requestExt = params.getString("request_ext");
                        objData.put("ext", requestExt);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                GameRequestContent.Builder builder = new GameRequestContent.Builder().b(objData.toString());
                if (params.containsKey("request_target_flag")) {
                    targetFlag = params.getInt("request_target_flag");
                }
                // Both bits set means no filter, and a single bit restricts the request to that
                // audience. A flag with neither bit, such as an absent flag left at 0, matches
                // nothing and leaves success false.
                if ((targetFlag & ShareConstants.FLAG_APP_USER) == ShareConstants.FLAG_APP_USER
                        && (targetFlag & ShareConstants.FLAG_APP_NON_USER) == ShareConstants.FLAG_APP_NON_USER) {
                    builder.setFilters(null);
                    success = true;
                } else if ((targetFlag & ShareConstants.FLAG_APP_USER) == ShareConstants.FLAG_APP_USER) {
                    builder.setFilters(GameRequestContent.Filters.APP_USERS);
                    success = true;
                } else if ((targetFlag & ShareConstants.FLAG_APP_NON_USER) == ShareConstants.FLAG_APP_NON_USER) {
                    builder.setFilters(GameRequestContent.Filters.APP_NON_USERS);
                    success = true;
                }

                // Title and description are optional. The dialog's outcome goes to
                // FacebookGameRequestCallback through the shared callbackManager, and nothing is
                // reported here when the dialog opens.
                if (success) {
                    if (params.containsKey("share_title")) {
                        builder.c(params.getString("share_title"));
                    }
                    if (params.containsKey("share_desc")) {
                        builder.a(params.getString("share_desc"));
                    }
                    GameRequestDialog gameRequestDialog = new GameRequestDialog(activity);
                    FacebookGameRequestCallback requestCallback = new FacebookGameRequestCallback(this);
                    gameRequestDialog.a(callbackManager, requestCallback);
                    gameRequestDialog.b(builder.b());
                }
            }

            if (!success) {
                if (callback != null) {
                    callback.onActionResult(false, -1, null);
                }
            }
        }
    }

    private void handleAppInvite(Bundle params) {
        Activity activity = getActivity();
        if (activity == null) {
            if (callback != null) {
                callback.onActionResult(false, -1, null);
            }
        } else {
            boolean success = false;
            String appInviteUrl, previewImageUrl;
            // preview_url must be present and non-empty, and the invite URL must be set in the
            // readable config; if either is empty, the action fails.
            if (params != null && params.containsKey("preview_url")) {
                if (AppInviteDialog.e()) {
                    appInviteUrl = SDKRuntime.getInstance().getReadableConfig().getString("lilith_sdk_facebook_app_invite_url");
                    previewImageUrl = params.getString("preview_url");
                    if (!TextUtils.isEmpty(appInviteUrl) && !TextUtils.isEmpty(previewImageUrl)) {
                        AppInviteContent appInviteContent = new AppInviteContent.Builder().a(appInviteUrl) //
                                .b(previewImageUrl).b();
                        AppInviteDialog appInviteDialog = new AppInviteDialog(getActivity());
                        FacebookAppInviteCallback inviteCallback = new FacebookAppInviteCallback(this);
                        appInviteDialog.a(callbackManager, inviteCallback);
                        appInviteDialog.b(appInviteContent);
                        success = true;
                    }
                } else {
                    // When AppInviteDialog.e() returns false, the update toast is shown and
                    // success stays false, so the action also fails below.
                    Toaster.makeText(activity, R.string.lilith_sdk_facebook_login_require_update, Toast.LENGTH_SHORT).show();
                }
            }
            // When the dialog opens, nothing is reported here and the outcome is left to
            // FacebookAppInviteCallback; every other path fails with -1.
            if (!success) {
                if (callback != null) {
                    callback.onActionResult(false, -1, null);
                }
            }
        }
    }
}
