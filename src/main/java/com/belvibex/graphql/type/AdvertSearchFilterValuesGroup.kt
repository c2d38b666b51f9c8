/*
 * Exposes a field-less schema descriptor naming the AdvertSearchFilterValuesGroup object type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AdvertSearchFilterValuesGroup {
    companion object {
        val type: ObjectType = ObjectType.Builder("AdvertSearchFilterValuesGroup").build()
    }
}
