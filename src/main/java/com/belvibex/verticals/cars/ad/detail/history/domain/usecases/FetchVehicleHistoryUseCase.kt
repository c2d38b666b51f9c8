/*
 * Wraps the repository's provider lookup as an invokable use case, so callers write useCase() and
 * get the repository's Success or Error model back unchanged.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain.usecases

import com.belvibex.verticals.cars.ad.detail.history.domain.VehicleHistoryRepository
import javax.inject.Inject

internal class FetchVehicleHistoryUseCase @Inject constructor(
    private val vehicleHistoryRepository: VehicleHistoryRepository
) {
    suspend operator fun invoke() = vehicleHistoryRepository.getProvider()
}
