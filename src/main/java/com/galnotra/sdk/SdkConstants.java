/*
 * Holds the string keys, numeric codes, server hosts and API paths the SDK shares, grouped into
 * nested classes and interfaces by use. A few members carry logic. HttpsConstants picks host, port
 * and log URL from SDKRuntime's debug flag on each call, maps ResultCode request codes to API
 * paths in pathByCode, builds URL-encoded query strings and keeps a static channel that setChannel
 * updates. LoginPrefs derives preference keys from the app package name when it is first loaded.
 * LanguageIndex turns a Locale into a numeric language index.
 */
package com.galnotra.sdk;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * SDK相关常量.
 */
public final class SdkConstants {

	public static final class ParamKeys {
		public static final String PARAM_TYPE = "type";
		public static final String PARAM_SUCCESS = "success";
		public static final String PARAM_UID = "uid";
		public static final String PARAM_TOKEN = "token";
		public static final String PARAM_LOGIN_TYPE = "login_type";
		
		public static final String EMPTY_STRING = "";
		
		public static final String PARAM_PRICE = "price";
		public static final String PARAM_ITEM_ID = "item_id";
		public static final String PARAM_PAY_TYPE = "pay_type";
		
		
		public static final int KIND_1 = 1;
		public static final int KIND_2 = 2;
		public static final int KIND_3 = 3;
		public static final int KIND_4 = 4;
		public static final int KIND_5 = 5;

		private static final String sdkSuffix = ".lilith.sdk";

		/**
		 * Appends sdkSuffix to the host app's package name, so an app packaged as com.example.game
		 * gets that name followed by the suffix; a null context returns null.
		 */
		public static final String getSdkPackageName(Context context) {
			return context == null ? null : context.getPackageName()+sdkSuffix;
		}
	}
	
	/**
	 * Interface fields are implicitly public static final, so these act as plain constants; the
	 * same holds for every interface in this class.
	 */
	public interface ModeCodes {
		public static final int MODE_RELEASE = 0;
		public static final int MODE_TEST = 1;
	}
	
	public interface LevelCodes {
		public static final int LEVEL_LOW = 0;
		public static final int LEVEL_HIGH = 1;
	}
	
	public interface StateCodes {
		public static final int STATE_DISABLED = 0;
		public static final int STATE_ENABLED = 1;
	}
	
	/**
	 * SDKRuntime.getInstance() is called while LoginPrefs initializes, so the three
	 * package-prefixed keys are fixed once, using whatever package name the runtime reports at
	 * that moment; an exception thrown there would make the whole class fail to load.
	 */
	public static final class LoginPrefs {
		public static final String lastLoginAccountKey = SDKRuntime.getInstance().getPackageName()+".lilith.sdk.last_login_account";
		
		public static final String loginSuccessKey = SDKRuntime.getInstance().getPackageName()+".lilith.sdk.login_success";
		
		private static final String loginSuccessNoticedPrefix = "login_success_noticed";

		/**
		 * Builds one key per timestamp by plain concatenation, e.g. time 42 gives
		 * "login_success_noticed42".
		 */
		private static String loginSuccessNoticedKey(long time) {
			return loginSuccessNoticedPrefix + time;
		}

        public static final String versionNotifyKey = SDKRuntime.getInstance().getPackageName()+".lilith.sdk.version_notify";

		/**
		 * Unlike the three keys above, these two carry no package prefix.
		 */
		public static final String hasShownKey = "has_shown";
		public static final String lastLoginIdKey = "last_login_ID";
	}
	
	/**
	 * Keys for an action's id, type, bundle, target and callback, then the numeric action types (1
	 * to 3 and 10 to 13), then the keys for their like, share and request parameters.
	 */
	public interface ActionKeys {
		public static final String ACTION_ID_KEY = "action_id";
		
		public static final String ACTION_TYPE_KEY = "action_type";
		
		public static final String ACTION_BUNDLE_KEY = "action_bundle";
		
		public static final String ACTION_TARGET_KEY = "action_target";
		
		public static final String ACTION_CALLBACK_KEY = "action_callback_key";
		
		public static final int ACTION_TYPE_LIKE = 1;
		
		public static final int ACTION_TYPE_APP_INVITE = 2;
		
		public static final int ACTION_TYPE_GAME_REQUEST = 3;
		
		public static final int ACTION_TYPE_SHARE_PHOTO = 10;
		
