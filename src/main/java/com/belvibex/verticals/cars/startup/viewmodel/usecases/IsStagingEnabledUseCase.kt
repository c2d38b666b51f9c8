package com.belvibex.verticals.cars.startup.viewmodel.usecases

import com.belvibex.verticals.cars.mvvm.viewmodel.CarsUseCase
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesStagingHelper
import javax.inject.Inject

/**
 * Whether QA has switched the app to the staging hosts.
 */
class IsStagingEnabledUseCase @Inject constructor(
    private val stagingHelper: SharedPreferencesStagingHelper
) : CarsUseCase {

    fun execute(): Boolean = stagingHelper.getStagingEnabled()
}
