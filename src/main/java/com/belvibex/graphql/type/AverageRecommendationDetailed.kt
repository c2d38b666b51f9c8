/*
 * Exposes a field-less schema descriptor naming the AverageRecommendationDetailed object type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AverageRecommendationDetailed {
    companion object {
        val type: ObjectType = ObjectType.Builder("AverageRecommendationDetailed").build()
    }
}
