/*
 * Supplies lazily built Retrofit clients, the remote APIs and the car-part filter repositories,
 * all from a context set by inject. inject must run before anything that reads appContext is first
 * used. Remote filters go through the client built from HttpConfig's domain. The taxonomy API goes
 * through a client whose base URL comes from a system property with a fallback host. Stored
 * filters go through the Room database repository.
 */
package com.common

import android.content.Context

import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.BaseHttpConfig
import com.selvino.infrastructure.FilterFacetsRepository
import com.selvino.infrastructure.db.CarPartsDatabaseRoom
import com.selvino.infrastructure.db.DBCarPartsFiltersRepository
import com.selvino.infrastructure.remote.CarsPartsApi
import com.selvino.infrastructure.remote.RemoteCarPartsFiltersRepository
import com.selvino.infrastructure.remote.TaxonomyPartsApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Retrofit

object CarPartInfrastructureProvider {

    internal lateinit var appContext: Context

    internal val nonI2Retrofit: Retrofit by lazy {
        val remoteConfig: BaseHttpConfig = HttpConfig(appContext)
        InfrastructureProvider.buildRetrofitClient(
            remoteConfig.domain,
            true
        )
    }

    internal val taxonomyDomainRetrofit: Retrofit by lazy {
        // The site domain's property (the backend stand-in in tests and the start command) stands for the CDN host.
        InfrastructureProvider.buildNonRxRetrofitClient(System.getProperty(HttpConfig.DOMAIN_PROPERTY, "https://cdn.example/"))
    }

    val taxonomyPartsRemoteApi: TaxonomyPartsApi by lazy {
        taxonomyDomainRetrofit.create(TaxonomyPartsApi::class.java)
    }

    val filtersRemote: FilterFacetsRepository by lazy { RemoteCarPartsFiltersRepository(nonI2Retrofit.create(
        CarsPartsApi::class.java))
    }
    /**
     * The repository and its IO-dispatcher scope are created once, on the first read, and later
     * reads reuse them.
     */
    val filtersDB: FilterFacetsRepository by lazy { DBCarPartsFiltersRepository(
        CarPartsDatabaseRoom.getInstance(appContext).carsPartsDao(),
        CoroutineScope(Dispatchers.IO)) }
    fun deleteFilters() {
        // Launches on a new IO scope and returns at once, so the deletion and the flag write
        // finish later, in that order, and callers cannot rely on either being done.
        CoroutineScope(Dispatchers.IO).launch {
            filtersDB.deleteAllQueryParameters()
            SharedPreferencesOperations.getInstance(appContext).storeValue(CAR_PARTS_SCREEN_FIRST_TIME_INIT, true)
        }
    }

    fun inject(context: Context) {
        this.appContext = context
    }

    /**
     * Preference key that deleteFilters sets back to true after clearing stored filters.
     */
    const val CAR_PARTS_SCREEN_FIRST_TIME_INIT = "car_parts_screen_first_time_init"
}
