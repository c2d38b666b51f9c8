/*
 * Feeds InitializationResult values and cache flags into the two control-flow objects and checks
 * which InitializerViewData ends up in the LiveData and which extra download rounds are requested.
 * proceed() passes a callback that records every InitializerOrders it receives, so a test can
 * check both the posted state and the requested round. JUnit makes a new instance for each test,
 * so each test starts with no value in state and an empty rounds list.
 */
package com.belvibex.verticals.cars.startup.viewmodel.controlflow

import androidx.lifecycle.MutableLiveData
import com.belvibex.verticals.cars.startup.model.entities.InitializationResult
import com.belvibex.verticals.cars.startup.model.entities.InitializerOrders
import com.belvibex.verticals.cars.startup.viewmodel.viewdata.InitializerViewData
import com.belvibex.verticals.cars.startup.viewmodel.viewdata.InitializerViewData.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InitializationResultControlFlowTest {

    private val state = MutableLiveData<InitializerViewData>()
    /**
     * Orders handed to the callback, in the order they were requested.
     */
    private val rounds = mutableListOf<InitializerOrders>()

    private fun proceed(result: InitializationResult) =
        InitializationResultControlFlow.proceedWithInitializationResult(state, result) { rounds.add(it) }

    @Test
    fun storeUrlForcesTheUpdateScreen() {
        // When a store URL is set, the posted data is ForceUpdate together with that same URL.
        proceed(InitializationResult().apply { forceUpdatePlayStoreUrl = "market://details?id=x" })
        assertEquals(InitializerViewData(State.ForceUpdate, "market://details?id=x"), state.value)
    }

    @Test
    fun failedRoundShowsTheErrorView() {
        // A default result leaves initializationSuccess unset, and the failed state is expected.
        proceed(InitializationResult())
        assertEquals(State.InitializationFailed, state.value?.state)
    }

    @Test
    fun outdatedSetsAreDownloadedInAnotherRound() {
        // Only the categories flag is set, so exactly one order (false, true, false) is requested
        // and no state is posted while that round runs.
        proceed(InitializationResult().apply { initializationSuccess = true; categoriesNeedTobeUpdated = true })
        assertEquals(listOf(InitializerOrders(false, true, false)), rounds)
        assertNull(state.value)
    }

    @Test
    fun upToDateDataOpensTheApp() {
        proceed(InitializationResult().apply { initializationSuccess = true })
        assertEquals(State.InitializationSuccess, state.value?.state)
    }

    @Test
    fun validCacheSkipsTheRound() {
        var started = false
        // The first call passes true, meaning the cache is present, and must post success; the
        // second passes false and must call the callback to start a round.
        InitializationAvailabilityControlFlow.determineAction(state, true) { started = true }
        assertEquals(State.InitializationSuccess, state.value?.state)
        InitializationAvailabilityControlFlow.determineAction(state, false) { started = true }
        assertEquals(true, started)
    }
}
