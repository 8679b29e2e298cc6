/*
 * Per-key object cache in which subclasses build each value on first request through create. get
 * looks in the cache map first and otherwise in the loaded map, creating and storing a value there
 * on a miss. onCreate must run before get, because both maps start null and synchronizing on null
 * throws. onDestroy lets each stored value that is itself a ManagedComponent release its state,
 * then empties both maps.
 */
package com.galnotra.sdk;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class IntKeyedCache<T> implements com.galnotra.sdk.ManagedComponent
{
    protected Map<Integer, T> cache;
    protected Map<Integer, T> loadedCache;

    private void putCache(int key, T data)
    {
        if (data != null)
        {
            cache.put(key, data);
        }
    }

    /**
     * 返回key对应的缓存对象，不存在时由子类创建并缓存
     */
    public final T get(int key)
    {
        T ret = null;

        synchronized (cache)
        {
            if (cache.containsKey(key))
            {
                ret = cache.get(key);
                if (ret != null)
                {
                    return ret;
                }

            }
        }

        synchronized (loadedCache)
        {
            if (!loadedCache.containsKey(key))
            {
                // create runs under the loadedCache lock, so two threads asking for the same key
                // get one instance. A null result is not stored, so this get returns null and the
                // next get calls create again.
                T t = create(key);
                if (t != null)
                {
                    loadedCache.put(key, t);
                }
            }
        }

        return loadedCache.get(key);
    }

    protected abstract T create(int key);

    @Override
    public void onCreate()
    {
        loadedCache = new ConcurrentHashMap<Integer, T>();
        cache = new ConcurrentHashMap<Integer, T>();
    }

    @Override
    public void onDestroy()
    {
        synchronized (cache)
        {
            Set<Integer> keys = cache.keySet();
            if (keys != null && !keys.isEmpty())
            {
                for (int key : keys)
                {
                    T entry = cache.get(key);
                    if (entry instanceof com.galnotra.sdk.ManagedComponent)
                    {
                        ((com.galnotra.sdk.ManagedComponent) entry).onDestroy();
                    }
                }
            }
            cache.clear();
        }

        synchronized (loadedCache)
        {
            Set<Integer> keys = loadedCache.keySet();
            if (keys != null && !keys.isEmpty())
            {
                for (int key : keys)
                {
                    T entry = loadedCache.get(key);
                    if (entry instanceof com.galnotra.sdk.ManagedComponent)
                    {
                        ((com.galnotra.sdk.ManagedComponent) entry).onDestroy();
                    }
                }
            }
            loadedCache.clear();
        }
    }
}
