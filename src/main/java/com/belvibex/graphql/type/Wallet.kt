/*
 * Declares the GraphQL object type named Wallet as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Wallet {
    companion object {
        val type = ObjectType.Builder("Wallet").build()
    }
}
