/*
 * Maps the GraphQL UserType enum to Kotlin constants, with a fallback constant for raw strings
 * that match neither schema value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class UserType(
    val rawValue: String,
)  {
    PRIVATE("PRIVATE"),
    PROFESSIONAL("PROFESSIONAL"),
    /**
     * UNKNOWN__ is left out of both the schema values list and knownValues; it serves only as the
     * safeValueOf fallback.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
                name = "UserType",
                values = listOf(
                        "PRIVATE",
                        "PROFESSIONAL"
                )
        )

        fun knownValues(): Array<UserType> {
            return arrayOf(
                PRIVATE,
                PROFESSIONAL
            )
        }

        /**
         * Scans every constant for an exact, case-sensitive rawValue match, so "PRIVATE" gives
         * PRIVATE while "private" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): UserType {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
