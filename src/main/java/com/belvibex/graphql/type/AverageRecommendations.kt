/*
 * Exposes a field-less schema descriptor naming the AverageRecommendations object type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AverageRecommendations {
    companion object {
        val type: ObjectType = ObjectType.Builder("AverageRecommendations").build()
    }
}