		public static final int ACTION_TYPE_SHARE_LINK = 11;
		
		public static final int ACTION_TYPE_12 = 12;
		
		public static final int ACTION_TYPE_13 = 13;
		
		public static final String LIKE_URL_KEY = "like_url";
		
		public static final String WITH_BROWSER_KEY = "with_browser";
		
		public static final String PREVIEW_URL_KEY = "preview_url";
		
		public static final String SHARE_URL_KEY = "share_url";
		
		public static final String SHARE_TITLE_KEY = "share_title";
		
		public static final String SHARE_DESC_KEY = "share_desc";
		
		public static final String SHARE_TEXT_KEY = "share_text";
		
		public static final String REQUEST_TARGET_FLAG_KEY = "request_target_flag";
		
		public static final String REQUEST_TYPE_ID_KEY = "request_type_id";
		
		public static final String REQUEST_EXT_KEY = "request_ext";
		
	}
	
	/**
	 * Several _ALT names hold the same string as an earlier constant; PARAM_APP_UID_ALT and
	 * PARAM_APP_UID are both "app_uid", so either names the same key.
	 */
	public static final class HttpsConstants {
		
		/**
		 * Log tag passed to Logger.warn when URL encoding fails in buildQueryString.
		 */
		private static final String TAG = "HttpsConstants";
		
		public static final String PARAM_PLAYER_ID = "player_id";
		
		public static final String PARAM_PASS = "pass";

		public static final String PARAM_TYPE = "type";

		public static final String PARAM_AUTH_TYPE = "auth_type";

		public static final String PARAM_APP_UID = "app_uid";

		public static final String PARAM_APP_TOKEN = "app_token";
		
		public static final String PARAM_PAY_TYPE = "pay_type";
		
		public static final String PARAM_APP_ID = "app_id";
		
		public static final String PARAM_USER_NAME = "user_name";
		
		public static final String PARAM_IS_REG = "is_reg";
		
		public static final String PARAM_ID = "id";
		
		public static final String PARAM_CODE = "code";
		
		public static final String PARAM_CONTEXT = "context";
		
		public static final String PARAM_ASSOC_TYPE = "assoc_type";
		
		public static final String PARAM_PLAT_TYPE = "plat_type";
		
		public static final String PARAM_DEVICE_ID1 = "device_id1";
		
		public static final String PARAM_DEVICE_ID2 = "device_id2";
		
		public static final String PARAM_THIRD_PARTY_OPEN_ID = "third_party_open_id";
		
		public static final String PARAM_THIRD_PARTY_ACCESS_TOKEN = "third_party_access_token";
		
		public static final String PARAM_USER_EXTRA = "user_extra";
		
		/**
		 * getHost chooses between HOST_GLOBAL and HOST_HK by the debug flag.
		 */
		public static final String HOST_GLOBAL = "app.sdk-service.example";
		
		public static final String HOST_HK = "app-hk-t1.sdk-service.example";
		
		public static final int PORT_MAIN = 443;
		
		/**
		 * PORT_HK and PORT_MAIN are both 443, so getPort returns the same number in debug and
		 * release.
		 */
		public static final int PORT_HK = 443;
		
		public static final String PARAM_PACK_NAME = "pack_name";
		
		public static final String PARAM_LANG = "lang";

		public static final String PARAM_OS_TYPE = "os_type";

		public static final String PARAM_OS_VERSION = "os_version";

		public static final String PARAM_APP_VERSION = "app_version";

		public static final String PARAM_VERSION = "version";

		public static final String PARAM_DEVICE_MODEL = "device_model";

		public static final String PARAM_SDK_VERSION = "sdk_version";

		public static final String PARAM_APP_UID_ALT = "app_uid";
		
		public static final String PARAM_APP_TOKEN_ALT = "app_token";
		
		public static final String PARAM_UID = "uid";
		
		public static final String PARAM_TOKEN = "token";

		public static final String PARAM_ACCESS_TOKEN = "access_token";
		
		public static final String PARAM_IS_REG_ALT = "is_reg";
		
		public static final String PARAM_ID_ALT = "id";
		
		public static final String PARAM_BINDINGS = "bindings";
		
		public static final String PARAM_PHONE = "phone";

		public static final String PARAM_CODE_ALT = "code";
		
		public static final String PARAM_EMAIL = "email";
		
