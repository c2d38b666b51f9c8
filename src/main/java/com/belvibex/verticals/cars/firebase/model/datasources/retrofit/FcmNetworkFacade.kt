package com.belvibex.verticals.cars.firebase.model.datasources.retrofit

import com.belvibex.verticals.base.data.net.responses.BaseResponse
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import io.reactivex.Observable

/**
 * Registers the device's push token with the backend. A failed call is emitted as a response
 * carrying its throwable instead of ending the stream with an error.
 */
object FcmNetworkFacade {

    @JvmStatic
    fun bindFCMTokenAsynchronously(repositoryManager: RepositoryManager, token: String): Observable<BaseResponse> =
        repositoryManager.carsRetrofit.getRetrofitServices(FcmServices::class.java)
            .bindFCMToken(token)
            .onErrorReturn { BaseResponse(throwable = it) }
}
