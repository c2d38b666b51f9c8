/*
 * A CarsModel for deep links. It holds the RepositoryManager that injection supplies and passes
 * it, with the link, device token and HTTP settings, to DeepLinkingNetworkFacade, which makes the
 * i2 call.
 */
package com.belvibex.verticals.cars.deeplinks.model.models

import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.DeepLinkingNetworkFacade
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingResponse
import com.belvibex.verticals.cars.mvvm.model.CarsModel
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import io.reactivex.Observable
import javax.inject.Inject

class DeepLinkingModel @Inject constructor(
    override val repositoryManager: RepositoryManager
) : CarsModel {

    /** Asks i2 what the link points at; a failed call arrives as a response carrying its throwable. */
    fun getDeepLinkData(url: String, deviceToken: String, httpConfig: HttpConfig): Observable<DeepLinkingResponse> =
        DeepLinkingNetworkFacade.getDeepLinkData(repositoryManager, url, deviceToken, httpConfig)
}
