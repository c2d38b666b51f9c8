package com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit

import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.CategoriesResponse
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.Parameters
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.StartupResponse
import io.reactivex.Observable

/**
 * Downloads the startup data sets. A failed call is emitted as a response carrying its throwable
 * (so isValid is false) instead of ending the stream with an error.
 */
object InitializerNetworkFacade {

    private fun services(repositoryManager: RepositoryManager): InitializerServices =
        repositoryManager.carsRetrofit.getRetrofitServices(InitializerServices::class.java)

    fun getStartup(repositoryManager: RepositoryManager): Observable<StartupResponse> =
        services(repositoryManager).getStartup()
            .onErrorReturn { StartupResponse(throwable = it) }

    fun getCategories(repositoryManager: RepositoryManager): Observable<CategoriesResponse> =
        services(repositoryManager).getCategories()
            .onErrorReturn { CategoriesResponse(throwable = it) }

    fun getParameters(repositoryManager: RepositoryManager): Observable<Parameters> =
        services(repositoryManager).getParameters()
            .onErrorReturn { Parameters(throwable = it) }
}
