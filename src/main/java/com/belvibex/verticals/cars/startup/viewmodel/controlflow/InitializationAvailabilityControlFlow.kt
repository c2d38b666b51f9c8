package com.belvibex.verticals.cars.startup.viewmodel.controlflow

import androidx.lifecycle.MutableLiveData
import com.belvibex.verticals.cars.startup.viewmodel.viewdata.InitializerViewData

/**
 * Decides what the launcher does once it knows whether the cached startup data is still valid.
 */
object InitializationAvailabilityControlFlow {

    /**
     * Valid cached data lets the app open at once; otherwise [runInitialization] starts a full
     * initialization round.
     */
    fun determineAction(
        stateLiveData: MutableLiveData<InitializerViewData>,
        isInitializationDataValid: Boolean,
        runInitialization: () -> Unit
    ) {
        if (isInitializationDataValid) {
            stateLiveData.value = InitializerViewData(InitializerViewData.State.InitializationSuccess)
        } else {
            runInitialization()
        }
    }
}
