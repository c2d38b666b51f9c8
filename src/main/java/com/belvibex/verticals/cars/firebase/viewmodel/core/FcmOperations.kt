package com.belvibex.verticals.cars.firebase.viewmodel.core

import com.belvibex.verticals.base.data.net.responses.BaseResponse
import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.verticals.cars.firebase.model.models.FcmModel
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.google.firebase.messaging.FirebaseMessaging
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

    /** Reads the current token from Firebase and registers it. */
    fun run() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            registerTokenInCarsBackendIfCountryConfigAvailable(token)
        }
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
