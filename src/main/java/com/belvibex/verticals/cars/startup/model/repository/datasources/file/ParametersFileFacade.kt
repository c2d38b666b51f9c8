/*
 * Stores the Parameters object through StartupCacheStore under its own key; a read returns null
 * when nothing valid is cached.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.file

import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.Parameters
import com.fasterxml.jackson.core.type.TypeReference

/**
 * Cached copy of the downloaded parameter definitions.
 */
object ParametersFileFacade {

    private const val KEY = "parameters"
    /**
     * The anonymous TypeReference subclass carries the Parameters type for Jackson.
     */
    private val TYPE = object : TypeReference<Parameters>() {}

    /**
     * Deleting stores an empty value, which a later read reports as null.
     */
    fun deleteParametersFromCache(repositoryManager: RepositoryManager) {
        StartupCacheStore.delete(repositoryManager, KEY)
    }

    fun getParamsFromCache(repositoryManager: RepositoryManager): Parameters? =
        StartupCacheStore.read(repositoryManager, KEY, TYPE)

    /**
     * Deserializes the whole entry, so it costs as much as a read.
     */
    fun isParamsInCache(repositoryManager: RepositoryManager): Boolean =
        StartupCacheStore.contains(repositoryManager, KEY, TYPE)

    fun writeParametersToCache(repositoryManager: RepositoryManager, parameters: Parameters) {
        StartupCacheStore.write(repositoryManager, KEY, parameters)
    }
}
