/*
 * Exposes a field-less schema descriptor naming the AverageRatings object type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AverageRatings {
    companion object {
        val type: ObjectType = ObjectType.Builder("AverageRatings").build()
    }
}
