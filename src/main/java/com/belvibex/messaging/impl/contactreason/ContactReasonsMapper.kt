/*
 * Maps the GraphQL ContactReason enum to a ContactReasonUIData that pairs the schema raw value
 * with a translated label. DataSource and FirstMessageMapper also treat a non-null result as the
 * test that a reason is supported.
 */
package com.belvibex.messaging.impl.contactreason

import com.Translator
import com.belvibex.graphql.type.ContactReason
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.impl.R
import javax.inject.Inject

class ContactReasonsMapper @Inject constructor(
    private val translator: Translator,
) {
    /**
     * The id is the schema value; a missing or unknown reason maps to null.
     */
    fun toContactReasonUI(contactReason: ContactReason?): ContactReasonUIData? {
        // This when is an expression, so it must cover every enum constant plus null; a new schema
        // constant will not compile until it has a branch.
        val label = when (contactReason) {
            ContactReason.ARRANGE_VIEWING -> R.string.contact_reason_arrange_viewing
            ContactReason.ASK_FOR_CHECKUP -> R.string.contact_reason_ask_for_checkup
            ContactReason.DIFFERENT_QUESTION -> R.string.contact_reason_different_question
            ContactReason.DISCUSS_DELIVERY -> R.string.contact_reason_discuss_delivery
            ContactReason.DISCUSS_FINANCING -> R.string.contact_reason_discuss_financing
            ContactReason.MAKE_OFFER -> R.string.contact_reason_make_offer
            ContactReason.MORE_INFORMATION -> R.string.contact_reason_more_information
            ContactReason.PARTS_COMPATIBILITY -> R.string.contact_reason_parts_compatibility
            ContactReason.PARTS_SERVICE -> R.string.contact_reason_parts_service
            ContactReason.TRADE_IN -> R.string.contact_reason_trade_in
            // UNKNOWN__ is the constant Apollo gives to values the client schema does not know.
            ContactReason.UNKNOWN__, null -> return null
        }
        // FirstMessageMapper turns this id back into the enum with ContactReason.safeValueOf.
        return ContactReasonUIData(contactReason.rawValue, translator.getString(label))
    }
}