		public static final String PARAM_CHANNEL_ID = "channel_id";
		
		public static final String PARAM_REGION = "region";
		
		/**
		 * setChannel accepts only CHANNEL_1 and CHANNEL_2; CHANNEL_DEFAULT is only the starting
		 * value of channel.
		 */
		public static final int CHANNEL_DEFAULT = 0;
		
		public static final int CHANNEL_1 = 1;
		
		public static final int CHANNEL_2 = 2;
		
		
		public static final String PARAM_MESSAGE = "message";
		
		public static final String PATH_DIST_LOOKUP = "/api/sdk/dist/lookup";
		
		public static final String HOST_DIST_US = "dist-us-t1.sdk-service.example";
		
		public static final int PORT_DIST = 443;
		
		public static final String PATH_VERSION = "/api/sdk/version";
		
		public static final String PARAM_OS_TYPE_ALT = "os_type";

		public static final String PARAM_URL = "url";
		
		public static final String PARAM_UPGRADE = "upgrade";
		
		public static final String PARAM_NOTIFY = "notify";
		
		public static final String PARAM_MSG = "msg";
		
		public static final String PATH_SERVER_LIST = "/serverlist.txt";
		
		public static final String PARAM_SERVER_LIST = "server_list";
		
		public static final String PATH_RESET_QUICK = "/api/sdk/account/reset_quick";
		
		public static final int PORT_ALT = 8088;

		public static final String PARAM_ERROR = "error";
		
		public static final String PARAM_REQ_ID = "req_id";
		
		public static final String PARAM_PAGE = "page";
		
		public static final String PARAM_ANDROID_ID = "android_id";
		
		public static final String PARAM_GOOGLE_AID = "google_aid";
		
		public static final String PATH_APP_REQUESTS = "/api/sdk/relation/app_requests";
		
		public static final String PATH_GET_REQUESTS = "/api/sdk/relation/get_requests";
		
		public static final int LOG_PROD = 0;

		public static final int LOG_TEST = 1;

		public static final String LOG_URL_TEST = "test.bidata.sdk-service.example/log/client_log";

		public static final String LOG_URL_PROD = "bidata.sdk-service.example/log/client_log";

		public static final String PATH_LOGIN = "/api/sdk/login";
		
		public static final String PATH_REGISTER = "/api/sdk/register";
		
		public static final String PATH_ACCOUNT_BIND = "/api/sdk/account/bind";
		
		public static final String PATH_ACCOUNT_ASSOCIATE = "/api/sdk/account/associate";
		
		public static final String PATH_ACCOUNT_DISSOCIATE = "/api/sdk/account/dissociate";
		
		public static final String PATH_SEND_CODE_LOGIN = "/api/sdk/send_code/login";
		
		public static final String PATH_SEND_CODE_ASSOCIATE = "/api/sdk/send_code/associate";
		
		public static final String PATH_SEND_CODE_FIND_PASS = "/api/sdk/send_code/find_pass";
		
		public static final String PATH_PAY_APPLY = "/api/sdk/pay/apply";
		
		/**
		 * PATH_PAY_PURCHASE is not put into pathByCode, so no request code leads to it through
		 * that map.
		 */
		public static final String PATH_PAY_PURCHASE = "/api/sdk/pay/purchase";
		
		public static final String PATH_FIND_PASS_CHECK = "/api/sdk/find_pass/check";
		
		public static final String PATH_FIND_PASS_RESET = "/api/sdk/find_pass/reset";
		
		/**
		 * Filled once in the static block below with ten request codes from ResultCode; get on a
		 * code that was not put, for example CODE_100, returns null.
		 */
		public static final Map<Integer, String> pathByCode = new HashMap<>();
		
		static {
			//requestCode <---> path
			pathByCode.put(ResultCode.REQUEST_LOGIN, PATH_LOGIN);//login
			pathByCode.put(ResultCode.REQUEST_REGISTER, PATH_REGISTER);//register
			pathByCode.put(ResultCode.REQUEST_BIND, PATH_ACCOUNT_BIND);//account_bind
			pathByCode.put(ResultCode.REQUEST_SEND_CODE_LOGIN, PATH_SEND_CODE_LOGIN);
			pathByCode.put(ResultCode.REQUEST_PAY_APPLY, PATH_PAY_APPLY);
			pathByCode.put(ResultCode.REQUEST_SEND_CODE_FIND_PASS, PATH_SEND_CODE_FIND_PASS);
			pathByCode.put(ResultCode.REQUEST_FIND_PASS_CHECK, PATH_FIND_PASS_CHECK);
			pathByCode.put(ResultCode.REQUEST_FIND_PASS_RESET, PATH_FIND_PASS_RESET);
			pathByCode.put(ResultCode.REQUEST_SEND_CODE_ASSOCIATE, PATH_SEND_CODE_ASSOCIATE);
			pathByCode.put(ResultCode.REQUEST_ASSOCIATE, PATH_ACCOUNT_ASSOCIATE);
		}
		
