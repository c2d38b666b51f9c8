/*
 * Builds one process-wide categories repository on first access, creating the Retrofit service for
 * CategoriesApi and wrapping it in CachedCategories.
 */
package com.daltatix.categories

import com.common.InfrastructureProvider
import com.belvibex.domain.infrastructure.categories.CategoriesRepository
import com.belvibex.infrastructure.repositories.categories.CachedCategories
import com.belvibex.infrastructure.repositories.categories.CategoriesApi

object CategoriesProvider {
    val categories: CategoriesRepository by lazy {
        val api = InfrastructureProvider.retrofit.create(CategoriesApi::class.java)
        return@lazy CachedCategories(api)
    }
}
