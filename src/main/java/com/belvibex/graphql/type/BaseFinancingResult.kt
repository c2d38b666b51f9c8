/*
 * Exposes a field-less schema descriptor naming the BaseFinancingResult interface type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class BaseFinancingResult {
companion object {
    val type: InterfaceType = InterfaceType.Builder("BaseFinancingResult").build()
}
}
