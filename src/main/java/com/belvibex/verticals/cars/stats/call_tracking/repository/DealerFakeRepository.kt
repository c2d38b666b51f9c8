/*
 * Implements DealerRepository with canned data instead of network calls. It returns an empty
 * Dealer, a fixed list of phone numbers, a fixed Stand and stands read from a bundled JSON file,
 * each wrapped as a State stream. The id arguments are ignored, so every caller gets the same
 * data.
 */
package com.belvibex.verticals.cars.stats.call_tracking.repository

import com.cyvolin.runtime.state.State
import com.miratra.loadFile
import com.miratra.toStateAdapter
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.cars.stats.common.entities.PhoneNumber
import com.belviria.domain.entities.Stand

import io.reactivex.Observable

import javax.inject.Inject

class DealerFakeRepository @Inject constructor() : DealerRepository {

    /**
     * The result is a default Dealer whatever userId is given.
     */
    override fun getDealerInfo(userId: Int): Observable<State<Dealer>> =
        Observable.just(Dealer()).toStateAdapter()

    /**
     * fromCallable builds the list only when the stream is subscribed. The same three numbers come
     * back for every dealerId.
     */
    override fun getPhoneNumbersForDealer(dealerId: String): Observable<State<List<PhoneNumber>>> =
        Observable.fromCallable {
            listOf(
                PhoneNumber("910000001"),
                PhoneNumber("910000002"),
                PhoneNumber("910000003")
            )
        }.toStateAdapter()

    /**
     * This returns the same three numbers as the dealer lookup, whatever standId is given.
     */
    override fun getPhoneNumbersForStand(standId: String): Observable<State<List<PhoneNumber>>> =
        Observable.fromCallable {
            listOf(
                PhoneNumber("910000001"),
                PhoneNumber("910000002"),
                PhoneNumber("910000003")
            )
        }.toStateAdapter()

    /**
     * The result is one fixed Stand with id 1, whatever standId is given.
     */
    override fun getStandId(standId: String): Observable<State<Stand>> =
        Observable.just(Stand(1, "lisbon", "Stand", "", "")).toStateAdapter()

    /**
     * The file is read and parsed on each subscription. The anonymous TypeReference keeps the
     * List<Dealer.Stand> element type, which erasure would otherwise drop. An exception while
     * reading or parsing is emitted as an error of the stream rather than thrown to the caller.
     */
    override fun getStands(dealerId: String): Observable<State<List<Dealer.Stand>>> =
        Observable.fromCallable {
            ObjectMapper().readValue(
                loadFile("fake_responses/dealer/stands.json"),
                object : TypeReference<List<Dealer.Stand>>() {}
            )
        }.toStateAdapter()
}
