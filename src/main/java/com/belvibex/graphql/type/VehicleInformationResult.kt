/*
 * Defines the VehicleInformationResult union, whose members are the VehicleInformation object type
 * and the VehicleInformationError type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class VehicleInformationResult {
    companion object {
        val type = UnionType(
                name = "VehicleInformationResult",
                VehicleInformation.type,
                VehicleInformationError.type
        )
    }
}
