package com.common

import com.belvibex.verticals.base.data.net.responses.BaseResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Passes a successful response on and turns any other one into a [RemoteException] carrying its
 * status and message.
 */
class BaseResponseErrorMapper<T : BaseResponse> : Function<T, ObservableSource<T>> {

    override fun apply(response: T): ObservableSource<T> =
        if (response.isSucceeded) {
            Observable.just(response)
        } else {
            Observable.error(RemoteException(status = response.status, msg = response.message.orEmpty()))
        }
}
