/*
 * Declares the GraphQL object type named VehicleInformation as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class VehicleInformation {
    companion object {
        val type = ObjectType.Builder("VehicleInformation").build()
    }
}
