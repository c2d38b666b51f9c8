package data.categories

import retrofit2.http.GET

/**
 * The i2 REST categories list (relative to the injected baseUrl).
 */
interface CategoriesApi {
    @GET("categories")
    suspend fun categories(): CategoriesResponse
}
