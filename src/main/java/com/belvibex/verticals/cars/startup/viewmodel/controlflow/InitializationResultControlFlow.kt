package com.belvibex.verticals.cars.startup.viewmodel.controlflow

import androidx.lifecycle.MutableLiveData
import com.belvibex.verticals.cars.startup.model.entities.InitializationResult
import com.belvibex.verticals.cars.startup.model.entities.InitializerOrders
import com.belvibex.verticals.cars.startup.viewmodel.viewdata.InitializerViewData

/**
 * Turns the result of an initialization round into the launcher's next state.
 */
object InitializationResultControlFlow {

    /**
     * A store URL means the app must be updated; a failed round shows the error view; outdated
     * data sets start another round that downloads just those ([runInitialization]); otherwise
     * initialization is done.
     */
    fun proceedWithInitializationResult(
        stateLiveData: MutableLiveData<InitializerViewData>,
        result: InitializationResult,
        runInitialization: (InitializerOrders) -> Unit
    ) {
        when {
            result.forceUpdatePlayStoreUrl != null ->
                stateLiveData.value = InitializerViewData(
                    InitializerViewData.State.ForceUpdate,
                    result.forceUpdatePlayStoreUrl
                )

            !result.initializationSuccess ->
                stateLiveData.value = InitializerViewData(InitializerViewData.State.InitializationFailed)

            result.parametersNeedTobeUpdated || result.categoriesNeedTobeUpdated || result.startupNeedTobeUpdated ->
                runInitialization(
                    InitializerOrders(
                        result.parametersNeedTobeUpdated,
                        result.categoriesNeedTobeUpdated,
                        result.startupNeedTobeUpdated
                    )
                )

            else ->
                stateLiveData.value = InitializerViewData(InitializerViewData.State.InitializationSuccess)
        }
    }
}
