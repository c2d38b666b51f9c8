/*
 * Declares the GraphQL object type named WalletMovements as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class WalletMovements {
    companion object {
        val type = ObjectType.Builder("WalletMovements").build()
    }
}
