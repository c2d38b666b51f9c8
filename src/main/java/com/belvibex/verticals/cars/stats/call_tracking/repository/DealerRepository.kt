/*
 * Declares the contract for dealer data, looked up by a numeric user id or by dealer and stand id
 * strings; every answer is an Observable of State, so callers see loading and results through the
 * same stream.
 */
package com.belvibex.verticals.cars.stats.call_tracking.repository

import com.cyvolin.runtime.state.State
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.cars.stats.common.entities.PhoneNumber
import com.belviria.domain.entities.Stand
import io.reactivex.Observable

interface DealerRepository {
    fun getDealerInfo(userId: Int): Observable<State<Dealer>>

    fun getPhoneNumbersForDealer(dealerId: String): Observable<State<List<PhoneNumber>>>

    fun getStands(dealerId: String): Observable<State<List<Dealer.Stand>>>

    /**
     * Returns the domain Stand entity, not the Dealer.Stand response type that getStands lists.
     */
    fun getStandId(standId: String): Observable<State<Stand>>

    fun getPhoneNumbersForStand(standId: String): Observable<State<List<PhoneNumber>>>
}