		/**
		 * Shared static state, changed only through setChannel, starting at CHANNEL_DEFAULT and
		 * read back by getChannel.
		 */
		private static int channel = CHANNEL_DEFAULT;

		/**
		 * Reads SDKRuntime's debug flag on every call, nothing is cached: debug selects HOST_HK,
		 * otherwise HOST_GLOBAL.
		 */
		public static final String getHost() {
			return SDKRuntime.getInstance().isDebug() ? HOST_HK : HOST_GLOBAL;
		}

		public static final int getPort() {
			return SDKRuntime.getInstance().isDebug() ? PORT_HK : PORT_MAIN;
		}
		
		/**
		 * Same debug choice, here between the test and production log URLs.
		 */
		public static final String getLogUrl() {
			return SDKRuntime.getInstance().isDebug() ? LOG_URL_TEST : LOG_URL_PROD;
		}
		
		/**
		 * Encodes both keys and values as UTF-8 with URLEncoder and joins the pairs with "&".
		 * Example: a map holding uid=7 and lang="zh cn" gives "uid=7&lang=zh+cn", in the map's own
		 * iteration order, which a HashMap does not fix. A null map returns null; an empty map
		 * returns "".
		 */
		public static String buildQuery(Map<String, String> paramMap) {
			return buildQueryString(paramMap, false, true);
		}

		private static String buildQueryString(Map<String, String> paramMap, boolean keyEncodeOnly, boolean valueEncodeOnly) {
			if(paramMap != null) {
				Set<String> keySet = paramMap.keySet();
				if(keySet != null) {
					// paramMark stays true until the first non-null key is written, so "&" goes
					// only between pairs and never before the first one; skipped null keys do not
					// clear it.
					boolean paramMark = true;
					StringBuilder queryBuilder = new StringBuilder();
					for(String key : keySet) {
						if(key != null) {
							if(paramMark) {
								paramMark = false;
							}else {
								queryBuilder.append("&");
							}
							try {
								queryBuilder.append(URLEncoder.encode(key, "UTF-8"));
							} catch (UnsupportedEncodingException e) {
								Logger.warn(TAG, "warning:", e);
							}
							// A null value writes the key alone with no "=", so a map holding only
							// flag=null gives "flag".
							String value = paramMap.get(key);
							if(value != null) {
								queryBuilder.append("=");
								try {
									queryBuilder.append(URLEncoder.encode(value, "UTF-8"));
								} catch (UnsupportedEncodingException e) {
									Logger.warn(TAG, "warning:", e);
								}
							}
						}
					}
					return queryBuilder.toString();
				}
			}
			return null;
		}
		
		/**
		 * Stores CHANNEL_1 or CHANNEL_2 and returns true; any other number, CHANNEL_DEFAULT
		 * included, returns false and leaves channel unchanged, so this method cannot set it back
		 * to 0.
		 */
		public static boolean setChannel(int newChannel) {
			boolean changed = true;
			switch (newChannel) {
				case CHANNEL_1:
				case CHANNEL_2:
					channel = newChannel;
					break;
				default:
					changed = false;
					break;
			}
			return changed;
		}
		
		private static int getChannel() {
			return channel;
		}

	}
	

	/**
	 * The _ALT members repeat the values -1, 0 and 1 of STATUS_FAILED, STATUS_IDLE and
	 * STATUS_ACTIVE, so comparing against either name matches the same status; no constant here
	 * equals 3.
	 */
	public interface StatusCode {
		/**
		 * 失败
		 */
		public static final int STATUS_FAILED = -1;
		/**
		 * 空闲
		 */
		public static final int STATUS_IDLE = 0;
		/**
		 * 有效/活动的
		 */
		public static final int STATUS_ACTIVE = 1;
		/**
		 * 暂停/停止/中断
		 */
		public static final int STATUS_PAUSED = 2;

