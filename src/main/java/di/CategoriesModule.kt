/*
 * Supplies the categories API as a Retrofit service built over the injected OkHttpClient and base
 * URL. It also supplies the repository, which runs on the IO dispatcher. Neither binding is
 * scoped, so each request builds a new instance.
 */
package di

import com.belvibex.infrastructure.net.buildRetrofitClient
import dagger.Module
import dagger.Provides
import data.categories.CategoriesApi
import data.categories.CategoriesRepository
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

@Module
class CategoriesModule {

    @Provides
    fun provideCategoriesApi(client: OkHttpClient, baseUrl: String): CategoriesApi =
        client.buildRetrofitClient(
            baseUrl = baseUrl,
            isDebug = false,
        ).create(CategoriesApi::class.java)

    @Provides
    fun providesCategoriesRepo(
        api: CategoriesApi,
    ): CategoriesRepository = CategoriesRepository(
        api = api,
        dispatcher = Dispatchers.IO,
    )

}
