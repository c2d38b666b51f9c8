/*
 * A parcelable sealed role with three singleton cases, and a helper that turns a role into an
 * optional GraphQL ConversationRole input, mapping only Buyer and Seller.
 */
package com.belvibex.messaging.participant

import android.os.Parcelable
import com.apollographql.apollo3.api.Optional
import com.belvibex.graphql.type.ConversationRole
import kotlinx.parcelize.Parcelize

@Deprecated(
    message = "This Role class is tightly coupled to the UI, " +
            "because 'Archive' is not a Role. " +
            "Use [ConversationRole] instead."
)
sealed class Role : Parcelable {
    @Parcelize
    object Buyer : Role()

    @Parcelize
    object Seller : Role()

    @Parcelize
    object Archive : Role()

    companion object {
        fun toInput(role: Role?): Optional<ConversationRole> {
            val converted: ConversationRole? = when (role) {
                is Buyer -> ConversationRole.BUYER
                is Seller -> ConversationRole.SELLER
                else -> null
            }

            // Archive and a null role both end up as an absent Optional, not as a present null
            // value.
            return Optional.presentIfNotNull(converted)
        }
    }
}
