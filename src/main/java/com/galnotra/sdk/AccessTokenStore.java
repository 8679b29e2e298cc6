/*
 * Keeps one access token as a JSON string under CACHED_TOKEN_KEY in a private SharedPreferences
 * file, with an older Bundle-based legacy cache as a fallback. getCurrentToken reads the JSON
 * entry when the key exists. Otherwise, if isSdkInitialized() is true, it builds a token from the
 * legacy Bundle, writes it under the key and clears the legacy cache. clear removes the key and,
 * under the same condition, also empties the legacy cache.
 */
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
		// Mode 0 is Context.MODE_PRIVATE; the SDK context is read right here, so it has to be
		// available before this store is built.
		this(FacebookSdk.getContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0), new LegacyCacheFactory());
	}

	private AccessTokenStore(SharedPreferences sharedPreferences, LegacyCacheFactory legacyCacheFactory)
	{
		this.sharedPreferences = sharedPreferences;
		this.legacyCacheFactory = legacyCacheFactory;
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
					this.legacyCache = LegacyCacheFactory.create();
				}
			}
		return this.legacyCache;
	}

	//清除缓存的令牌,SDK已初始化时同时清除旧版缓存
	public final void clear()
	{
		this.sharedPreferences.edit().remove(CACHED_TOKEN_KEY).apply();
		if (isSdkInitialized())
			getLegacyCache().clear();
	}

	//将令牌序列化为JSON后保存
	public final void saveToken(AccessToken accessToken)
	{
		ArgumentChecks.notNull(accessToken, "accessToken");
		try
		{
			// The stored string is accessToken.j().toString(). A JSONException leaves the stored
			// entry as it was and returns without telling the caller. apply() writes
			// asynchronously.
			this.sharedPreferences.edit().putString(CACHED_TOKEN_KEY, accessToken.j().toString()).apply();
			return;
		}
		catch (JSONException e)
		{
		}
	}

	public final AccessToken getCurrentToken()
	{
		AccessToken accessToken = null;
		// Only the presence of the key picks the branch: an entry that is present but unparseable
		// gives null, and the legacy cache is not tried.
		if (this.sharedPreferences.contains(CACHED_TOKEN_KEY))
			accessToken = loadCachedToken();
		else if (isSdkInitialized())
		{
			Bundle bundle = getLegacyCache().load();
			if ((bundle != null) && (LegacyTokenCache.hasToken(bundle)))
				accessToken = AccessToken.a(bundle);
			// Copies a legacy token into the JSON entry and empties the legacy cache, so once it
			// is saved, later calls read the key instead.
			if (accessToken != null)
			{
				saveToken(accessToken);
				getLegacyCache().clear();
			}
		}
		return accessToken;
	}

	private AccessToken loadLegacyToken()
	{
		Bundle bundle = getLegacyCache().load();
		if ((bundle != null) && (LegacyTokenCache.hasToken(bundle)))
			return AccessToken.a(bundle);
		return null;
	}

	private AccessToken loadCachedToken()
	{
		AccessToken accessToken = null;
		String json = this.sharedPreferences.getString(CACHED_TOKEN_KEY, null);
		if (json != null)
		{
			try
			{
				// Unparseable JSON is caught here and the method returns null.
				accessToken = AccessToken.a(new JSONObject(json));
			}
			catch (JSONException e)
			{
			}
		}
		return accessToken;
	}

	private boolean hasCachedToken()
	{
		return this.sharedPreferences.contains(CACHED_TOKEN_KEY);
	}
}
