/*
 * Exposes a field-less schema descriptor naming the AdvertSearchOutput object type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AdvertSearchOutput {
    companion object {
        val type: ObjectType = ObjectType.Builder("AdvertSearchOutput").build()
    }
}