        public static final int STATUS_CODE_4 = 4;

        public static final int STATUS_CODE_5 = 5;

        public static final int STATUS_CODE_6 = 6;

        public static final int STATUS_CODE_7 = 7;

        public static final int STATUS_CODE_8 = 8;

        public static final int STATUS_CODE_9 = 9;

		/**
		 * 失败
		 */
		public static final int STATUS_FAILED_ALT = -1;
		/**
		 * 空闲
		 */
		public static final int STATUS_IDLE_ALT = 0;
		/**
		 * 有效/活动的
		 */
		public static final int STATUS_ACTIVE_ALT = 1;
		
	}
	
	/**
	 * The REQUEST_ codes are the keys of HttpsConstants.pathByCode, where each names an API path;
	 * REQUEST_PAY_APPLY (40) maps to PATH_PAY_APPLY. They are grouped by tens: 1 to 5, 20 to 22
	 * for code sending, 40 for payment, 60 for the password check.
	 */
	public interface ResultCode {
		public static final int REQUEST_LOGIN = 1;
		
		public static final int REQUEST_REGISTER = 2;
		
		public static final int REQUEST_BIND = 3;
		
		public static final int REQUEST_FIND_PASS_RESET = 4;
		
		public static final int REQUEST_ASSOCIATE = 5;
		
		public static final int REQUEST_SEND_CODE_LOGIN = 20;

		/**
		 * 发送验证码/找回密码
		 */
		public static final int REQUEST_SEND_CODE_FIND_PASS = 21;

		public static final int REQUEST_SEND_CODE_ASSOCIATE = 22;
		
		public static final int REQUEST_PAY_APPLY = 40;
		
		public static final int REQUEST_FIND_PASS_CHECK = 60;
		
		public static final int CODE_100 = 100;
		
		public static final int CODE_200 = 200;
		
		public static final int CODE_201 = 201;
	}
	
	/**
	 * String keys for a payment's value, name, description and item id, followed by integer pay
	 * codes in which -1 marks an unknown one.
	 */
	public interface PayExtras {
		public static final String PAY_VALUE_KEY = "pay_value";
		
		public static final String PAY_NAME_KEY = "pay_name";
		
		public static final String PAY_DESC_KEY = "pay_desc";
		
		public static final String PAY_ITEM_ID_KEY = "pay_item_id";
		
		
		public static final int PAY_CODE_2 = 2;
		
		public static final int PAY_CODE_3 = 3;
		
		public static final int PAY_CODE_4 = 4;
		
		public static final int PAY_CODE_5 = 5;
		
		public static final int PAY_CODE_6 = 6;
		
		public static final int PAY_CODE_UNKNOWN = -1;
	}
	
	/**
	 * Configuration key names for login and payment switchers, debug, foreign and brand flags, app
	 * id and version, and the settings of each external service; all share one common prefix.
	 */
	public interface SwitcherKeys {
		String SWITCHER_LOGIN_MOBILE = "lilith_sdk_switcher_login_mobile";
		String SWITCHER_LOGIN_FB = "lilith_sdk_switcher_login_fb";
		String SWITCHER_LOGIN_GOOGLE_PLUS = "lilith_sdk_switcher_login_google_plus";
		String SWITCHER_LOGIN_GOOGLE = "lilith_sdk_switcher_login_google";
		String SWITCHER_LOGIN_WECHAT = "lilith_sdk_switcher_login_wechat";
		String SWITCHER_LOGIN_QQ = "lilith_sdk_switcher_login_qq";
		String SWITCHER_LOGIN_AUTO = "lilith_sdk_switcher_login_auto";
		String SWITCHER_PAY_ALI = "lilith_sdk_switcher_pay_ali";
		
		String SWITCHER_PAY_WECHAT = "lilith_sdk_switcher_pay_wechat";
		String SWITCHER_PAY_UNION = "lilith_sdk_switcher_pay_union";
		String SWITCHER_PAY_GOOGLE = "lilith_sdk_switcher_pay_google";
		String SWITCHER_PAY_PLAY_PHONE = "lilith_sdk_switcher_pay_play_phone";
		
		String LOGIN_BG_RES_ID = "lilith_sdk_login_bg_res_id";
		
