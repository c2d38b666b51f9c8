/*
 * Passes the advert id straight to ContactReasonsRepository and returns its AsyncValue unchanged,
 * with no mapping or filtering. AddContactReasonSelectionMessageUseCaseImpl uses it as its source
 * of reasons.
 */
package com.belvibex.messaging.impl.contactreason.usecase

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.contactreason.ContactReasonsRepository
import com.belvibex.messaging.utils.udf.AsyncValue
import javax.inject.Inject

/**
 * The contact reasons a buyer can pick for the advert.
 */
class GetContactReasonsUseCaseImpl @Inject constructor(
    private val contactReasonsRepository: ContactReasonsRepository,
) {
    suspend operator fun invoke(adId: String): AsyncValue<List<ContactReasonUIData>> =
        contactReasonsRepository.getContactReasons(adId)
}
