/*
 * Keeps one token cache per account string, in which each entry is filed under its set of scopes
 * and carries an expiration time in seconds. zzbN returns the cache for an account, creating it
 * under a global lock so that concurrent callers share one instance while the weak map still holds
 * it. zza stores an entry only when its scope set is non-empty and it is not within 300 seconds of
 * expiry. The key is the sorted scopes joined by spaces, and each per-account map is bounded so
 * that the oldest entries are evicted.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.text.TextUtils;

import com.google.android.gms.common.internal.zzx;
import com.google.android.gms.internal.zzmq;
import com.google.android.gms.internal.zzmt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class zzm {
    /**
     * Shared across accounts and guarded by cachesLock; as a WeakHashMap, an entry can disappear once its
     * account key string is no longer referenced elsewhere.
     */
    private static final WeakHashMap<String, zzm> caches;
    private static final Lock cachesLock;
    private final Lock lock;
    private final Map<String, zza> entries;

    /**
     * LinkedHashMap keeps insertion order by default, so the eldest entry is the first one
     * inserted.
     */
    static final class BoundedMap<K, V> extends LinkedHashMap<K, V> {
        private final int maxSize;

        public BoundedMap(int maxSize) {
            this.maxSize = 20;
        }

        /**
         * Called by LinkedHashMap after each put; returning true drops the eldest entry, so the
         * map never holds more than 20 entries.
         */
        @Override
        protected final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            return size() > this.maxSize;
        }
    }

    public static class zza {
        private final zzmq timeProvider;
        /**
         * Measured in seconds, because zzb compares it with currentTimeMillis divided by 1000.
         */
        private final long expirationTime;
        private final String key;

        public zza(String key, long expirationTime) {
            this(key, expirationTime, zzmt.zzsc());
        }

        private zza(String key, long expirationTime, zzmq timeProvider) {
            this.key = zzx.zzcM(key);
            zzx.zzac(expirationTime > 0);
            this.expirationTime = expirationTime;
            this.timeProvider = zzx.zzz(timeProvider);
        }

        public boolean zzb() {
            // Treated as expired 300 s early; with an expirationTime of 1000, it counts as expired from second 700.
            return this.timeProvider.currentTimeMillis() / 1000L >= this.expirationTime - 300;
        }
    }

    static {
        caches = new WeakHashMap();
        cachesLock = new ReentrantLock();
    }

    private zzm(Map<String, zza> map) {
        this.lock = new ReentrantLock();
        this.entries = map;
    }

    public static zzm zzbN(String account) {
        zzm retVal;
        zzx.zzcM(account);
        cachesLock.lock();
        try {
            // Lookup and creation happen under one lock, so two threads asking for the same new
            // account cannot create two caches.
            retVal = caches.get(account);
            if (retVal == null) {
                retVal = new zzm(new BoundedMap<String, zza>(20));
                caches.put(account, retVal);
            }
        } finally {
            cachesLock.unlock();
        }
        return retVal;
    }

    public boolean zza(Set<String> scopes, zza cacheEntry) {
        boolean stored;
        zzx.zzz(scopes);
        zzx.zzz(cacheEntry);
        // Returns false without storing when the scope set is empty or the entry is already inside
        // its 300-second early-expiry window.
        if (scopes.size() == 0 || cacheEntry.zzb()) {
            stored = false;
        } else {
            List scopeList = new ArrayList(scopes);
            // Sorting makes the key independent of set order: {"profile","email"} and
            // {"email","profile"} both become "email profile".
            Collections.sort(scopeList);
            // The per-instance lock guards the entries map, which is a plain LinkedHashMap with no
            // locking of its own.
            this.lock.lock();
            try {
                this.entries.put(TextUtils.join(" ", scopeList), cacheEntry);
                stored = true;
            } finally {
                this.lock.unlock();
            }
        }
        return stored;
    }
}
