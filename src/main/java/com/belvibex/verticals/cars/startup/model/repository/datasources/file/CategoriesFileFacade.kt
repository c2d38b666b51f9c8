/*
 * Stores the category list through StartupCacheStore; entries that are absent and entries that
 * cannot be read both come back as an empty list.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.file

import com.belvibex.verticals.base.data.category.Category
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import com.fasterxml.jackson.core.type.TypeReference

/**
 * Cached copy of the downloaded category tree; empty when nothing is cached.
 */
object CategoriesFileFacade {

    private const val KEY = "categories"
    /**
     * The TypeReference keeps the element type, so Jackson builds Category objects rather than
     * maps.
     */
    private val TYPE = object : TypeReference<ArrayList<Category>>() {}

    fun deleteCategoriesFromCache(repositoryManager: RepositoryManager) {
        StartupCacheStore.delete(repositoryManager, KEY)
    }

    /**
     * Returns a new empty list when nothing valid is cached, so use isCategoriesInCache to tell an
     * absent entry from an empty tree.
     */
    fun getCategoriesFromCache(repositoryManager: RepositoryManager): ArrayList<Category> =
        StartupCacheStore.read(repositoryManager, KEY, TYPE) ?: ArrayList()

    /**
     * Parses the full JSON to answer.
     */
    fun isCategoriesInCache(repositoryManager: RepositoryManager): Boolean =
        StartupCacheStore.contains(repositoryManager, KEY, TYPE)

    fun writeCategoriesToCache(repositoryManager: RepositoryManager, categories: List<Category>) {
        StartupCacheStore.write(repositoryManager, KEY, categories)
    }
}
