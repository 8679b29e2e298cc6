package com.Raldavel.ShootGame;

import android.os.Bundle;

import com.galnotra.sdk.LilithSDK;
import com.galnotra.sdk.SDKObserver;
import com.galnotra.sdk.base.model.UserInfo;
import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.constant.PayType;
import com.galnotra.sdk.common.util.AppUtils;
import com.galnotra.sdk.common.util.DeviceUtils;

/**
 * Bridges the native game layer and the Lilith SDK: native code calls these public methods, and
 * SDK results go back through NativeCallBack_CommonFuncForJavaCallUs with comma-joined string
 * payloads.
 */
public class UE3JavaDockPlatf 
{
	
	
	public static UE3JavaDockPlatf DockPlatfSupport = null;
	
	private long mCurrentUid = 0;
	private String mGoogleAdId = "";
	private LoginType mLoginType;
	
	/**
	 * True from a login or account-switch request until the SDK reports login finish or failure;
	 * onResume uses it to restart an interrupted flow.
	 */
	private boolean bSDKLogining = false;
	
	private UE3JavaApp mApp;
	
	/**
	 * Receives SDK results only between onCreate and onDestroy, which add and remove this
	 * observer.
	 */
	private final SDKObserver mObserver = new SDKObserver() {
		@Override
		protected void onLoginFinish(long uid, String token, LoginType loginType) {
			bSDKLogining = false;
			mCurrentUid = uid;
			mLoginType = loginType;
			String isGuest = "";
			// A quick login is reported to native code as a guest login ("1"); every other type,
			// null included, gives "0".
			if(loginType == LoginType.TYPE_QUICK_LOGIN)
			{
				isGuest = "1";
			}
			else
			{
				isGuest = "0";
			}

			Logger.LogOut("Lilith: login finish: uid = " + uid + ", loginType:" + (loginType == null ? -1 : loginType.getLoginType()) + ", authType:" + (loginType == null ? -1 : loginType.getAuthType()+ ", channel id:" + AppUtils.getChannelID(mApp) + ", sdk version:" +AppUtils.getSDKVersionCode(mApp)));
			
			// Payload is "token,uid,isGuest", split by position on the native side, so a comma
			// inside the token would shift the fields.
			String params = token  + "," + String.valueOf(mCurrentUid) + "," + isGuest;
			// The token is masked here so it never reaches the log.
			Logger.LogOut("Lilith: onLoginFinish params = ***," + String.valueOf(mCurrentUid) + "," + isGuest);
			mApp.NativeCallBack_CommonFuncForJavaCallUs("PostLoginDockPlatf", params);
			
			//上报设备信息
			String androidID = DeviceUtils.getAndroidId(mApp);
			String osVerion = DeviceUtils.getOSVersion();
			int verCodeInt = AppUtils.getVersionCode(mApp);
			String deviceModel = DeviceUtils.getDeviceModel();
			// Seven fields in a fixed order; mGoogleAdId stays empty unless LilithGetGoogleAdId
			// ran first, and Logout clears it.
			params = androidID + "," +  mGoogleAdId + "," + "Android" + ","
						+ osVerion + "," + verCodeInt + ","  + deviceModel + ","
						+ mApp.MemTotalSizeStr; 
			
			Logger.LogOut("Lilith: onLoginFinish device params = " + params);
			mApp.NativeCallBack_CommonFuncForJavaCallUs("LilithSetDeviceParams", params);
		}

		@Override
		protected void onLoginFailed(LoginType loginType, int errCode) {
			bSDKLogining = false;
			if (loginType == LoginType.TYPE_AUTO_LOGIN || loginType == null) {
			}
		}

		@Override
		protected void onBindFinish(boolean isSuccess, long uid, String token, LoginType loginType) {
			Logger.LogOut("Lilith: bind finish: success = " + isSuccess + ", uid = " + uid + ", loginType = " + (loginType == null ? -1 : loginType.getLoginType()) + ", authType = " + (loginType != null ? loginType.getAuthType() : -1));
			
			String isSucc = isSuccess?"1":"0";
			mApp.NativeCallBack_CommonFuncForJavaCallUs("LilithPostBindLoginType", isSucc);
		}

		@Override
		protected void onPayFinish(boolean isSuccess, int price, String itemID, PayType payType) {
			Logger.LogOut("Lilith: pay finish: success = " + isSuccess + ", price = " + price + ", itemID = " + itemID + ", paytype = " + (payType == null ? -1 : payType.getPayType()));
		}
	};
	
