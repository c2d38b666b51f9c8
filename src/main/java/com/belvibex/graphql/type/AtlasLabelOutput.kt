/*
 * Exposes a field-less schema descriptor naming the AtlasLabelOutput object type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AtlasLabelOutput {
    companion object {
        val type: ObjectType = ObjectType.Builder("AtlasLabelOutput").build()
    }
}
