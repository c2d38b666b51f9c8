/*
 * This deprecated model hands a token to FcmNetworkFacade.bindFCMTokenAsynchronously along with
 * the injected RepositoryManager. It returns the resulting Observable without changing it.
 */
package com.belvibex.verticals.cars.firebase.model.models

import com.belvibex.verticals.base.data.net.responses.BaseResponse
import com.belvibex.verticals.cars.firebase.model.datasources.retrofit.FcmNetworkFacade
import com.belvibex.verticals.cars.mvvm.model.CarsModel
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager

import io.reactivex.Observable

import javax.inject.Inject

@Deprecated("")
class FcmModel @Inject constructor(
    override val repositoryManager: RepositoryManager) : CarsModel {

    /**
     * Nothing here subscribes, so when and on which thread the work runs is up to the caller.
     */
    fun sendTokenToBackendAsynchronously(token: String): Observable<BaseResponse> {
        return FcmNetworkFacade.bindFCMTokenAsynchronously(repositoryManager, token)
    }
}
