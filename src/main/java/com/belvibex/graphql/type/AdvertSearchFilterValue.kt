/*
 * Exposes a field-less schema descriptor naming the AdvertSearchFilterValue object type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AdvertSearchFilterValue {
    companion object {
        val type: ObjectType = ObjectType.Builder("AdvertSearchFilterValue").build()
    }
}
