package com.belvibex.verticals.cars.mvvm.model.repository

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the data-source objects (preference stores, databases, Retrofit services) created by the
 * repository classes, so each is built once per key.
 */
class RepositoryCache {

    private val cache = ConcurrentHashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrCreate(key: String, create: () -> T): T =
        cache.getOrPut(key, create) as T

    fun remove(key: String) {
        cache.remove(key)
    }

    fun removeAll(prefix: String) {
        cache.keys.removeAll { it.startsWith(prefix) }
    }
}
