/*
 * Exposes a field-less schema descriptor naming the AdvertSearchSummaryOutput object type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AdvertSearchSummaryOutput {
    companion object {
        val type: ObjectType = ObjectType.Builder("AdvertSearchSummaryOutput").build()
    }
}
