package com.galnotra.sdk;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.AccessToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 访问令牌的本地缓存读写
 *
 */
final class AccessTokenStore
{
	static final String CACHED_TOKEN_KEY = "com.facebook.AccessTokenManager.CachedAccessToken";
	private final LegacyCacheFactory legacyCacheFactory;
	private LegacyTokenCache legacyCache;
	final SharedPreferences sharedPreferences;

	public AccessTokenStore()
	{
		this(FacebookSdk.getContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0), new LegacyCacheFactory());
	}

	private AccessTokenStore(SharedPreferences paramSharedPreferences, LegacyCacheFactory paramLegacyCacheFactory)
	{
		this.sharedPreferences = paramSharedPreferences;
		this.legacyCacheFactory = paramLegacyCacheFactory;
	}

	static boolean isSdkInitialized()
	{
		return FacebookSdk.a();
	}

	static final class LegacyCacheFactory
	{
		public static LegacyTokenCache create()
		{
			return new LegacyTokenCache(FacebookSdk.getContext());
		}
	}

	//延迟创建旧版令牌缓存
	LegacyTokenCache getLegacyCache()
	{
		if (this.legacyCache == null)
			synchronized (this)
			{
				if (this.legacyCache == null)
				{
					LegacyCacheFactory localLegacyCacheFactory = this.legacyCacheFactory;
					this.legacyCache = LegacyCacheFactory.create();
				}
			}
		return this.legacyCache;
	}

	//清除缓存的令牌,SDK已初始化时同时清除旧版缓存
	public final void clear()
	{
		this.sharedPreferences.edit().remove("com.facebook.AccessTokenManager.CachedAccessToken").apply();
		if (isSdkInitialized())
			getLegacyCache().clear();
	}

	//将令牌序列化为JSON后保存
	public final void saveToken(AccessToken paramAccessToken)
	{
		ArgumentChecks.notNull(paramAccessToken, "accessToken");
		// A token that cannot be turned into JSON is silently not saved, and any earlier cached
		// value stays in place.
		try
		{
			JSONObject localJSONObject = paramAccessToken.j();
			this.sharedPreferences.edit().putString("com.facebook.AccessTokenManager.CachedAccessToken", localJSONObject.toString()).apply();
			return;
		}
		catch (JSONException localJSONException)
		{
		}
	}

	/**
	 * The new store wins whenever the key exists, even if its JSON fails to parse and null is
	 * returned.
	 */
	public final AccessToken getCurrentToken()
	{
		AccessToken localAccessToken = null;
		if (this.sharedPreferences.contains("com.facebook.AccessTokenManager.CachedAccessToken"))
			localAccessToken = loadCachedToken();
		else if (isSdkInitialized())
		{
			Bundle localBundle = getLegacyCache().load();
			if ((localBundle != null) && (LegacyTokenCache.hasToken(localBundle)))
				localAccessToken = AccessToken.a(localBundle);
			// A token found only in the legacy cache is copied into the new store and the legacy
			// copy is cleared, so later reads skip this path.
			if (localAccessToken != null)
			{
				saveToken(localAccessToken);
				getLegacyCache().clear();
			}
		}
		return localAccessToken;
	}

	private AccessToken loadLegacyToken()
	{
		Bundle localBundle = getLegacyCache().load();
		if ((localBundle != null) && (LegacyTokenCache.hasToken(localBundle)))
			return AccessToken.a(localBundle);
		return null;
	}

	/**
	 * Returns null both when the key is absent and when the stored JSON is malformed.
	 */
	private AccessToken loadCachedToken()
	{
		AccessToken localAccessToken = null;
		String str = this.sharedPreferences.getString("com.facebook.AccessTokenManager.CachedAccessToken", null);
		if (str != null)
		{
			try
			{
				localAccessToken = AccessToken.a(new JSONObject(str));
			}
			catch (JSONException localJSONException)
			{
			}
		}
		return localAccessToken;
	}

	private boolean hasCachedToken()
	{
		return this.sharedPreferences.contains("com.facebook.AccessTokenManager.CachedAccessToken");
	}
}
