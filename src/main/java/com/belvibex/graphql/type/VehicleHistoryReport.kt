/*
 * Declares the GraphQL object type named VehicleHistoryReport as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class VehicleHistoryReport {
    companion object {
        val type = ObjectType.Builder("VehicleHistoryReport").build()
    }
}
