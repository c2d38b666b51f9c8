/*
 * Describes the UserWithoutActivePackageError object type and declares it as implementing the
 * Error interface type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UserWithoutActivePackageError {
    companion object {
        val type = ObjectType.Builder("UserWithoutActivePackageError")
                .interfaces(listOf(Error.type))
                .build()
    }
}
