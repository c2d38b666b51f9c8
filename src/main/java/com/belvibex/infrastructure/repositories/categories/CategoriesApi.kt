/*
 * A Retrofit endpoint returning the list of categories, with a path that starts at the host root.
 */
package com.belvibex.infrastructure.repositories.categories

import retrofit2.http.GET

interface CategoriesApi {
    @GET("/api/v1/categories/")
    suspend fun getCategories(): List<CategoriesResponse>
}
