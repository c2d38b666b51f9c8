package com.belvibex.verticals.cars.firebase.viewmodel.core

import com.belvibex.verticals.base.data.net.responses.BaseResponse
import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.verticals.cars.firebase.model.models.FcmModel
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.solrarel.plush.Plush
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Registers the device's push token with the backend, once the startup configuration of the
 * country is there (the token goes to that country's site).
 */
class FcmOperations @Inject constructor(
    private val fcmModel: FcmModel,
    private val appConfig: AppConfig
) {

    /** Registers the current token, as the push SDK keeps it (none before the first one arrives). */
    fun run() {
        Plush.getFcmToken().takeIf { it.isNotEmpty() }?.let(::registerTokenInCarsBackendIfCountryConfigAvailable)
    }

    fun registerTokenInCarsBackendIfCountryConfigAvailable(token: String) {
        if (appConfig.getConfig() == null) {
            return
        }
        fcmModel.sendTokenToBackendAsynchronously(token)
            .subscribeOn(Schedulers.io())
            .subscribe(::requestSuccessHandler, ::requestErrorConsumer)
    }

    private fun requestSuccessHandler(response: BaseResponse) {
        response.throwable?.let { requestErrorConsumer(it) }
    }

    private fun requestErrorConsumer(throwable: Throwable) {
        Log.e(TAG, "Push token not registered: " + throwable.message)
    }

    private companion object {
        const val TAG = "FcmOperations"
    }
}