	/**
	 * Expects exactly six comma-separated fields: name, level, server ID, create time, last login
	 * time, isEnterGame. Any other count returns an empty bundle, and the actor ID always comes
	 * from mCurrentUid, not from the input.
	 */
	private Bundle createCSBundle(String aParams){
		
		String [] params = aParams.split(","); 
		Bundle b = new Bundle();
		if (params.length == 6) 
		{
			Logger.LogOut("actor ID = " + String.valueOf(mCurrentUid) + "----actor name = " + params[0] + "----actor level = " + params[1] + "----server ID = " + params[2]
					 + "----create time = " + params[3] + "----last login time = " + params[4] + "----isEnterGame = " + params[5]);
			
			b.putString("actor ID", "" + mCurrentUid);
			b.putString("actor name", params[0]);
			b.putString("actor level", params[1]);
			b.putString("server ID", params[2]);
			b.putString("create time", params[3]);
			b.putString("last login time", params[4]);
			b.putString("isEnterGame", params[5]);		
		}	
		return b;
	}

    public void onCreate(UE3JavaApp InActivity)
    {
    	Logger.LogOut("Lilith: onCreate");
    	mApp = InActivity;
    	LilithSDK.getInstance().addSDKObserver(mObserver);
    }
    
    public void onDestroy()
    {
    	Logger.LogOut("Lilith: onDestroy");
    	LilithSDK.getInstance().removeSDKObserver(mObserver);
    }
    
    public void onResume()
    {
    	Logger.LogOut("Lilith: onResume");
    	LilithSDK.getInstance().reportResume(mApp);
    	
    	// A login was pending while the render surface was torn down, so the SDK flow is started
    	// again as an account switch.
    	if(bSDKLogining && mApp.bSurfaceDestroyed)
    	{
    		Logger.LogOut("Lilith: bSDKLogining = true" + "----mApp.bSurfaceDestroyed = true");
    		LilithSDK.getInstance().startSwitchAccount(mApp);
    	}
    }
    
    public void onPause()
    {
    	Logger.LogOut("Lilith: onPause");
    	LilithSDK.getInstance().reportPause(mApp);
    }
    
    public void Login()
    {
    	// Set before starting so a pause and resume during the SDK flow can be detected.
    	bSDKLogining = true;
    	LilithSDK.getInstance().startLogin(mApp);
    	LilithSDK.getInstance().setDefaultLoginBackground(R.drawable.bg);
    }
    
    public void Logout()
    {
    	// Account switching counts as a login in progress until the observer fires; the cached ad
    	// id is dropped with the old account.
    	bSDKLogining = true;
    	mGoogleAdId = "";
    	LilithSDK.getInstance().startSwitchAccount(mApp);
    }
    
    public void Payment(String payParams)
    {
    	Logger.LogOut("Lilith: Payment payParams = " + payParams);
    	// The current time in milliseconds is passed as the third startPay argument.
    	LilithSDK.getInstance().startPay(mApp, payParams, System.currentTimeMillis() + "");	 
    } 
    
    public void LilithBindLoginType(String loginType)
    {
    	Logger.LogOut("Lilith: LilithBindLoginType");
    	
    	// Native code passes "1" for Google or "2" for Facebook; other numbers only log, and a
    	// non-numeric string throws NumberFormatException.
    	int iLoginType = Integer.parseInt(loginType);
    	LoginType type = null;
    	switch (iLoginType) {
		case 1:
			type = LoginType.TYPE_GOOGLE_LOGIN;
			break;
		case 2:
			type = LoginType.TYPE_FACEBOOK_LOGIN;
			break;
		default:
			break;
		}
    	
    	if (type != null) {
    		LilithSDK.getInstance().bindLogin(mApp, type);
		} else {
			Logger.LogOut("Lilith: bind login type failure");
		}
    }
   
    public void LilithFBLikeWithBrowse()
    {
    	Logger.LogOut("Lilith: LilithFBLikeWithBrowse");
    	LilithSDK.getInstance().facebookLikeWithBrowser(mApp, "https://www.facebook.com/ExamplePage-000000000000000");
    }
    