		String IS_DEBUG = "lilith_sdk_is_debug";
		String IS_FOREIGN = "lilith_sdk_is_foreign";
		String SHOW_BRAND = "lilith_sdk_show_lilith";
		
		String APP_ID = "lilith_sdk_app_id";
		
		String VERSION_CODE = "lilith_sdk_version_code";
		String VERSION_NAME = "lilith_sdk_version_name";
		
		String HELPSHIFT_API_KEY = "lilith_sdk_helpshift_api_key";
		String HELPSHIFT_DOMAIN = "lilith_sdk_helpshift_domain";
		String HELPSHIFT_APP_ID = "lilith_sdk_helpshift_app_id";
		
		String WECHAT_APP_ID = "lilith_sdk_wechat_app_id";
		String QQ_APP_ID = "lilith_sdk_qq_app_id";
		String FACEBOOK_APP_ID = "lilith_sdk_facebook_app_id";
		String FACEBOOK_APP_INVITE_URL = "lilith_sdk_facebook_app_invite_url";
		String GOOGLE_SERVER_CLIENT_ID = "lilith_sdk_google_server_client_id";
		String GOOGLE_PLAY_SERVICES_VERSION = "lilith_sdk_google_play_services_version";
		
		String MAT_AD_ID = "lilith_sdk_mat_ad_id";
		String MAT_CONVERSION_KEY = "lilith_sdk_mat_conversation_key";
		
		String ADJUST_APP_TOKEN = "lilith_sdk_adjust_app_token";
		
		String APPS_FLYER_TOKEN = "lilith_sdk_apps_flyer_token";
		
		String PLAYPHONE_SECRET_KEY = "lilith_sdk_playphone_secret_key";
		
		String ADWORDS_CONVERSION_ID = "lilith_sdk_adwords_conversion_id";
		
		String ADWORDS_INSTALL_LABEL = "lilith_sdk_adwords_install_label";
		String ADWORDS_LAUNCH_LABEL= "lilith_sdk_adwords_launch_label";
		String ADWORDS_PURCHASE_LABEL= "lilith_sdk_adwords_purchase_label";

        String SWITCHER_LOGIN_QUICK = "lilith_sdk_switcher_login_quick";
        String SWITCHER_LOGIN_SDK_ACCOUNT = "lilith_sdk_switcher_login_lilith";
	}
	
	/**
	 * 语种索引
	 */
	public static final class LanguageIndex {
		/**
		 * Indices 0 to 7 are contiguous, and DEFAULT shares the value 2 with ENGLISH, so unmatched
		 * locales fall back to English.
		 */
		public static final int CHINESE_SIMPLIFIED = 0;
		public static final int CHINESE_TRADITIONAL = 1;
		public static final int ENGLISH = 2;
		//扩展
		public static final int RUSSIAN = 3;
		public static final int GERMAN = 4;
		public static final int SPANISH = 5;
		public static final int FRENCH = 6;
		public static final int PORTUGUESE = 7;

		public static final int DEFAULT = 2;
		
		/**
		 * 根据locale返回语种索引
		 * @param locale
		 * @return 对应的语种索引
		 */
		public static int getLanguageIndex(Locale locale) {
			// Only the language code chooses the index, compared without regard to case, and the
			// country matters only for Chinese; a null locale or an unlisted language such as "ja"
			// keeps DEFAULT, 2.
			int languageIndex = DEFAULT;//默认为英文
			if(locale != null) {
				String language = locale.getLanguage();
				String country = locale.getCountry();
				if("zh".equalsIgnoreCase(language)) {
					//简体("cn" "sg")，繁体(其他)
					languageIndex = ("cn".equalsIgnoreCase(country) || "sg".equalsIgnoreCase(country)) ? CHINESE_SIMPLIFIED : CHINESE_TRADITIONAL;
				}else if("en".equalsIgnoreCase(language)) {
					languageIndex = ENGLISH;
				}else if("ru".equalsIgnoreCase(language)) {
					languageIndex = RUSSIAN;
				}else if("de".equalsIgnoreCase(language)) {
					languageIndex = GERMAN;
				}else if("es".equalsIgnoreCase(language)) {
					languageIndex = SPANISH;
				}else if("fr".equalsIgnoreCase(language)) {
					languageIndex = FRENCH;
				}else if("pt".equalsIgnoreCase(language)) {
					languageIndex = PORTUGUESE;
				}
			}
			return languageIndex;
		}
	}
}
