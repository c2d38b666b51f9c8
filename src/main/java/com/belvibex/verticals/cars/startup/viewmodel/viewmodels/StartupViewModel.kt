/*
 * Runs the startup screen's setup: it first posts the splash state, then asks through an Rx stream
 * whether initialization is done and passes the answer to control-flow objects that write
 * stateLiveData and can start or repeat initialization. Alongside that, coroutines on the IO
 * dispatcher refresh user counters, publish whether the reengage worker should start, and copy
 * financing settings for the current build flavor into the shared FinancingConfig object.
 * unsureInitialization is the entry point. Rx subscriptions are added to compositeDisposable, and
 * coroutines run in viewModelScope.
 */
package com.belvibex.verticals.cars.startup.viewmodel.viewmodels

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.auth.usecase.IsUserLoggedUseCase
import com.common.android.BuildFlavor
import com.telnezo.domain.UpdateFavouriteAdsCounterUseCase
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCase
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingConfig
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingSettingsModel
import com.belvibex.verticals.cars.ad.detail.financing.domain.usecases.GetFinancingSettings
import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel
import com.belvibex.verticals.cars.startup.experiment.ReengageUserExperiment
import com.belvibex.verticals.cars.startup.model.entities.InitializerOrders
import com.belvibex.verticals.cars.startup.viewmodel.controlflow.InitializationAvailabilityControlFlow
import com.belvibex.verticals.cars.startup.viewmodel.controlflow.InitializationResultControlFlow
import com.belvibex.verticals.cars.startup.viewmodel.usecases.GetInitializationDataUseCase
import com.belvibex.verticals.cars.startup.viewmodel.usecases.IsInitializationDoneUseCase
import com.belvibex.verticals.cars.startup.viewmodel.usecases.IsStagingEnabledUseCase
import com.belvibex.verticals.cars.startup.viewmodel.viewdata.InitializerViewData
import com.daltatix.filters.di.SearchProvider
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class StartupViewModel @Inject constructor(
    application: Application,
    private val isInitializationDoneUseCase: IsInitializationDoneUseCase,
    private val getInitializationDataUseCase: GetInitializationDataUseCase,
    private val isStagingEnabledUseCase: IsStagingEnabledUseCase,
    private val updateFavouriteAdsCounterUseCase: UpdateFavouriteAdsCounterUseCase,
    private val updateSavedSearchCounterUseCase: UpdateSavedSearchCounterUseCase,
    private val financingSettings: GetFinancingSettings,
    @BuildFlavor private val product: String,
    private val reengageUserExperiment: ReengageUserExperiment,
    private val isUserLoggedUseCase: IsUserLoggedUseCase
) : MvvmViewModel(application) {

    /**
     * Observers see ShowSplash first, set in unsureInitialization. After that, only the control
     * flows write new states.
     */
    var stateLiveData = MutableLiveData<InitializerViewData>()
        private set

    /**
     * Starts as false. dispatchCounterProcess sets it to the experiment flag on both the logged-in
     * and logged-out branches, so its final value never depends on login.
     */
    private val _initReengageWorker = MutableStateFlow(false)
    val initReengageWorker = _initReengageWorker.asStateFlow()

    private fun dispatchCounterProcess() {
        viewModelScope.launch(Dispatchers.IO) {
            // Counters are refreshed only for a logged-in user. The saved-search counter is also
            // gated by the SearchProvider switch, so it can stay stale while the favourites
            // counter updates.
            if (isUserLoggedUseCase.invoke()) {
                updateFavouriteAdsCounterUseCase.invoke()
                if (SearchProvider.isNewSavedSearchActive())
                    updateSavedSearchCounterUseCase.invoke()
                _initReengageWorker.value = reengageUserExperiment.isExperimentOn()
            } else
                _initReengageWorker.value = reengageUserExperiment.isExperimentOn()
        }
    }

    private suspend fun fetchFinancingSettings() {
        // Only these two flavor strings load financing settings. Any other product leaves
        // FinancingConfig untouched.
        if (product == "otomoto") {
            financingOtomotoSettings()
        } else if (product == "autovit") {
            financingAutovitSettings()
        }
    }

    private suspend fun financingAutovitSettings() {
        // On Success, the five loan limits and the feature settings are copied and financing is
        // shown. Hide and every other result only turn financing off, so any loan limits already
        // stored in FinancingConfig stay as they were.
        financingSettings(product).let {
            when (it) {
                is FinancingSettingsModel.FinancingAutovit.Success -> {
                    FinancingConfig.settings.maxCreditAmount = it.loanSettings.maxCreditAmount
                    FinancingConfig.settings.minCreditAmount = it.loanSettings.minCreditAmount
                    FinancingConfig.settings.defaultNumberOfInstallments =
                        it.loanSettings.defaultNumberOfInstallments
                    FinancingConfig.settings.minNumberOfInstallments =
                        it.loanSettings.minNumberOfInstallments
                    FinancingConfig.settings.maxNumberOfInstallments =
                        it.loanSettings.maxNumberOfInstallments
                    FinancingConfig.featureSettings = it.featureSetting
                    FinancingConfig.shouldShowFinancing = true
                }
                is FinancingSettingsModel.FinancingAutovit.Hide -> {
                    FinancingConfig.shouldShowFinancing = false
                }

                else -> {
                    FinancingConfig.shouldShowFinancing = false
                }
            }
        }
    }

    private suspend fun financingOtomotoSettings() {
        // Only a Success result copies the loan limits here. shouldShowFinancing and
        // featureSettings are never touched on this path, so they keep whatever value
        // FinancingConfig already held, for every result.
        financingSettings(product).let {
            when (it) {
                is FinancingSettingsModel.FinancingOtomoto.Success -> {
                    FinancingConfig.settings.maxCreditAmount = it.loanSettings.maxCreditAmount
                    FinancingConfig.settings.minCreditAmount = it.loanSettings.minCreditAmount
                    FinancingConfig.settings.defaultNumberOfInstallments =
                        it.loanSettings.defaultNumberOfInstallments
                    FinancingConfig.settings.minNumberOfInstallments =
                        it.loanSettings.minNumberOfInstallments
                    FinancingConfig.settings.maxNumberOfInstallments =
                        it.loanSettings.maxNumberOfInstallments
                }

                else -> {

                }
            }
        }
    }

    /**
     * Results are delivered through applySchedulers. The control flow receives this method as a
     * callback, so it can start another pass with new orders; each pass adds its own subscription
     * to compositeDisposable.
     */
    @VisibleForTesting
    internal fun runInitialization(initializerOrders: InitializerOrders) {
        getInitializationDataUseCase
            .execute(initializerOrders)
            .compose(applySchedulers())
            .subscribe {
                InitializationResultControlFlow.proceedWithInitializationResult(
                    stateLiveData, it,
                    this::runInitialization
                )
            }.addTo(compositeDisposable)
    }

    fun isStagingEnabled() = isStagingEnabledUseCase.execute()

    /**
     * The splash state is set synchronously before any work starts, so the screen has a state at
     * once. The counter job, the Rx availability check and the financing fetch then run
     * concurrently, and the order in which they finish is not fixed.
     */
    fun unsureInitialization() {
        stateLiveData.value = InitializerViewData(InitializerViewData.State.ShowSplash)
        dispatchCounterProcess()
        isInitializationDoneUseCase
            .execute()
            .compose(applySchedulers())
            .subscribe {
                InitializationAvailabilityControlFlow.determineAction(stateLiveData, it) {
                    // This lambda runs only if determineAction calls it, and it requests a pass
                    // with all three order flags set to true.
                    runInitialization(InitializerOrders(true, true, true))
                }
            }
            .addTo(compositeDisposable)
        // This runs off the main thread and separately from stateLiveData, so the splash flow can
        // move on before FinancingConfig has been filled.
        viewModelScope.launch(Dispatchers.IO) {
            fetchFinancingSettings()
        }
    }
}
