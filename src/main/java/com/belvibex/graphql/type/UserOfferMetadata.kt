/*
 * Declares the GraphQL object type named UserOfferMetadata as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UserOfferMetadata {
    companion object {
        val type = ObjectType.Builder("UserOfferMetadata").build()
    }
}