    public void LilithFBSharePhoto()
    {
    	Logger.LogOut("Lilith: LilithFBSharePhoto");
    	LilithSDK.getInstance().facebookSharePhoto(mApp);
    }
    
    public void LilithFBAppInvite(String params)
    {
    	Logger.LogOut("Lilith: LilithFBAppInvite");
    }
        
    public void LilithOpenFacebookGroup()
    {
    	Logger.LogOut("Lilith: LilithOpenFacebookGroup");
    	LilithSDK.getInstance().startBrowserActivity(mApp, "https://www.facebook.com/groups/000000000000000/",null);
    }
    
    public void LilithShowFAQs(String params)
    {
    	Logger.LogOut("Lilith: LilithShowFAQs");
    	LilithSDK.getInstance().showFAQs(mApp, createCSBundle(params));
    }
    
    public void LilithShowConversation(String params)
    {
    	Logger.LogOut("Lilith: LilithShowConversation");
    	LilithSDK.getInstance().showConversation(mApp, createCSBundle(params));
    }      
    
    public void LilithShowRate(String params)
    {
    	Logger.LogOut("Lilith: LilithShowRate");
    	LilithSDK.getInstance().showRate(mApp, params, null);
    }  
    
    /**
     * Replies with the providers not yet bound, e.g. "Google,Facebook", "Google," or "Facebook";
     * an empty string when both are bound or there is no current user.
     */
    public void LilithGetPendingBindLoginTypes()
    {
    	Logger.LogOut("Lilith: LilithGetPendingBindLoginTypes");
    	String pendingLoginType = "";
    	
        UserInfo info = LilithSDK.getInstance().queryCurrentUserInfo();

        if(info != null){
            if(!info.containsLoginType(LoginType.TYPE_GOOGLE_LOGIN)){
                pendingLoginType += "Google,";
            }

            if(!info.containsLoginType(LoginType.TYPE_FACEBOOK_LOGIN)){
                pendingLoginType += "Facebook";
            }
        }
        
        mApp.NativeCallBack_CommonFuncForJavaCallUs("LilithPostGetPendingBindLoginTypes", pendingLoginType);
    }
    
    /**
     * Input is "event,token,values...": level-up and purchase events need three fields, create and
     * login events need four. Other event names are silently ignored, and a wrong count is logged
     * and not sent.
     */
    public void LilithReport(String params)
    {
    	Logger.LogOut("Lilith: LilithReport params = " + params);
    	
    	String[] paramsAry = params.split(",");
    	String eventName = paramsAry[0];
    	boolean bError = false;
    	
    	if (eventName.equals("role_levelup") || eventName.equals("buy_prop")) {  
    		bError = paramsAry.length != 3;
    		if (bError == false) {
    			LilithSDK.getInstance().report(paramsAry[0], paramsAry[1], new String[]{paramsAry[2]});
    			Logger.LogOut("Lilith: LilithReport eventName = " + paramsAry[0] + "----token = " + paramsAry[1] + "----value1 = " + paramsAry[2]);   			
			}  	
		} else if (eventName.equals("role_create") || eventName.equals("role_login")){
			bError = paramsAry.length != 4;
			if (bError == false) {
    			LilithSDK.getInstance().report(paramsAry[0], paramsAry[1], new String[]{paramsAry[2], paramsAry[3]});
    			Logger.LogOut("Lilith: LilithReport eventName = " + paramsAry[0] + "----token = " + paramsAry[1] + "----value1 = " + paramsAry[2] + "----value2 = " + paramsAry[3]); 
			}  
		} 
    	
    	if (bError) {
		   Logger.LogOut("Lilith: LilithReport" + "----the params's length of" + eventName + " is wrong" + "----length = " + paramsAry.length);
		}
    }   
    
    public void LilithGetGoogleAdId()
    {
    	Logger.LogOut("Lilith: LilithGetGoogleAdId");
    	// Cached for the device report built on the next login finish.
    	mGoogleAdId = DeviceUtils.getGoogleAdId(mApp);
    }
    
    public void ShowExitDialog()
    {
    	mApp.BuildExitDialog();
    }
}
