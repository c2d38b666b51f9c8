/*
 * Contributes four ViewModel types to a Dagger map of ViewModel bindings, each keyed by its own
 * class, and brings in the financing module's bindings wherever this module is installed.
 */
package com.belvibex.verticals.cars.ad.detail.view.di

import androidx.lifecycle.ViewModel
import com.belvibex.infrastructure.di.ViewModelKey
import com.belvibex.verticals.cars.ad.detail.financing.di.FinancingAdDetailModule
import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryViewModel
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionViewModel
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.AdDetailViewModel
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.FinancingViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Any component that installs this module also gets every binding from FinancingAdDetailModule.
 */
@Module(includes = [FinancingAdDetailModule::class])
interface AdDetailsPublicModule {

    @Binds
    @IntoMap
    @ViewModelKey(AdDetailViewModel::class)
    fun bindAdDetailViewModel(viewModel: AdDetailViewModel): ViewModel

    /**
     * A second binding with the same ViewModelKey in one component would be a duplicate map key,
     * which Dagger rejects.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FinancingViewModel::class)
    fun bindFinancingViewModel(viewModel: FinancingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhysicalInspectionViewModel::class)
    fun bindPhysicalInspectionViewModel(viewModel: PhysicalInspectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VehicleHistoryViewModel::class)
    fun bindVehicleHistoryViewModel(viewModel: VehicleHistoryViewModel): ViewModel
}
