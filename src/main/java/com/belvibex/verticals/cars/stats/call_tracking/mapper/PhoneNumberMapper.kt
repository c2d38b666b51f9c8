package com.belvibex.verticals.cars.stats.call_tracking.mapper

import com.belvibex.verticals.base.data.net.responses.PhoneNumberResponse
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.cars.stats.common.entities.PhoneNumber
import javax.inject.Inject

/**
 * Lists the phone numbers of a dealer or of one of its stands, skipping empty ones.
 */
class PhoneNumberMapper @Inject constructor() {

    fun map(dealer: Dealer): List<PhoneNumber> =
        dealer.phones.mapNotNull { it.phone }.filter { it.isNotBlank() }.map { PhoneNumber(it) }

    fun map(stand: PhoneNumberResponse): List<PhoneNumber> =
        listOfNotNull(stand.phone1, stand.phone2, stand.phone3).filter { it.isNotBlank() }.map { PhoneNumber(it) }
}
