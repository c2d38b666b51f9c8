/*
 * Turns values into JSON with one shared Jackson mapper and reads them back by type; each facade
 * passes its own key.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.file

import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule

/**
 * The cache of the startup data sets: each is kept as its JSON under one key of the
 * "StartupCache" preference file. An entry that cannot be read counts as absent.
 */
internal object StartupCacheStore {

    private const val SHARED_PREFERENCES_NAME = "StartupCache"

    /**
     * KotlinModule lets Jackson build Kotlin classes through their constructors, and unknown
     * fields are ignored so JSON with extra properties still reads back.
     */
    private val mapper: ObjectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    private fun operations(repositoryManager: RepositoryManager) =
        repositoryManager.carsSharedPreferences.getSharedPreferencesOperations(SHARED_PREFERENCES_NAME)

    fun <T> contains(repositoryManager: RepositoryManager, key: String, type: TypeReference<T>): Boolean =
        read(repositoryManager, key, type) != null

    fun <T> read(repositoryManager: RepositoryManager, key: String, type: TypeReference<T>): T? {
        val json = operations(repositoryManager).get(key, "")
        // An absent key comes back as the empty default and is treated as not present, as is an
        // entry cleared by delete.
        if (json.isEmpty()) return null
        return try {
            mapper.readValue(json, type)
        } catch (e: Exception) {
            // Any parse failure, such as JSON whose fields no longer fit the type, yields null
            // rather than an exception.
            null
        }
    }

    /**
     * A null value is stored as the text null, which read parses back to null, so that entry
     * counts as absent.
     */
    fun write(repositoryManager: RepositoryManager, key: String, value: Any?) {
        operations(repositoryManager).put(key, mapper.writeValueAsString(value))
    }

    fun delete(repositoryManager: RepositoryManager, key: String) {
        operations(repositoryManager).put(key, "")
    }
}
