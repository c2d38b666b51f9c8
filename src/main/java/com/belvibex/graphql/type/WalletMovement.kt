/*
 * Declares the GraphQL object type named WalletMovement as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class WalletMovement {
    companion object {
        val type = ObjectType.Builder("WalletMovement").build()
    }
}
