/*
 * Defines the UserPackageResult union, which resolves to either a UserPackage or a
 * UserWithoutActivePackageError object type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class UserPackageResult {
    companion object {
        val type = UnionType(
                name = "UserPackageResult",
                UserPackage.type,
                UserWithoutActivePackageError.type
        )
    }
}
