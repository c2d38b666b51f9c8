/*
 * Declares the GraphQL object type named VehicleHistoryReportProviderLogo as a companion value,
 * without interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class VehicleHistoryReportProviderLogo {
    companion object {
        val type = ObjectType.Builder("VehicleHistoryReportProviderLogo").build()
    }
}
