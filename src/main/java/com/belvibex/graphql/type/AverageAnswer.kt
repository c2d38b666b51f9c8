/*
 * Exposes a field-less schema descriptor naming the AverageAnswer object type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AverageAnswer {
    companion object {
        val type: ObjectType = ObjectType.Builder("AverageAnswer").build()
    }
}
