/*
 * Describes the VehicleInformationError object type and declares it as implementing the Error
 * interface type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class VehicleInformationError {
    companion object {
        val type = ObjectType.Builder("VehicleInformationError")
                .interfaces(listOf(Error.type))
                .build()
    }
}
