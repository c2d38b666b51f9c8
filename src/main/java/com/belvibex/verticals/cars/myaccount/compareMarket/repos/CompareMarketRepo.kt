/*
 * Requests the price regression for one ad from the cars service and returns it as an observable
 * of State, after unwrapping the response and passing it through the idle-resource and state
 * adapters.
 */
package com.belvibex.verticals.cars.myaccount.compareMarket.repos

import com.cyvolin.runtime.state.State
import com.miratra.toStateAdapter
import com.miratra.withIdleResource
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.cars.myaccount.compareMarket.api.PriceRegressionData
import io.reactivex.Observable
import javax.inject.Inject

class CompareMarketRepo @Inject constructor(private val carsRx2Services: CarsRx2Services) {

    fun getPriceRegression(
        adId: String
    ): Observable<State<PriceRegressionData>> {
        return carsRx2Services.calculatePriceRegression(adId)
            .map { it.response!! }
            .withIdleResource()
            .toStateAdapter()
    }
}
