/*
 * Chooses which CarsRx2Services the app uses. When provider has been set, the services are built
 * from the given MockWebServer; otherwise the real carsRx2Services from CarsApi are returned.
 */
package com.belvibex.verticals.cars.startup.di.modules

import androidx.compose.runtime.internal.StabilityInferred
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import okhttp3.mockwebserver.MockWebServer

@StabilityInferred(parameters = 0)
object CarsRxServicesProvider {
    var provider: ((MockWebServer) -> CarsRx2Services)? = null

    fun create(api: CarsApi, mockServer: MockWebServer): CarsRx2Services {
        // Reading the mutable var into a local once lets the null check smart-cast, and the
        // invoked function is the one that was checked.
        val provider = provider
        return if (provider != null) {
            provider.invoke(mockServer)
        } else {
            api.carsRx2Services
        }
    }
}
