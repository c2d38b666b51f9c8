/*
 * Fetches dealer, stand and phone-number data from CarsRx2Services and returns each as an
 * Observable of State. Every method passes its service stream through withIdleResource and then
 * toStateAdapter, in that order. Phone numbers come from PhoneNumberMapper, which is applied to
 * the dealer or stand response before that wrapping.
 */
package com.belvibex.verticals.cars.stats.call_tracking.repository

import com.cyvolin.runtime.state.State
import com.miratra.toStateAdapter
import com.miratra.withIdleResource
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.cars.stats.call_tracking.mapper.PhoneNumberMapper
import com.belvibex.verticals.cars.stats.common.entities.PhoneNumber
import com.belviria.domain.entities.Stand
import io.reactivex.Observable
import javax.inject.Inject

class DealerRemoteRepository @Inject constructor(private val carsServices: CarsRx2Services, private val numberMapper: PhoneNumberMapper) : DealerRepository {

    override fun getDealerInfo(userId: Int): Observable<State<Dealer>> {
        val dealer = carsServices.getDealerInfo(userId)
        return dealer.withIdleResource().toStateAdapter()
    }

    override fun getPhoneNumbersForDealer(dealerId: String): Observable<State<List<PhoneNumber>>> {
        // dealerId must be numeric: toInt throws NumberFormatException for input such as "12a"
        // before getDealerInfo is called.
        return carsServices.getDealerInfo(dealerId.toInt()).map { dealerInfo ->
            numberMapper.map(dealerInfo)
        }.withIdleResource().toStateAdapter()
    }

    override fun getStands(dealerId: String): Observable<State<List<Dealer.Stand>>> {
        return carsServices.getDealerStands().withIdleResource().toStateAdapter()
    }

    override fun getStandId(standId: String): Observable<State<Stand>> {
        // Builds a domain Stand from the response; stand.id must parse as an Int, and a null
        // phone1 becomes an empty string.
        return carsServices.getPhonesForStand(standId).map { stand ->
            Stand(stand.id.toInt(), stand.cityId, stand.name, stand.email, stand.phone1 ?: "")
        }.withIdleResource().toStateAdapter()
    }

    override fun getPhoneNumbersForStand(standId: String): Observable<State<List<PhoneNumber>>> {
        // Calls the same endpoint as getStandId, but hands the whole response to the mapper
        // instead of building a Stand.
        val phoneNumbers = carsServices.getPhonesForStand(standId)
        return phoneNumbers.map { stand ->
            numberMapper.map(stand)
        }.withIdleResource().toStateAdapter()
    }
}
