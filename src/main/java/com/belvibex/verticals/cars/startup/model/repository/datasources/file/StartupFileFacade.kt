/*
 * Keeps one startup response in StartupCacheStore under a single fixed key. Every method forwards
 * to the store with that same key, so writes, reads, checks and deletes all address one entry.
 * Reads and existence checks also pass the Jackson type reference, so the stored data comes back
 * as a StartupResponse.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.file

import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.StartupResponse
import com.fasterxml.jackson.core.type.TypeReference

/**
 * Cached copy of the last valid startup response.
 */
object StartupFileFacade {

    private const val KEY = "startup"
    /**
     * The anonymous subclass keeps the generic type StartupResponse at runtime, which a plain
     * class literal could not give Jackson.
     */
    private val TYPE = object : TypeReference<StartupResponse>() {}

    fun deleteStartupFromCache(repositoryManager: RepositoryManager) {
        StartupCacheStore.delete(repositoryManager, KEY)
    }

    fun getStartupFromCache(repositoryManager: RepositoryManager): StartupResponse? =
        StartupCacheStore.read(repositoryManager, KEY, TYPE)

    fun isStartupInCache(repositoryManager: RepositoryManager): Boolean =
        StartupCacheStore.contains(repositoryManager, KEY, TYPE)

    fun writeStartupToCache(repositoryManager: RepositoryManager, startupResponse: StartupResponse) {
        StartupCacheStore.write(repositoryManager, KEY, startupResponse)
    }
}
