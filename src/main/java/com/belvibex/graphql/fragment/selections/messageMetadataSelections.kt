/*
 * Lists, as Apollo compiled selections, the fields read from message metadata, whose concrete
 * shape depends on its runtime type. __root always requests __typename and then two
 * type-conditioned fragments, so only the fields of UserOfferMetadata or of VehicleInformation are
 * read, whichever type the server reports. The nested lists feed each fragment and must be
 * declared above the lists that use them, because object properties initialize in order.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.DecimalScalar
import com.belvibex.graphql.type.GraphQLID
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Money
import com.belvibex.graphql.type.Price

object messageMetadataSelections {

    /**
     * Money fields of the offer. These are the same two fields as amount further down, listed with
     * currencyCode first.
     */
    private val offerAmount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "currencyCode", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "value", 
            type = DecimalScalar.type
        )
    .build()
    )

    /**
     * Offer price wrapper; its Money amount is non-null whenever an offer is present.
     */
    private val offer: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "amount", 
            type = Money.type.notNull()
        )
    .selections(offerAmount)
    .build()
    )

    /**
     * Fields read only when __typename is UserOfferMetadata: the offered Price, the IDs of the
     * offer message and its reply, and the decision string.
     */
    private val onUserOfferMetadata: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "offer", 
            type = Price.type
        )
    .selections(offer)
    .build(),
        CompiledField.Builder(
            name = "offerReplyMessageId", 
            type = GraphQLID.type
        )
    .build(),
        CompiledField.Builder(
            name = "offerDecision", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "offerMessageId", 
            type = GraphQLID.type
        )
    .build()
    )

    private val amount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value", 
            type = DecimalScalar.type
        )
    .build(),
        CompiledField.Builder(
            name = "currencyCode", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * Selection for the vehicle's value field, a Price whose non-null Money uses the amount list
     * above.
     */
    private val value: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "amount", 
            type = Money.type.notNull()
        )
    .selections(amount)
    .build()
    )

    /**
     * Fields read only for VehicleInformation. All of them are nullable; year and month are
     * selected as strings, while mileage is an Int.
     */
    private val onVehicleInformation: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "vin", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "registrationPlate", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "year", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "make", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "model", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "fuelType", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "month", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "mileage", 
            type = GraphQLInt.type
        )
    .build(),
        CompiledField.Builder(
            name = "value", 
            type = Price.type
        )
    .selections(value)
    .build()
    )

    /**
     * __typename comes first and is non-null, so the fragment to apply can always be chosen. Each
     * fragment's possibleTypes holds only its own type name, so a metadata object of any other
     * type yields only __typename.
     */
    public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
        )
    .build(),
        CompiledFragment.Builder(
            typeCondition = "UserOfferMetadata",
            possibleTypes = listOf("UserOfferMetadata")
        )
    .selections(onUserOfferMetadata)
    .build(),
        CompiledFragment.Builder(
            typeCondition = "VehicleInformation",
            possibleTypes = listOf("VehicleInformation")
        )
    .selections(onVehicleInformation)
    .build()
    )
}
