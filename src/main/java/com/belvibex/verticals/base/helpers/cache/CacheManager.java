package com.belvibex.verticals.base.helpers.cache;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The responses the legacy screens keep in memory for the whole process, by key; cleared when the
 * account data is loaded again, so no screen shows another load's data.
 */
public class CacheManager {

    private static volatile CacheManager instance;

    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    private CacheManager() {
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public void put(String key, Object value) {
        entries.put(key, value);
    }

    public Object get(String key) {
        return entries.get(key);
    }

    public void clear() {
        entries.clear();
    }
}
