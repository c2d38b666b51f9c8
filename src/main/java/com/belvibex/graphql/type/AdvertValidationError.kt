/*
 * Describes the AdvertValidationError object type, registered as implementing the Error interface
 * so Error-typed selections can match it.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AdvertValidationError {
    companion object {
        val type: ObjectType = ObjectType.Builder("AdvertValidationError")
            .interfaces(listOf(com.belvibex.graphql.type.Error.type))
            .build()
    }
}
